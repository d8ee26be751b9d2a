/*
 * A reply to a comment, with its author and, in targetUser, the user being answered. All fields
 * are read-only.
 */
package unnamed;

import java.io.Serializable;

/**
 * 评论的回复
 */
public class CommentReply implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form stable between builds.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String content;
    private long ctime;
    private BasicUserInfo user;
    private BasicUserInfo targetUser;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }

    public BasicUserInfo getUser() {
        return user;
    }

    public BasicUserInfo getTargetUser() {
        return targetUser;
    }
}
