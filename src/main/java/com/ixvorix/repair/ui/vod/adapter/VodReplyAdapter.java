/*
 * Binds the replies under one comment. Each row shows one rich-text line naming the reply's author
 * and target user with the reply content, plus the send time and two click targets. Its public
 * fields are filled in by VodCommentAdapter after construction and are reachable through the
 * adapter handed to each click listener.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsavia.widget.activity.BaseActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.CartItemClickListener;
import unnamed.CommentActions;
import unnamed.CommentCallback;
import unnamed.Comment;
import unnamed.CommentReply;
import unnamed.DateUtils;
import unnamed.FooterClickListener;
import unnamed.BasicUserInfo;

public class VodReplyAdapter extends BaseRecyclerViewAdapter
{
    /**
     * 当前 Activity
     */
    public BaseActivity activity;

    public int sourceType;

    public int replyLimit;

    /**
     * 评论
     */
    public Comment comment;

    /**
     * 回复列表回调
     */
    public CommentCallback replyCallback;

    /**
     * 评论更新监听器
     */
    public CommentActions.CommentUpdateListener actionListener;

    public VodReplyAdapter(int layoutResId, Context context, List items)
    {
        super(layoutResId, context, items);
    }

    public VodReplyAdapter()
    {
        super(0, null, null);
        throw null;
    }

    @Override
    public void a(BaseViewHolder holder, int position, Object item)
    {
        CommentReply commentReply = (CommentReply) item;

        // The repair_has_to_user string takes three format arguments in this order: author
        // nickname, target user nickname, reply content.
        String format = mContext.getString(R.string.repair_has_to_user);
        BasicUserInfo user = commentReply.getUser();
        // 用户输入的文本先转义，再拼入 HTML
        String hasToUserName = String.format(format, TextUtils.htmlEncode(String.valueOf(user.getNickname())),
                TextUtils.htmlEncode(String.valueOf(commentReply.getTargetUser().getNickname())),
                TextUtils.htmlEncode(String.valueOf(commentReply.getContent())));
        // String.valueOf turns a null nickname or content into the text null instead of failing,
        // but the reply's user and target user themselves must be non-null.
        holder.a(R.id.comment_value, Html.fromHtml(hasToUserName));

        holder.a(R.id.reply_send_time, DateUtils.format(commentReply.getCtime(), "yyyy-MM-dd HH:mm"));

        // 回复内的点击事件
        TextView replyView = (TextView) holder.getView(R.id.reply_item_view);
        // Both listeners are built on each bind with this adapter and the current reply, so
        // recycled rows act on the reply they now show; 6 and 8 are the codes passed along.
        replyView.setOnClickListener(new CartItemClickListener(6, this, commentReply));

        AppCompatImageView arrowView = (AppCompatImageView) holder.getView(R.id.comment_show_children_view);
        arrowView.setOnClickListener(new FooterClickListener(this, commentReply, 8));
    }
}
