/*
 * Stand-in for the OCR SDK's frame-processing framework (com.tencent.youtu.sdkkitframework), which no
 * registry serves: only what the SDK calls, under the names it calls. Resets the framework when run.
 */
package com.tencent.youtu.sdkkitframework.pub.framework;

public class j implements Runnable {
    private final k framework;

    public j(k framework) {
        this.framework = framework;
    }

    @Override
    public void run() {
        framework.a = null;
        framework.b = null;
        b fsm = b.b();
        fsm.g.lock();
        try {
            fsm.b = fsm.a == null ? null : fsm.e.get(fsm.a);
            if (fsm.b != null) {
                fsm.b.enter();
            }
        } finally {
            fsm.g.unlock();
        }
    }
}
