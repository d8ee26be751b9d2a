/*
 * Shows each reply as one styled line. The template string reply_info is filled with the replier's
 * nickname, the target user's nickname and the reply text, and the result is parsed with
 * Html.fromHtml. The time is formatted to the minute. Reply and report listeners are attached for
 * the row's reply. The parent adapter sets activity and comment after constructing this adapter.
 */
package com.ixvorix.repair.ui.article.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.article.activity.ArticleDetailActivity;

import java.util.List;

import unnamed.ArticleComment;
import unnamed.ArticleReply;
import unnamed.DateUtils;
import unnamed.FooterClickListener;
import unnamed.ReplyClickListener;

/**
 * 评论回复适配器
 *
 */
public class ArticleReplyAdapter extends BaseRecyclerViewAdapter<ArticleReply> {

    public ArticleDetailActivity activity;

    /**
     * The comment these replies belong to, assigned by ArticleCommentAdapter.
     */
    public ArticleComment comment;

    public ArticleReplyAdapter() {
        super(0, null, null);
        throw null;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder holder, int i, ArticleReply reply) {
        // Each value is HTML-escaped before it goes into the template, so text such as "<b>" in a
        // nickname shows literally and Html.fromHtml does not read it as markup.
        String content = String.format(mContext.getString(R.string.reply_info),
                                       htmlEncode(reply.getUser().getNickname()),
                                       htmlEncode(reply.getToUser().getNickname()),
                                       htmlEncode(reply.getContent()));
        holder.setText(R.id.reply_info, Html.fromHtml(content));

        holder.setText(R.id.reply_opdate, DateUtils.format(reply.getCtime(), "yyyy-MM-dd HH:mm"));

        TextView replyView = holder.getView(R.id.reply_reply);
        replyView.setOnClickListener(new ReplyClickListener(this, reply));

        AppCompatImageView txtReportView = holder.getView(R.id.reply_report);
        // The tag 2 marks a reply report, while comment rows pass 1.
        txtReportView.setOnClickListener(new FooterClickListener(this, reply, 2));
    }

    public ArticleReplyAdapter(int layoutId, Context context, List list) {
        super(layoutId, context, list);
    }

    /**
     * A null value stays null, and String.format then prints it as the text "null".
     */
    private static String htmlEncode(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}
