/*
 * Stand-in for the vivo push SDK's command base (com.vivo.push.w; the SDK is not served by any
 * registry): a command has a type number and writes its fields to, or reads them from, a d_2.
 * No push connection exists here, so nothing sends or receives commands.
 */
package com.vivo.push;

public abstract class w {
    private final int command;

    public w(int command) {
        this.command = command;
    }

    /** 把命令的字段写入 data */
    public void c(d_2 data) {
    }

    /** 从 data 读回命令的字段 */
    public void d(d_2 data) {
    }
}
