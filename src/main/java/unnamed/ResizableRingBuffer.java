/*
 * A bounded lock-free queue that keeps its head, its tail and two control flags in one long, which
 * is changed by CAS. Growth works by freezing a ring and linking a copy with double the capacity
 * through _next. A producer first reserves a tail slot with a CAS on the state and only then
 * stores the element, so a consumer can briefly see a reserved slot that is still null. Once a
 * ring is frozen, offer and poll stop using it, and callers are expected to move to the ring that
 * grow() returns.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import sun.misc.Unsafe;

/**
 * 可调整容量的无锁环形缓冲区。
 *
 * <p>
 * <b>无锁线程安全：</b>
 * <p>
 * 读取位置、写入位置和控制位都保存在 {@code _state} 中：
 * <ul>
 *     <li>
 *         每次指针移动都通过 CAS（CompareAndSwap）保证原子性，不加锁<br>
 *     </li>
 *     <li>
 *         CAS 失败时线程不会退出，而是自旋重新尝试<br>
 *     </li>
 * </ul>
 * <p>
 * <b>为什么能"可调整容量"？</b>
 * <ul>
 *     <li>
 *         {@link #grow()} 冻结当前缓冲区，创建容量翻倍的新缓冲区，并通过 _next 关联<br>
 *     </li>
 *     <li>
 *         冻结后 offer 不再写入该缓冲区，poll 返回 REMOVE_FROZEN<br>
 *     </li>
 * </ul>
 * <p>
 * <b>过滤槽（EmptySlot）</b>
 *         当写入线程预占了一个尾部坑位，但还没来得及真正写入元素，缓冲区可能已经被冻结并扩容。
 * 此时，新缓冲区的这个坑位中会放入一个 EmptySlot 占位标记，记录这个 index。
 *
 * 写入线程写完旧缓冲区后，会把元素补写到新缓冲区中 index 相同的 EmptySlot 位置。
 *
 * 这也确保了即使扩容发生在中间，数据顺序仍然保持完整。
 *
 */
public final class ResizableRingBuffer<E> {
    /**
     * Sentinel that poll returns while this ring is frozen; callers compare it by identity.
     */
    public static final StateTag removeFrozen = new StateTag(0x00000009, "REMOVE_FROZEN");
    /**
     * Field offsets for _next and _state, used by the Unsafe CAS calls and set once in the static
     * initializer.
     */
    public static final long nextOffset;
    public static final long stateOffset;

    // 容量
    public final int capacity;
    // 容量掩码（capacity - 1）
    public final int mask;
    /**
     * When true, a producer may reserve a slot that still holds a value, and poll takes an extra
     * path that retries its head update across grown rings.
     */
    public final boolean overwrite;
    // 保存存储的元素，或扩容时用来占位的 EmptySlot
    public final AtomicReferenceArray buffer;

    // 这个是扩容后的对象
    @SuppressWarnings("unused")
    private volatile Object _next;
    // 这个 long 值被分割为：
    // 0x3FFFFFFF          → head（取的位置）   低 30 bit
    // 0xFFFFFFFC0000000   → tail（放的位置）   中间 30 bit
    // 0xF000000000000000  → 控制位             最高 4 bit
    @SuppressWarnings("unused")
    private volatile long _state;

    static {
        try {
            final Unsafe U = UnsafeAccess.UNSAFE;
            nextOffset = U.objectFieldOffset(ResizableRingBuffer.class.getDeclaredField("_next"));
            stateOffset = U.objectFieldOffset(ResizableRingBuffer.class.getDeclaredField("_state"));
        } catch (final Throwable t) {
            // rethrow never returns, but writing throw lets the compiler treat the initializer as
            // ending here, so the final offsets are definitely assigned.
            throw rethrow(t);
        }
    }

    public ResizableRingBuffer(final int capacity, final boolean overwrite) {
        this.capacity = capacity;
        this.overwrite = overwrite;
        mask = capacity - 1;

        this._state = 0L;
        this._next = null;
        this.buffer = new AtomicReferenceArray<>(capacity);

        // Head and tail are 30-bit fields, so the mask must fit in 30 bits, and capacity must be a
        // power of two: 8 gives mask 7 and 7 & 8 == 0, while 6 gives 5 & 6 == 4 and fails; the
        // fields are already assigned before these checks run.
        if (mask > 0x3FFFFFFF) {
            Checks.fail("Check failed.");
            throw null;
        }
        if ((mask & capacity) != 0) {
            Checks.fail("Check failed.");
            throw null;
        }
    }

