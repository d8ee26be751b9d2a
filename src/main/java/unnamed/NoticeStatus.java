/*
 * Serves two roles. Instances carry a badge's category value, unread count, read flag and update
 * time, while five shared constants act as ad load states. equals is not overridden, so the
 * constants compare by identity: all are built as (0, false), yet Loaded.equals(Showed) is false.
 * The setters can change the constants, and such a change is seen by every holder.
 */
package unnamed;

import java.io.Serializable;

/**
 * 消息角标状态：类别、未读数、是否已读、更新时间
 */
public class NoticeStatus implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay readable while the class's fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 加载中
     */
    public static final NoticeStatus Loading = new NoticeStatus(0, false);

    /**
     * 已加载
     */
    public static final NoticeStatus Loaded = new NoticeStatus(0, false);

    /**
     * 加载失败
     */
    public static final NoticeStatus Failure = new NoticeStatus(0, false);

    /**
     * 等待下载
     */
    public static final NoticeStatus Downloading = new NoticeStatus(0, false);

    /**
     * 已展示
     */
    public static final NoticeStatus Showed = new NoticeStatus(0, false);

    /**
     * 消息类别
     */
    private int value;

    /**
     * 未读数
     */
    private int count;

    /**
     * 是否已读
     */
    private boolean readed;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * count and updateTime start at 0; value has no setter, so it is fixed after construction.
     */
    public NoticeStatus(int value, boolean readed) {
        this.value = value;
        this.readed = readed;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
