/*
 * Transaction type filter option: a numeric type paired with a display name.
 */
package unnamed;

/**
 * 交易记录类型筛选
 */
public class TypeFilter {

    private int type;

    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
