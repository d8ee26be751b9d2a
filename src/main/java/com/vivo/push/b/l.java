/*
 * Holds two ints that c passes to data under the dispatch environment and area keys. They start at
 * -1, but d reassigns both with 1 as the second argument to data.b, and e and f return them.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

public final class l extends v {
    private int a = -1;
    private int b = -1;

    public l() {
        super(2016);
    }

    @Override
    public final void c(d_2 data) {
        super.c(data);
        data.a("key_dispatch_environment", a);
        data.a("key_dispatch_area", b);
    }

    @Override
    public final void d(d_2 data) {
        super.d(data);
        a = data.b("key_dispatch_environment", 1);
        b = data.b("key_dispatch_area", 1);
    }

    public final int e() {
        return a;
    }

    public final int f() {
        return b;
    }
}
