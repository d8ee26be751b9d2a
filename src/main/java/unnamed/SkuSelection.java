/*
 * Mutable pair of a chosen spec value's id and its display text.
 */
package unnamed;

/**
 * 已选的规格值
 */
public class SkuSelection {

    public String valueId;
    public String value;
}
