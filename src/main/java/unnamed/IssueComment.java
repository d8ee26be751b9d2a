/*
 * Serializable data object for one answer to an issue: its author, text, optional picture, like
 * count and state, adoption flag and nested replies. Only adopt and replies have setters, so every
 * other field is read-only through the getters.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的回答
 */
public class IssueComment implements Serializable {
    /**
     * A fixed value keeps serialized instances readable for as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int id;

    private BasicUserInfo user;

    private String content;

    private long ctimeTs;

    private int likeNum;

    private boolean like;

    private String pictureUrl;

    private boolean adopt;

    /**
     * Null until set; getReplies returns this same list, so changes made through it alter this
     * comment.
     */
    private List<IssueReply> replies;

    public int getId() {
        return id;
    }

    public BasicUserInfo getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public long getCtimeTs() {
        return ctimeTs;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLike() {
        return like;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public boolean isAdopt() {
        return adopt;
    }

    public void setAdopt(boolean adopt) {
        this.adopt = adopt;
    }

    public List<IssueReply> getReplies() {
        return replies;
    }

    public void setReplies(List<IssueReply> replies) {
        this.replies = replies;
    }
}
