/*
 * Stand-in for the OCR SDK's frame-processing framework (com.tencent.youtu.sdkkitframework), which no
 * registry serves: only what the SDK calls, under the names it calls. The state machine: its states by name, the current state, the last frame and the lock that
 * guards them. Events sent to it are logged.
 */
package com.tencent.youtu.sdkkitframework.pub.framework;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class b {
    public static final String i = "YtFSM";
    public static b j;

    /** 当前状态名 */
    public String a;
    /** 当前状态 */
    public YtFSMBaseState b;
    /** 最近一帧 */
    public final a c = new a();
    public k.a d_3;
    public final HashMap<String, YtFSMBaseState> e = new HashMap<>();
    public k.d f;
    public final ReentrantLock g = new ReentrantLock();
    /** 是否已启动 */
    public boolean h;
    public static synchronized b b() {
        if (j == null) {
            j = new b();
        }
        return j;
    }

    public YtFSMBaseState a(String stateName) {
        return e.get(stateName);
    }

    public void a(HashMap<String, Object> event) {
        com.tencent.youtu.sdkkitframework.pub.common.d.a(i, (Object) ("event " + event));
    }

    public static class a {
        public byte[] a;
        public int b;
        public int c;
        public int d;
    }
}
