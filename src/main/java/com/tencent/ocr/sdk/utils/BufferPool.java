/*
 * Process-wide pool of frame byte arrays, reached through Holder.INSTANCE, that keeps at most four
 * buffers of one length for reuse.
 */
package com.tencent.ocr.sdk.utils;

import java.util.ArrayDeque;

/**
 * 帧缓冲池，复用同样大小的帧数据。
 */
public class BufferPool {
    private static final int MAX_SIZE = 4;

    /**  缓存的帧缓冲  */
    public ArrayDeque<byte[]> cache;

    public final Pool pool = new Pool();

    public static final class Holder {
        public static final BufferPool INSTANCE = new BufferPool();
    }

    /**
     * 归还一块缓冲；只留下和池中缓冲一样大的。
     */
    public void recycle(byte[] data) {
        // Locks on the class, so releases from different threads do not race on creating cache.
        synchronized (BufferPool.class) {
            pool.release(data);
        }
    }

    public final class Pool {
        public byte[] acquire() {
            return cache == null ? null : cache.poll();
        }

        public void release(byte[] data) {
            if (data == null) {
                return;
            }
            if (cache == null) {
                cache = new ArrayDeque<>();
            }
            byte[] first = cache.peek();
            // The first buffer kept fixes the length: after a 460800-byte buffer, a 115200-byte
            // one is dropped, and a fifth 460800-byte one is dropped because the deque already
            // holds four.
            if ((first == null || first.length == data.length) && cache.size() < MAX_SIZE) {
                cache.offer(data);
            }
        }
    }
}
