/*
 * Notice holder with getters only: id, content, sourceContent and ctime. NoticeInfo extends it
 * without adding members.
 */
package unnamed;

/**
 * 公告
 */
public class Notice {
    private long id;

    private String content;

    private String sourceContent;

    private long ctime;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public long getCtime() {
        return ctime;
    }
}
