/*
 * Single-method contract turning a value of type T into a String.
 */
package unnamed;

public interface Converter<T> {

    String convert(T t);

}
