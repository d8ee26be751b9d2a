/*
 * Column layout of product list templates, each constant paired with the template styleType it
 * matches.
 */
package unnamed;

/**
 * 商品列表模板的排列方式：单列或双列
 */
public enum GridStyle
{
    COLUMN_ONE(1), COLUMN_TWO(2);

    // 模板的 styleType
    public final int styleType;

    GridStyle(int styleType)
    {
        this.styleType = styleType;
    }

    /**
     * 模板的 styleType 是否为本样式
     */
    public boolean isSelf(int styleType)
    {
        // COLUMN_TWO.isSelf(2) is true and COLUMN_TWO.isSelf(1) is false.
        return this.styleType == styleType;
    }
}
