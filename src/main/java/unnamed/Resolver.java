/*
 * A callback for LoadResult values that can also produce an Adapter from given Options.
 */
package unnamed;

public interface Resolver<T> extends Callback<LoadResult<T>> {

	Adapter adapt(Options options);
}
