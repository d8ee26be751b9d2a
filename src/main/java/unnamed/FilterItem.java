/*
 * Base shape for filter popup entries. Subclasses override the getters to expose their own fields,
 * so code reading an entry should use the getters rather than the public fields, which those
 * subclasses leave unset.
 */
package unnamed;

import java.util.List;

/**
 * 筛选弹窗的选项：一组（筛选键、名称、子选项）或组里的一项（编号、名称、选中状态 1/0）
 */
public class FilterItem
{
    public int itemId;
    public String itemName;
    public String typeKey;
    public int selectState;
    public List<FilterItem> childList;

    public int getItemId()
    {
        return itemId;
    }

    public String getItemName()
    {
        return itemName;
    }

    public String getTypeKey()
    {
        return typeKey;
    }

    public int getSelectState()
    {
        return selectState;
    }

    public void setSelectState(int selectState)
    {
        this.selectState = selectState;
    }

    public List<FilterItem> getChildList()
    {
        return childList;
    }
}
