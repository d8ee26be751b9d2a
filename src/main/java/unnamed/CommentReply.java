package unnamed;

import java.io.Serializable;

/**
 * 评论的回复
 */
public class CommentReply implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String content;
    private long ctime;
    private UserInfo2 user;
    private UserInfo2 targetUser;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }

    public UserInfo2 getUser() {
        return user;
    }

    public UserInfo2 getTargetUser() {
        return targetUser;
    }
}
