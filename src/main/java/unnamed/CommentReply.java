package unnamed;

import java.io.Serializable;

/**
 * 评论的回复
 */
public class CommentReply implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private UserInfo2 user;

    private UserInfo2 targetUser;

    private String content;

    private long ctime;

    public int getId() {
        return id;
    }

    public UserInfo2 getUser() {
        return user;
    }

    public UserInfo2 getTargetUser() {
        return targetUser;
    }

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }
}
