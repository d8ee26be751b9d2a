/*
 * Passes 9 to the v constructor and adds no fields; c and d only delegate to v's versions.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

/**
 * 清除缓存命令
 */
public final class k extends v {
    public k() {
        super(9);
    }

    @Override
    public final void c(d_2 data) {
        super.c(data);
    }

    @Override
    public final void d(d_2 data) {
        super.d(data);
    }

    @Override
    public final String toString() {
        return "OnClearCacheCommand";
    }
}
