/*
 * Carries an extension push message in both directions. c packs the outgoing
 * RemoteNotificationContent, and d parses the incoming message string into a
 * RemoteNotificationInfo. The raw string, the parsed info, a timeout value and two timestamps are
 * kept in fields, which the getters e through h return. c stamps f with the current time, and d
 * stamps e with it.
 */
package com.vivo.push.b;

import com.vivo.push.d_2;
import com.vivo.push.model.RemoteNotificationContent;
import com.vivo.push.model.RemoteNotificationInfo;

import org.json.JSONArray;

public final class m extends y {
    protected RemoteNotificationInfo a;
    protected RemoteNotificationContent b;
    private String c;
    private int d;
    private long e;
    private long f;

    public final void a(long e) {
        this.e = e;
    }

    public final void b(long f) {
        this.f = f;
    }

    public m() {
        super(2024);
    }

    /**
     * Expects a JSON array whose first seven entries are required and whose eighth and ninth are
     * optional. For example, a seven-element array yields info with no click URL and no extra
     * data. Any failure, such as bad JSON or fewer than seven entries, is caught and returns null.
     */
    private static RemoteNotificationInfo b(String s) {
        RemoteNotificationInfo info = new RemoteNotificationInfo();
        try {
            JSONArray array = new JSONArray(s);
            info.setType(array.getInt(0));
            info.setToken(array.getString(1));
            info.setTitle(array.getString(2));
            info.setBody(array.getString(3));
            info.setImage(array.getString(4));
            info.setNotifyId(array.getLong(5));
            info.setClickType(array.getInt(6));
            if (array.length() > 7) {
                info.setClickUrl(array.getString(7));
            }
            if (array.length() > 8) {
                info.setExtraData(array.getString(8));
            }
            return info;
        } catch (Exception e) {
            com.vivo.push.util.w.a("OnExtensionPushCommand", "jsonToNotificationInfo error", e);
            return null;
        }
    }

    public final void a(RemoteNotificationContent b) {
        this.b = b;
    }

    @Override
    public final void c(d_2 data) {
        super.c(data);
        // f is overwritten with the current time here, so a value set earlier through b(long) is
        // not the one passed on.
        f = System.currentTimeMillis();
        String s;
        // With no content, an empty string goes under extension_msg_v1. Otherwise the content is
        // written as a seven-entry positional array, so changing this order changes what each
        // index means.
        if (this.b == null) {
            s = "";
        } else {
            JSONArray array = new JSONArray();
            array.put(this.b.getIsShowNotification());
            array.put(this.b.getTitle());
            array.put(this.b.getBody());
            array.put(this.b.getBadgeOperateType());
            array.put(this.b.getBadgeNum());
            array.put(this.b.getClickType());
            array.put(this.b.getClickUrl());
            s = array.toString();
        }
        data.a("extension_msg_v1", s);
        RemoteNotificationContent b = this.b;
        if (b != null && b.getImage() != null) {
            data.a("extension_image", this.b.getImage());
        }
        data.a("extension_arrive_client_time", e);
        data.a("extension_send_time", f);
    }

    @Override
    public final void d(d_2 data) {
        super.d(data);
        // The raw string is stored in c before parsing, so e() still returns it when parsing fails
        // and f() returns null.
        RemoteNotificationInfo info = b(this.c = data.a("extension_msg_v1"));
        a = info;
        if (info != null) {
            info.setMsgId(k());
        }
        e = System.currentTimeMillis();
        d = data.b("timeout_time", 10);
        com.vivo.push.util.w.c("OnExtensionPushCommand", "onReceive msgId:" + k());
    }

    public final String e() {
        return c;
    }

    public final RemoteNotificationInfo f() {
        return a;
    }

    public final long g() {
        return e;
    }

    public final int h() {
        return d;
    }
}
