/*
 * Entry of a category grid with public mutable fields. iconRes holds an Android resource id, and
 * the item is Serializable so it can go into extras.
 */
package unnamed;

import java.io.Serializable;

/**
 * 分类入口项
 */
public class CategoryItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 分类ID
     */
    public int id;

    /**
     * 分组ID
     */
    public int groupId;

    /**
     * 名称
     */
    public String name;

    /**
     * 标题
     */
    public String title;

    /**
     * 图标资源
     */
    public int iconRes;

    /**
     * 点击动作
     */
    public int actionId;

    /**
     * 类型
     */
    public int type;

    /**
     * 布局类型
     */
    public int layoutType;
}
