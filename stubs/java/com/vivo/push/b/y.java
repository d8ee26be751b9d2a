/*
 * Stand-in for the vivo push SDK's base of received message commands (com.vivo.push.b.y; the SDK
 * is not served by any registry): a received command that carries the message id.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;

public class y extends v {
    private long msgId;

    public y(int command) {
        super(command);
    }

    @Override
    public void c(d_2 data) {
        super.c(data);
        data.a("msg_id", msgId);
    }

    @Override
    public void d(d_2 data) {
        super.d(data);
        msgId = data.d("msg_id", -1L);
    }

    /** 消息 id */
    public final long k() {
        return msgId;
    }
}
