/*
 * Passes 7 to the v constructor and holds content text, an int level and a boolean flag, which
 * start as null, 0 and false. After v's own handling, c hands all three to data under content,
 * log_level and is_server_log. d reassigns them, passing 0 as the second argument for the level,
 * and e, f and g return them.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

public final class o extends v {
    private String a;
    private int b = 0;
    private boolean c = false;

    public o() {
        super(7);
    }

    @Override
    public final void c(d_2 data) {
        super.c(data);
        data.a("content", a);
        data.a("log_level", b);
        data.a("is_server_log", c);
    }

    @Override
    public final void d(d_2 data) {
        super.d(data);
        a = data.a("content");
        b = data.b("log_level", 0);
        c = data.e("is_server_log");
    }

    public final String e() {
        return a;
    }

    public final int f() {
        return b;
    }

    public final boolean g() {
        return c;
    }

    @Override
    public final String toString() {
        return "OnLogCommand";
    }
}
