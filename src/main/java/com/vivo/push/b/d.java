/*
 * Passes 0 to the w constructor and carries no data: c and d are empty, and toString returns a
 * fixed name.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

public final class d extends com.vivo.push.w {
    @Override
    public final void c(d_2 data) {
    }

    @Override
    public final void d(d_2 data) {
    }

    @Override
    public final String toString() {
        return "ChangeNetPromissCommand";
    }

    protected d() {
        super(0);
    }
}
