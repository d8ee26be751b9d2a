/*
 * Abstract test that decides for each DataItem whether it is accepted; subclasses supply the rule.
 */
package unnamed;

public abstract class ItemFilter<T> {
    public abstract boolean accepts(DataItem dataItem);
}
