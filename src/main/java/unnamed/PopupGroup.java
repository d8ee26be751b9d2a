/*
 * Node of the filter popup's group tree, nesting child groups of the same type.
 */
package unnamed;

import java.util.List;

/**
 * 筛选弹窗的分组（品牌按首字母分组）
 */
public class PopupGroup {

    public int id;
    public String title;
    public String initial;
    public String name;
    public String logoUrl;
    public int selected;
    public int selectedCount;
    public List<PopupGroup> children;
}
