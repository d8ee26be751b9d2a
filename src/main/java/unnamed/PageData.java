/*
 * Generic page of list items plus a flag set when no further pages remain, read through getters
 * only.
 */
package unnamed;

import java.util.List;

/**
 * 分页数据
 *
 * @param <T> 列表项类型
 */
public class PageData<T> {
    /**
     * 本页的列表
     */
    private List<T> list;

    /**
     * 是否没有更多数据
     */
    private boolean noMoreData;

    public List<T> getList() {
        return list;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
