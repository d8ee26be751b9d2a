/*
 * A Function1 that narrows an EventBus.Result to a SuccessResult and returns null for any other
 * kind of result.
 */
package unnamed;

public final class SuccessResultCast extends FunctionLambda implements Function1 {
    public static final SuccessResultCast INSTANCE = new SuccessResultCast(1);

    public SuccessResultCast(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Result argument throws ClassCastException here. A null argument passes the cast,
        // fails the instanceof test and returns null.
        EventBus.Result result = (EventBus.Result) obj;
        if (result instanceof SuccessResult) {
            return (SuccessResult) result;
        }
        return null;
    }
}
