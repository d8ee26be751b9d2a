/*
 * Binds the replies under one comment. Each row renders the sender, the recipient and the content
 * through a string resource parsed as HTML, shows the reply time, and wires reply and delete
 * actions. The activity and parent comment fields are filled in by the comment adapter after
 * construction.
 */
package com.ixvorix.repair.ui.reapircase.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;

import java.util.List;

import unnamed.RepairCaseReply;
import unnamed.DateUtils;
import unnamed.FooterClickListener;
import unnamed.RepairCaseComment;
import unnamed.ReplyActionListener;

public class RepairReplyAdapter extends BaseRecyclerViewAdapter<RepairCaseReply>
{

    public RepairCaseDetailActivity activity;

    /**
     * Parent comment of these replies, set by the comment adapter when it builds this adapter.
     */
    public RepairCaseComment comment;

    public RepairReplyAdapter()
    {
        super(0, (Context) null, null);
        throw null;
    }

    @Override
    public final void a(BaseViewHolder holder, int position, RepairCaseReply item)
    {
        // Each value is HTML-escaped before being inserted into the resource template. Characters
        // such as < or & in a nickname or message then display literally once Html.fromHtml parses
        // the whole string, while markup in the template itself still applies. getUser and
        // getToUser are dereferenced unchecked.
        String replyContent = String.format(mContext.getString(R.string.repair_case_comment_reply),
            htmlText(item.getUser().getNickname()),
            htmlText(item.getToUser().getNickname()),
            htmlText(item.getContent()));

        holder.a(R.id.tv_comment_reply_child, Html.fromHtml(replyContent));

        holder.a(R.id.tv_comment_reply_child_time, DateUtils.format(item.getCtime(), "yyyy-MM-dd HH:mm"));
        holder.getView(R.id.tv_comment_reply).setOnClickListener(new ReplyActionListener(this, item));
        holder.getView(R.id.iv_del).setOnClickListener(new FooterClickListener(this, item, 6));
    }

    /**
     * String.valueOf turns a null value into the text null instead of throwing.
     */
    private static String htmlText(Object value)
    {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    public RepairReplyAdapter(int layoutId, Context context, List<RepairCaseReply> list)
    {
        super(layoutId, context, list);
    }

}
