/*
 * Serializable feedback entry holding type, content, status text, creation time, and replied and
 * read flags. Only the read flag has a setter, so it is the one field a caller can change after
 * the entry is built. The fixed serialVersionUID ties serialized copies to this field set.
 */
package unnamed;

import java.io.Serializable;

/**
 * 反馈
 */
public class Feedback implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;

    private String typeText;

    private String content;

    private String statusText;

    private long ctime;

    private boolean replied;

    private boolean readed;

    public long getId() {
        return id;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getContent() {
        return content;
    }

    public String getStatusText() {
        return statusText;
    }

    public long getCtime() {
        return ctime;
    }

    public boolean isReplied() {
        return replied;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }
}
