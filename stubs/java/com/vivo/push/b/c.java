/*
 * Stand-in for the vivo push SDK's command base that names an app (com.vivo.push.b.c; the SDK is
 * not served by any registry): a command with a type number and the package it is meant for.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

public class c extends com.vivo.push.w {
    private String packageName;

    public c(int command, String packageName) {
        super(command);
        this.packageName = packageName;
    }

    @Override
    public void c(d_2 data) {
        data.a("package_name", packageName);
    }

    @Override
    public void d(d_2 data) {
        packageName = data.a("package_name");
    }
}
