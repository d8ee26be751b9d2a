/*
 * Serializable reply under a repair case comment, where user wrote it and toUser is the user it
 * answers. All fields are read-only after loading.
 */
package unnamed;

import java.io.Serializable;

/**
 * 维修案例评论的回复
 */
public class RepairCaseReply implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private BasicUserInfo user;

    private BasicUserInfo toUser;

    private String content;

    private long ctime;

    public BasicUserInfo getUser() {
        return user;
    }

    public BasicUserInfo getToUser() {
        return toUser;
    }

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }
}
