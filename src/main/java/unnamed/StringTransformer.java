/*
 * Single-method contract that maps one string to another through transform.
 */
package unnamed;

public interface StringTransformer {
    String transform(String str);
}
