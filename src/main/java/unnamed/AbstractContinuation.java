package unnamed;

public abstract class AbstractContinuation extends ContinuationImpl implements FunctionBase<Object> {

    private final int arity;

    public AbstractContinuation(int arity) {
        this(arity, null);
    }

    public AbstractContinuation(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        return this.getCompletion() == null ? ReflectionFactory.renderLambdaToString(this) : super.toString();
    }
}