    /**
     * <ol>
     *     <li>
     *         1. 获取当前快照
     *     </li>
     *     <li>
     *         2.判断控制位状态：已关闭返回 2，已冻结返回 1
     *     </li>
     *     <li>
     *         3.判断容量，决定是否可以 插入，不能插入时返回 1
     *     </li>
     *     <li>
     *         4.使用 CAS 尝试预占 写入 位置
     *     </li>
     *         <li>5.正常写入</li>
     *     <li>
     *         6.如果缓冲区已被冻结，就把元素补写到新缓冲区对应的 EmptySlot，成功返回 0
     *     </li>
     * </ol>
     */
    public final int offer(E value) {
        int tail;
        long state;
        while (true) {
            state = _state;
            // Any control bit stops the offer: the sealed bit (0x2000...) gives 2 and the frozen
            // bit alone gives 1, so sealed wins when both are set.
            if ((state & 0x3000000000000000L) != 0L) return (state & 0x2000000000000000L) != 0L ? 2 : 1;
            // 低 30 位
            int head = (int) (state & 0x3FFFFFFF);
            // 中间 30 位，右移 30 位获取
            tail = (int) ((state & 0xFFFFFFFC0000000L) >> 30);
            int mask = this.mask;
            // The full test keeps two slots free: with capacity 8, head 0 and tail 6, (6 + 2) & 7
            // == 0, so the ring reports full while holding 6 elements.
            if (((tail + 2) & mask) == (head & mask)) return 1;
            // A null slot means a consumer has already cleared it; without overwrite, a slot still
            // occupied from the previous lap blocks the reservation.
            if (overwrite || buffer.get(tail & mask) == null) {
                // CAS 修改 中间 30 位数据，即 准备写入的位置
                long newState = (state & 0xF00000003FFFFFFFL) | (long) ((tail + 1) & 0x3FFFFFFF) << 30;
                if (UnsafeAccess.UNSAFE.compareAndSwapLong(this, stateOffset, state, newState))
                    break;
                // Another thread changed the state first, so reread it and retry.
                continue;
            }
            // Occupied slot: rings smaller than 1024 and rings more than half full report full at
            // once; otherwise the loop spins until the slot clears or the state changes.
            if (capacity < 1024 || ((tail - head) & 0x3FFFFFFF) > capacity >> 1) return 1;
        }

        // 塞入对应位置
        // CAS 成功 写入位置
        buffer.set(tail & mask, value);

        // 如果已被冻结，把写入的数据补写到新的缓冲区
        ResizableRingBuffer<E> e = this;

        while (true) {
            // Checked after the store: if a grow froze this ring in between, its copy may hold an
            // EmptySlot for this position, and the loop below replaces it with the value.
            if ((e._state & 0x1000000000000000L) == 0L) return 0;
            // 获取下一个节点,此时可能是已经有的或者新生成的对象
            e = e.grow();
            //扩容的 ring
            AtomicReferenceArray newBuffer = e.buffer;
            // 定位到 新缓冲区中的 写入位置
            int index = tail & e.mask;
            // The value goes into the next ring only when that slot is an EmptySlot made for this
            // exact tail (tail 5 of a 4-slot ring lands at 5 & 7 = 5 after doubling); any other
            // content means grow copied the real value, and the loop repeats in case the new ring
            // is frozen too.
            Object previousSlot = newBuffer.get(index);
            if (previousSlot instanceof EmptySlot && ((EmptySlot) previousSlot).index == tail)
                newBuffer.set(index, value);
            else
                e = null;
            if (e == null) return 0;
        }
    }

    /**
     * Sets the sealed bit so later offers return 2; returns true if the ring is or becomes sealed,
     * and false with no change if it is already frozen.
     */
    public final boolean seal() {
        long state;
        do {
            state = _state;
            if ((state & 0x2000000000000000L) != 0L) return true;
            if ((state & 0x1000000000000000L) != 0L) return false;
        } while (!UnsafeAccess.UNSAFE.compareAndSwapLong(this, stateOffset, state, state | 0x2000000000000000L));
        return true;
    }

    /**
     * Counts reserved slots as tail minus head in 30-bit arithmetic, which survives wraparound:
     * head 0x3FFFFFFE and tail 1 give 3; slots reserved but not yet written are included.
     */
    public final int size() {
        long state = _state;
        return 0x3FFFFFFF & ((int) ((state & 0xFFFFFFFC0000000L) >> 30) - (int) (state & 0x3FFFFFFF));
    }

    /**
     * Compares the raw 30-bit positions, not the masked indexes.
     */
    public final boolean isEmpty() {
        long state = _state;
        return (0x3FFFFFFF & (int) state) == (int) ((state & 0xFFFFFFFC0000000L) >> 30);
    }

