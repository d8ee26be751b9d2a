/*
 * Base for a ResultHolder key that pairs a mapping function with an upstream key.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class NodeWrapper<B extends ResultHolder.Result, E extends B> implements ResultHolder.Key<E> {
  public final Function1<ResultHolder.Result, E> mapper;
  public final ResultHolder.Key<?> upstream;

  @SuppressWarnings("unchecked")
  public NodeWrapper(ResultHolder.Key<B> upstream, Function1<? super ResultHolder.Result, ? extends E> mapper) {

    this.mapper = (Function1<ResultHolder.Result, E>)mapper;
    // Wrapping another NodeWrapper takes its upstream instead, so every wrapper's upstream is the
    // innermost key that is not itself a NodeWrapper.
    this.upstream = (upstream instanceof NodeWrapper) ? ((NodeWrapper<?, ?>)upstream).upstream : upstream;
  }
}
