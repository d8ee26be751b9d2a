/*
 * A comment on a course or case video: its text, creation time, star rating, author and replies.
 * Only the replies can be replaced after loading.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 课程、案例视频的评论
 */
public class Comment implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form stable between builds.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String content;
    private long ctime;
    private int starValue;
    private BasicUserInfo user;
    /**
     * May be null when no replies were delivered; setReplies lets a screen swap in a newer list.
     */
    private List<CommentReply> replies;

    public int getId() {
        return id;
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

    public BasicUserInfo getUser() {
        return user;
    }

    public List<CommentReply> getReplies() {
        return replies;
    }

    public void setReplies(List<CommentReply> replies) {
        this.replies = replies;
    }
}