    /**
     * 尝试使用 CAS（Compare And Swap） 将控制位 0x1000000000000000 置位，冻结当前缓冲区。
     *
     * 然后把 head 到 tail 之间的数据复制到容量翻倍的新缓冲区 newRing，
     * 尚未写入的位置用 EmptySlot 占位，
     * 最后把 newRing 设置为 _next 并返回 _next。
     */
    public final ResizableRingBuffer<E> grow() {
        long state;
        // 标记开始扩容
        // 设置 _state 的冻结位
        while (true) {
            state = _state;
            // Freezing first stops offers from reserving and polls from removing, so head and tail
            // in the captured state stay fixed during the copy; if another thread already froze
            // the ring, the state read here is used.
            if ((state & 0x1000000000000000L) != 0L) break;
            if (UnsafeAccess.UNSAFE.compareAndSwapLong(this, stateOffset, state, state | 0x1000000000000000L)) break;
        }

        ResizableRingBuffer<E> newRing;
        // Each copy is published by a CAS on _next from null; if that fails but _next is set, the
        // loop ends and the winner's ring is returned, so the losing copy is dropped.
        do {
            newRing = (ResizableRingBuffer<E>) _next;
            // Another thread already published the successor, so it is reused and all callers
            // share one chain.
            if (newRing != null) return newRing;

            // 创建下一个节点
            newRing = new ResizableRingBuffer<>(capacity * 2, overwrite);
            int head = (int) (state & 0x3FFFFFFF);
            int tail = (int) ((state & 0xFFFFFFFC0000000L) >> 30);
            while (true) {
                int index = head & mask;
                if ((index) == (tail & mask)) break;
                // 数据转移到新的缓冲区
                // 当前节点上读到的数据
                Object value = buffer.get(index);
                // A null slot between head and tail was reserved but not written; an EmptySlot
                // holding the logical position stands in for it, and offer later matches that
                // position against its tail.
                if (value == null)
                    value = new EmptySlot(head);
                // Positions are remapped with the larger mask: logical position 9 sits at index 1
                // in an 8-slot ring and at index 9 in a 16-slot one.
                newRing.buffer.set(head & newRing.mask, value);
                head++;
            }
            // 新缓冲区沿用读写位置，清除冻结位
            newRing._state = state & 0xEFFFFFFFFFFFFFFFL;

            // 将新节点 缓冲区写入到当前缓冲区的 _next
        } while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, nextOffset, null, newRing) && UnsafeAccess.UNSAFE.getObjectVolatile(this, nextOffset) == null);

        // 返回下一个节点
        return (ResizableRingBuffer<E>) _next;
    }

    /**
     * 取出头部元素；没有可取的元素时返回 null，缓冲区已冻结时返回 removeFrozen。
     */
    public final Object poll() {

        int head;
        int mask;
        Object value;
        ResizableRingBuffer<E> e = this;
        while (true) {
            long state = this._state;
            if ((state & 0x1000000000000000L) != 0L) { // 如果处于冻结状态
                return removeFrozen;
            } else {
                // 低 30 位（需要取值的位）
                head = (int) (state & 0x3FFFFFFF);
                mask = this.mask;
                int index = head & mask;
                // 写入位置与读取位置相同
                if (((int) ((state & 0xFFFFFFFC0000000L) >> 30) & mask) == index)// 没有需要取值的位
                    return null;
                value = buffer.get(index);
                // A null at head means a producer has reserved the slot but not stored the element
                // yet, so without overwrite the loop spins until it appears; with overwrite it
                // returns null.
                if (value == null) {
                    if (!overwrite) continue;
                } else {
                    // An EmptySlot marks a pending write copied by grow, so no element is ready
                    // yet.
                    if (value instanceof EmptySlot) return null;
                    // Advancing head by CAS claims the value, and only the thread that wins clears
                    // the slot.
                    long newHead = (head + 1) & 0x3FFFFFFF;
                    // CAS 乐观写，如果CAS 写成功,取值位加一
                    if (UnsafeAccess.UNSAFE.compareAndSwapLong(this, stateOffset, state, (state & 0xFFFFFFFFC0000000L) | newHead))
                        break;
                    // Lost the race without overwrite: start over with fresh state.
                    if (!overwrite) continue;

                    // With overwrite, the loop walks this ring and its successors: a frozen ring
                    // is replaced by grow()'s result; otherwise head is set to the position
                    // computed above, and the slot at that ring's old head is cleared before the
                    // value is returned.
                    while (true) {
                        long localState = e._state;
                        head = (int) (localState & 0x3FFFFFFF);
                        if ((localState & 0x1000000000000000L) != 0L) {
                            e = e.grow();
                        } else if (UnsafeAccess.UNSAFE.compareAndSwapLong(e, stateOffset, localState, (localState & 0xFFFFFFFFC0000000L) | newHead)) {
                            e.buffer.set(head & e.mask, null);
                            e = null;
                        }
                        if (e == null) return value;
                    }
                }
                // Reached only for a null slot in overwrite mode.
                return null;
            }
        }
        // CAS 成功后清空已取出的位置
        buffer.set(head & mask, null);
        return value;
    }



    /**
     * Throws t unchanged; the unchecked cast to T lets a checked Throwable escape without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Placeholder that grow leaves in a reserved but unwritten slot; index is the unmasked 30-bit
     * position, not the array index.
     */
    public static final class EmptySlot{
        public EmptySlot(int index) {
            this.index = index;
        }
        public final int index;
    }
}
