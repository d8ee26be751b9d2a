/*
 * Carries one page of notices together with a flag marking the last page; it has accessors only,
 * so the list stays null until set.
 */
package unnamed;

import java.util.List;

/**
 * 通知消息分页
 */
public class NoticePage {
    /**
     * 通知消息列表
     */
    private List<Notice> notices;

    /**
     * 是否已经加载了最后一页
     */
    private boolean noMoreData;

    public List<Notice> getNotices() {
        return notices;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setNotices(List<Notice> notices) {
        this.notices = notices;
    }

}
