/*
 * Holds a list of tag strings and passes 2004 to the c constructor when flag is true, 2005
 * otherwise; c hands the list to data under "tags", cast to Serializable, and d reassigns it from
 * data.c with that key.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

import java.io.Serializable;
import java.util.ArrayList;

public final class ab extends c {
    private ArrayList<String> a;

    public ab(boolean flag, String s, ArrayList<String> a) {
        super(flag ? 2004 : 2005, s);
        this.a = a;
    }

    @Override
    public final void c(d_2 data) {
        super.c(data);
        data.a("tags", (Serializable) a);
    }

    @Override
    public final void d(d_2 data) {
        super.d(data);
        a = data.c("tags");
    }

    @Override
    public final String toString() {
        return "TagCommand";
    }
}
