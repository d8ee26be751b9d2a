package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 评论
 */
public class Comment implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private UserInfo2 user;

    private String content;

    private long ctime;

    /**
     * 评分（乘以10）
     */
    private int starValue;

    private List<CommentReply> replies;

    public int getId() {
        return id;
    }

    public UserInfo2 getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }

    public int getStarValue() {
        return starValue;
    }

    public List<CommentReply> getReplies() {
        return replies;
    }

    public void setReplies(List<CommentReply> replies) {
        this.replies = replies;
    }
}
