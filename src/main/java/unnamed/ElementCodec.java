/*
 * Generic contract exposing a key, flags, an element's index and a length-based factory for T.
 */
package unnamed;

public interface ElementCodec<T> {
   String getKey();

   int getFlags();

   int indexOf(T element);

   T newArray(int length);
}
