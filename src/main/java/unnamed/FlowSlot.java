package unnamed;

/**
 * 共享流的收集者槽位：tryStart 为收集者占用本槽，已被占用时返回 false
 */
public abstract class FlowSlot<F> {

    public abstract boolean tryStart(F flow);
}
