/*
 * Passes 101 to the w constructor and has no fields, so c and d leave data untouched.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

public final class g extends com.vivo.push.w {
    public g() {
        super(101);
    }

    @Override
    public final void c(d_2 data) {
    }

    @Override
    public final void d(d_2 data) {
    }

    @Override
    public final String toString() {
        return "InitCommand";
    }
}
