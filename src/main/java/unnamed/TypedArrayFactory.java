/*
 * Declares a label, a size, index lookup and length-based creation for T.
 */
package unnamed;

public interface TypedArrayFactory<T> {

	String label();

	int size();

	int indexOf(T anEnum);

	T newArray(int length);

}
