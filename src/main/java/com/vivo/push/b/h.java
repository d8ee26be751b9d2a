/*
 * Carries a tag string and optional node info, and both argument constructors chain down to h(),
 * which passes 2013 to w. c always hands over the tag, but adds the node info only when
 * TextUtils.isEmpty finds it non-empty, so a null or "" value is left out. d reassigns both fields
 * from their keys.
 */
package com.vivo.push.b;

import android.text.TextUtils;

import com.vivo.push.d_2;

public final class h extends com.vivo.push.w {
    private String a;
    private String b;

    public h(String a) {
        this();
        this.a = a;
    }

    public h(String s, String b) {
        this(s);
        this.b = b;
    }

    public h() {
        super(2013);
    }

    @Override
    public final void c(d_2 data) {
        data.a("MsgArriveCommand.MSG_TAG", a);
        if (!TextUtils.isEmpty(b)) {
            data.a("MsgArriveCommand.NODE_INFO", b);
        }
    }

    @Override
    public final void d(d_2 data) {
        a = data.a("MsgArriveCommand.MSG_TAG");
        b = data.a("MsgArriveCommand.NODE_INFO");
    }
}
