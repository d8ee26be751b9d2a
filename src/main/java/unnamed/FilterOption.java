/*
 * Maps the option's own id, name and selected fields onto the FilterItem getters and setter, so
 * setSelectState writes selected. The inherited itemId, itemName and selectState fields are not
 * touched by it.
 */
package unnamed;

import java.util.List;

/**
 * 筛选选项（多选弹窗把它当作组里的一项 FilterItem 读）
 */
public class FilterOption extends FilterItem {

    public int id;
    public String name;
    public int selected;

    /**
     * 下级选项，没有时返回null
     */
    public List getSubItems() {
        return null;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelectedState() {
        return selected;
    }

    public String getSubtitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int getItemId() {
        return getId();
    }

    @Override
    public String getItemName() {
        return getName();
    }

    @Override
    public int getSelectState() {
        return getSelectedState();
    }

    @Override
    public void setSelectState(int selectState) {
        setSelected(selectState);
    }
}
