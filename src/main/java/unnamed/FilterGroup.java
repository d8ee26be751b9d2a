/*
 * Presents a filter group through the FilterItem getters: title as the item name, key as the type
 * key and items as the child list. The raw list's elements must be FilterItem instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组筛选项：标题、参数名和可选项（多选弹窗把它当作一组 FilterItem 读）
 */
public class FilterGroup extends FilterItem {

    public String title;

    /**
     * 请求参数名
     */
    public String key;

    public ArrayList items;

    @Override
    public String getItemName() {
        return title;
    }

    @Override
    public String getTypeKey() {
        return key;
    }

    @Override
    public List<FilterItem> getChildList() {
        return items;
    }
}
