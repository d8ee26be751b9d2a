/*
 * EmptyContext subtype that carries one name, fixed in the constructor.
 */
package unnamed;

public class NamedItem extends EmptyContext {
    public final String name;

    public NamedItem(String name) {
        super();
        this.name = name;
    }
}
