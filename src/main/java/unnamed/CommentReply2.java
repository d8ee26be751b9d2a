package unnamed;

import java.io.Serializable;

/**
 * 维修案例评论的回复
 */
public class CommentReply2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private UserInfo2 user;

    private UserInfo2 toUser;

    private String content;

    private long ctime;

    public UserInfo2 getUser() {
        return user;
    }

    public UserInfo2 getToUser() {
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
