/*
 * Holds one int flag, set through a(int), that starts at 0. c passes it to data under
 * APP_CLIENT_SWITCH_FLAG, and d reassigns it from data.b with 0 as the second argument. Both c and
 * d skip a null data.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

/**
 * 默认的命令
 */
public final class f extends com.vivo.push.w {
    private int a;

    public f() {
        super(0);
    }

    public final void a(int a) {
        this.a = a;
    }

    @Override
    public final void c(d_2 data) {
        if (data != null) {
            data.a("APP_CLIENT_SWITCH_FLAG", a);
        }
    }

    @Override
    public final void d(d_2 data) {
        if (data != null) {
            a = data.b("APP_CLIENT_SWITCH_FLAG", 0);
        }
    }

    @Override
    public final String toString() {
        return "DefaultCommand";
    }
}
