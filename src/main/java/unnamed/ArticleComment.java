/*
 * Serializable data holder for one comment on an article: its ids, text, time in two forms, the
 * replies under it and the author's user info, all reached through plain getters and setters.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

// 评论信息
public class ArticleComment implements Serializable {
    /**
     * Fixed so serialized comments keep matching this class; getSerialversionuid returns the same
     * literal, so change both together.
     */
    private static final long serialVersionUID = -5100469988710879454L;

    private int articleId;

    private String content;

    //评论时间(格式化)
    private String ctime;

    //评论时间(时间戳)
    private long ctimeTs;

    private int id;

    /**
     * The setter stores the given list itself, not a copy; null until set.
     */
    private List<ArticleReply> replies;

    private BasicUserInfo user;

    public static long getSerialversionuid() {
        return -5100469988710879454L;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public long getCtimeTs() {
        return ctimeTs;
    }

    public int getId() {
        return id;
    }

    public List<ArticleReply> getReplies() {
        return replies;
    }

    public BasicUserInfo getUser() {
        return user;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setCtimeTs(long ctimeTs) {
        this.ctimeTs = ctimeTs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReplies(List<ArticleReply> replies) {
        this.replies = replies;
    }

    public void setUser(BasicUserInfo user) {
        this.user = user;
    }
}
