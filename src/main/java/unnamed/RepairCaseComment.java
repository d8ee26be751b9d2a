/*
 * Serializable comment on a repair case, with its author, text, creation timestamp and nested
 * replies. Only the reply list can be changed after loading.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 维修案例的评论
 */
public class RepairCaseComment implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private BasicUserInfo user;

    private String content;

    private long ctimeTs;

    private List<RepairCaseReply> replies;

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

    public List<RepairCaseReply> getReplies() {
        return replies;
    }

    /**
     * Swaps in a new list reference, so code still holding the old list keeps the old contents.
     */
    public void setReplies(List<RepairCaseReply> replies) {
        this.replies = replies;
    }
}
