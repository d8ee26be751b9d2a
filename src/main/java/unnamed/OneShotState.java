package unnamed;

// Slot that can be claimed only once: the first claim stores a marker in _state
public final class OneShotState extends FlowSlot<StateHolder<?>> {
    public static final long stateOffset;

    volatile Object _state = null;

    @Override
    public final boolean tryStart(StateHolder affected) {
        if (_state != null) {
            return false;
        }

        _state = EmptyContext.noneState;

        return true;
    }

    static {
        try {
            stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(OneShotState.class.getDeclaredField("_state"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
