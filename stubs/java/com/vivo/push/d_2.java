/*
 * Stand-in for the vivo push SDK's command data holder (com.vivo.push.d_2; the SDK is not served by
 * any registry): a Bundle that commands write their fields to and read them back from. Members keep
 * the names the app's copy of the SDK commands (com.vivo.push.b) calls.
 */
package com.vivo.push;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class d_2 {
    private final Bundle bundle = new Bundle();

    public void a(String key, String value) {
        bundle.putString(key, value);
    }

    public void a(String key, int value) {
        bundle.putInt(key, value);
    }

    public void a(String key, long value) {
        bundle.putLong(key, value);
    }

    public void a(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    public void a(String key, Serializable value) {
        bundle.putSerializable(key, value);
    }

    public void a(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }

    public String a(String key) {
        return bundle.getString(key);
    }

    public int b(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    public long d(String key, long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    public ArrayList<String> c(String key) {
        return bundle.getStringArrayList(key);
    }

    public boolean e(String key) {
        return bundle.getBoolean(key);
    }
}
