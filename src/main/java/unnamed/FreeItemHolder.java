/*
 * Fixed set of document category entries built once as static constants, plus a lookup that maps a
 * category id back to one of them.
 */
package unnamed;

/**
 * 资料分类入口：免费资料、电控与发动机品牌（针脚定义）、维修手册与全车电路图
 */
public final class FreeItemHolder
{
    /**
     * 免费资料
     */
    public static final CategoryItem item = create(0, "免费资料");

    /**
     * 电控针脚定义
     */
    public static final CategoryItem electronicControl = create(6, "电控");

    /**
     * 发动机品牌针脚定义
     */
    public static final CategoryItem engineBrand = create(7, "发动机品牌");

    /**
     * 维修手册
     */
    public static final CategoryItem manualDocument = create(3, "维修手册");

    /**
     * 全车电路图
     */
    public static final CategoryItem fullDiagramDocuments = create(5, "全车电路图");

    private FreeItemHolder()
    {
    }

    /**
     * Name and title are set to the same text.
     */
    private static CategoryItem create(int id, String name)
    {
        CategoryItem category = new CategoryItem();
        category.id = id;
        category.name = name;
        category.title = name;
        return category;
    }

    /**
     * 车系所属的资料分类：与当前分类相同时用当前分类，否则取同编号的入口
     */
    public static CategoryItem find(CategoryItem current, int categoryId)
    {
        if (current != null && current.id == categoryId)
        {
            return current;
        }
        // Only these four entries are searched; the free item (id 0) is returned only when it is
        // passed in as current.
        for (CategoryItem category : new CategoryItem[] {electronicControl, engineBrand, manualDocument, fullDiagramDocuments})
        {
            if (category.id == categoryId)
            {
                return category;
            }
        }
        // With no match the result falls back to current, which may be null: find(null, 9) returns
        // null, while find(null, 5) returns fullDiagramDocuments.
        return current;
    }
}
