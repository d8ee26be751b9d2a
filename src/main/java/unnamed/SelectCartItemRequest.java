/*
 * Carries a set of cart item ids and a flag saying whether those items should be selected or
 * unselected.
 */
package unnamed;

import java.util.Set;

public class SelectCartItemRequest {

    // 条目编号集合
    protected Set<Integer> itemIds;
    // 是否选中
    protected boolean selected;

    public Set<Integer> getItemIds() {
        return itemIds;
    }

    /**
     * Returns false when the flag was never set, since it is a primitive boolean.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setItemIds(Set<Integer> itemIds) {
        this.itemIds = itemIds;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
