/*
 * Passes 2001 to the w constructor and carries no fields, so c and d do nothing with data.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

public final class e extends com.vivo.push.w {
    public e() {
        super(2001);
    }

    @Override
    public final void c(d_2 data) {
    }

    @Override
    public final void d(d_2 data) {
    }

    @Override
    public final String toString() {
        return "ConnectConfigUpdateCommand";
    }
}
