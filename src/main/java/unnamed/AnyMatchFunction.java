/*
 * A reduction step whose result stays true once any result is a TargetResult.
 */
package unnamed;

public final class AnyMatchFunction extends FunctionLambda implements BiFunction {
    /**
     * Shared instance, built with arity 2.
     */
    public static final AnyMatchFunction ANY_MATCH=new AnyMatchFunction(2);

    @Override
    public final Object invoke(final Object arg0, final Object arg1) {
        // If arg0 is true, arg1 is never cast or checked; a null arg0 throws on unboxing.
        return ((Boolean) arg0) || ((ResultHolder.Result) arg1) instanceof TargetResult;
    }

    public AnyMatchFunction(int arity) {
        super(arity);
    }
}
