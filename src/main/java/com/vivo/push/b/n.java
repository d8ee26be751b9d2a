/*
 * Passes 8 to the v constructor and holds a string list. c hands the list to data under tags_list,
 * d reassigns it from data.c with that key, and e returns it.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

import java.util.ArrayList;

/**
 * Tag列表命令
 */
public final class n extends v {
    private ArrayList<String> a;

    public n() {
        super(8);
    }

    @Override
    public final void c(d_2 data) {
        super.c(data);
        data.a("tags_list", a);
    }

    @Override
    public final void d(d_2 data) {
        super.d(data);
        a = data.c("tags_list");
    }

    public final ArrayList<String> e() {
        return a;
    }

    @Override
    public final String toString() {
        return "OnListTagCommand";
    }
}
