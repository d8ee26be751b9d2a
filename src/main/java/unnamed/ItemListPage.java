/*
 * Holds one page of blacklist items with a flag that is true once no further page exists; there
 * are only plain accessors and no validation.
 */
package unnamed;

import java.util.List;

public class ItemListPage {
    private List<BlacklistItem> list;

    /**
     * 是否已没有更多数据
     */
    private boolean noMoreData;

    public List<BlacklistItem> getList() {
        return list;
    }

    public void setList(List<BlacklistItem> list) {
        this.list = list;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

}
