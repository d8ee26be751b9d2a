/*
 * Runnable that forwards a boolean state to the manager held by the context. Type 0 reports a
 * super power mode change, and any other type updates the fall-down state. Anything thrown by the
 * call is logged instead of propagated.
 */
package unnamed;

public final class StateChangeTask implements Runnable {

    public final int taskType;
    public final StateContext context;
    public final boolean isStateOn;

    public StateChangeTask(StateContext context, boolean isStateOn, int taskType) {
        this.taskType = taskType;
        this.context = context;
        this.isStateOn = isStateOn;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                try {
                    // Catching Throwable covers a NullPointerException if get() yields null, as
                    // well as any error from the manager, so run never throws.
                    this.context.managerRef.get().onSuperPowerModeChanged(this.isStateOn);
                } catch (Throwable t) {
                    PushLogger.logException(
                            "[stateContext]  exception occurred when super power mode change, exception: ", t, "HwKaMgr");
                }
                return;
            }
            default: {
                try {
                    this.context.managerRef.get().updateFallDownState(this.isStateOn);
                } catch (Throwable t) {
                    PushLogger.logException("[stateContext]  exception occurred when update fall down state, exception: ", t, "HwKaMgr");
                }
                return;
            }
        }
    }
}
