package unnamed;

public abstract class NodeWrapper<B extends ResultHolder.Result, E extends B> implements ResultHolder.Node<E> {
  public final Function1<ResultHolder.Result, E> mapper;
  public final ResultHolder.Node<?> upstream;

  @SuppressWarnings("unchecked")
  public NodeWrapper(ResultHolder.Node<B> upstream, Function1<? super ResultHolder.Result, ? extends E> mapper) {

    this.mapper = (Function1<ResultHolder.Result, E>)mapper;
    this.upstream = (upstream instanceof NodeWrapper) ? ((NodeWrapper<?, ?>)upstream).upstream : upstream;
  }
}
