/*
 * Binds the replies under one comment, each as an HTML line built from the replyHtmlFormat string
 * with the replier's nickname, the addressee's nickname and the reply text, plus its time. The
 * activity and comment fields are assigned by the comment adapter after construction, so the reply
 * and delete listeners created here can reach them through this adapter.
 */
package com.ixvorix.repair.ui.issue.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;

import java.util.List;

import unnamed.DateUtils;
import unnamed.IssueComment;
import unnamed.IssueReply;
import unnamed.CartItemClickListener;
import unnamed.ReplyUserClickListener;

public class IssueReplyAdapter extends BaseRecyclerViewAdapter<IssueReply>
{
    /**
     * Set by the comment adapter after construction; it is null until then.
     */
    public IssueDetailActivity activity;

    /**
     * The comment that owns these replies, assigned along with activity.
     */
    public IssueComment comment;

    @Override
    public final void a(BaseViewHolder holder, int position, IssueReply itemData)
    {
        // All three user-supplied values are escaped before they go into the format, so only the
        // resource string's own markup reaches Html.fromHtml.
        holder.a(R.id.item_reply_contentTextView, Html
                .fromHtml(String.format(b.getContext().getString(R.string.replyHtmlFormat), htmlEncode(itemData.getUser().getNickname()), htmlEncode(itemData.getToUser().getNickname()), htmlEncode(itemData.getContent()))));
        holder.a(R.id.item_reply_ctimeTextView, DateUtils.format(itemData.getCtime(), "yyyy-MM-dd HH:mm"));

        TextView replyTextView = holder.getView(R.id.item_reply_replyTextView);
        replyTextView.setOnClickListener(new ReplyUserClickListener(this, itemData));

        AppCompatImageView deleteImageView = holder.getView(R.id.item_reply_deleteImageView);
        // The delete icon gets a CartItemClickListener with the value 3, this adapter and the
        // reply.
        deleteImageView.setOnClickListener(new CartItemClickListener(3, this, itemData));
    }

    // user text must not be interpreted as markup by Html.fromHtml
    private static String htmlEncode(String text)
    {
        // Null comes back unchanged instead of being passed to TextUtils.htmlEncode.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    public IssueReplyAdapter(int layoutId, Context context, List<IssueReply> list)
    {
        super(layoutId, context, list);
    }
}
