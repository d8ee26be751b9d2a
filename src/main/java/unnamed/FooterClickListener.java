/*
 * Dispatches a footer click by type. Type 0 cancels an after-sale order. Types 1, 2, 5, 6, 7 and 8
 * open the report menu for an article comment, article reply, issue comment, repair-case reply,
 * video comment or video reply. The adapter and item must be the classes the type expects, or the
 * casts throw ClassCastException, and any other type does nothing.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.article.adapter.ArticleCommentAdapter;
import com.ixvorix.repair.ui.article.adapter.ArticleReplyAdapter;
import com.ixvorix.repair.ui.issue.adapter.IssueCommentAdapter;
import com.ixvorix.repair.ui.mall.adapter.AfterSaleOrderSectionAdapter;
import com.ixvorix.repair.ui.reapircase.adapter.RepairReplyAdapter;
import com.ixvorix.repair.ui.vod.adapter.VodCommentAdapter;
import com.ixvorix.repair.ui.vod.adapter.VodReplyAdapter;

/**
 * 评论、回复右侧的“更多”：举报或拉黑；售后列表的“取消售后”
 */
public final class FooterClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int type;

    public FooterClickListener(Object adapter, Object item, int type) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
    }

    /**
     * 文章的评论者只带简要信息
     */
    public static BasicUserInfo toUserInfo(UserBrief brief) {
        // Copies only id and nickname into a new BasicUserInfo; its other fields keep their
        // defaults.
        BasicUserInfo user = new BasicUserInfo();
        user.setId(brief.getId());
        user.setNickname(brief.getNickname());
        return user;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AfterSaleOrderSectionAdapter.handleFooterCancel((AfterSaleOrderSectionAdapter) adapter, (AfterSaleOrder) item, v);
                break;
            case 1: {
                ArticleCommentAdapter commentAdapter = (ArticleCommentAdapter) adapter;
                ArticleComment comment = (ArticleComment) item;
                // Article and issue cases use a fixed comment-callback value and pass the
                // adapter's activity as both host and listener.
                CommentActions.showReportMenu(commentAdapter.activity, CommentCallback.ARTICLE_COMMENT.getValue(),
                        comment.getId(), comment.getUser(), commentAdapter.activity);
                break;
            }
            case 2: {
                ArticleReplyAdapter replyAdapter = (ArticleReplyAdapter) adapter;
                ArticleReply reply = (ArticleReply) item;
                // Article replies carry a UserBrief rather than full user info, so it is converted
                // before being passed.
                CommentActions.showReportMenu(replyAdapter.activity, CommentCallback.ARTICLE_REPLY.getValue(),
                        reply.getId(), toUserInfo(reply.getUser()), replyAdapter.activity);
                break;
            }
            case 5: {
                IssueCommentAdapter commentAdapter = (IssueCommentAdapter) adapter;
                IssueComment comment = (IssueComment) item;
                CommentActions.showReportMenu(commentAdapter.activity, CommentCallback.ISSUE_COMMENT.getValue(),
                        comment.getId(), comment.getUser(), commentAdapter.activity);
                break;
            }
            case 6: {
                RepairReplyAdapter replyAdapter = (RepairReplyAdapter) adapter;
                RepairCaseReply reply = (RepairCaseReply) item;
                CommentActions.showReportMenu(replyAdapter.activity, CommentCallback.REPAIR_CASE_REPLY.getValue(),
                        reply.getId(), reply.getUser(), replyAdapter.activity);
                break;
            }
            case 7: {
                VodCommentAdapter commentAdapter = (VodCommentAdapter) adapter;
                Comment comment = (Comment) item;
                // The video cases take the callback value and the action listener from the adapter
                // rather than using fixed values and the activity.
                CommentActions.showReportMenu(commentAdapter.activity, commentAdapter.commentCallback.getValue(),
                        comment.getId(), comment.getUser(), commentAdapter.actionListener);
                break;
            }
            case 8: {
                VodReplyAdapter replyAdapter = (VodReplyAdapter) adapter;
                CommentReply reply = (CommentReply) item;
                CommentActions.showReportMenu(replyAdapter.activity, replyAdapter.replyCallback.getValue(),
                        reply.getId(), reply.getUser(), replyAdapter.actionListener);
                break;
            }
            // Types 3 and 4 also land here and do nothing.
            default:
                break;
        }
    }
}
