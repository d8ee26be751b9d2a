package unnamed;

/**
 * 交易记录类型筛选
 */
public class TypeFilter {

    private int type;

    public int getType() {
        return type;
    }
}
