package unnamed;

public abstract class AbstractSubscriber<E> extends BaseCoroutine implements CoroutineSubscriber<E> {
    public Function1<Throwable, UnitResult> mapError(E value) {
        return null;
    }

    @Override
    public final Object getFallbackValue() {
        return ObjectIdUtil.FALLBACK_VALUE;
    }

    public abstract void subscribe(Continuation<?> continuation);
}
