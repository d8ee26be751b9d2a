/*
 * A Serializable reply to a comment with its id, author, addressed user, content and ctime, all
 * exposed through getters only.
 */
package unnamed;

import java.io.Serializable;

/**
 * 文章评论的回复
 */
public class ArticleReply implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private UserBrief user;

    private UserBrief toUser;

    private String content;

    private long ctime;

    public UserBrief getUser() {
        return user;
    }

    public UserBrief getToUser() {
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
