/*
 * Binds one article comment per row: author nickname, the comment time, the text and an avatar
 * loaded with Glide (the default avatar is the placeholder and the fallback). Each bind attaches
 * new click listeners for avatar, nickname, reply and report, each given this adapter and the
 * row's user or comment. When a comment has replies, its nested list gets its own
 * ArticleReplyAdapter. The activity field is read during binding and passed to every nested
 * adapter, so its value at bind time is what those adapters get.
 */
package com.ixvorix.repair.ui.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.article.activity.ArticleDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.CommentActions;
import unnamed.ArticleComment;
import unnamed.AvatarClickListener;
import unnamed.CommentReplyListener;
import unnamed.DateUtils;
import unnamed.FooterClickListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.NicknameClickListener;
import unnamed.RepairHelper;
import unnamed.BasicUserInfo;

/**
 * 文章评论适配器
 *
 */
public class ArticleCommentAdapter extends BaseRecyclerViewAdapter<ArticleComment> {

    /**
     * Passed to each nested reply adapter, both through the constructor and by assigning the
     * field.
     */
    public ArticleDetailActivity activity;

    public CommentActions.CommentUpdateListener commentUpdateListener;

    public ArticleCommentAdapter() {
        super(0, null, null);
        throw null;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position, ArticleComment comment) {
        BasicUserInfo user = comment.getUser();

        holder.setText(R.id.user_nickname, user.getNickname());
        // The timestamp is shown to the minute, as year-month-day hour:minute.
        holder.setText(R.id.user_opdate, DateUtils.format(comment.getCtimeTs(), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.repair_content, comment.getContent());

        CircleImageView imageView = holder.getView(R.id.header_img);
        // The blank-URL branch sets the default image explicitly because row views are recycled,
        // and an earlier row's avatar would otherwise stay visible.
        if (!RepairHelper.isBlank(user.getHeaderUrl())) {
            ((RequestBuilder) Glide.with(mInflater.getContext())
                    .load(user.getHeaderUrl())
                    .placeholder(R.drawable.icon_def_avatar)).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.icon_def_avatar);
        }

        // New listeners on every bind capture this row's user and replace those left on a recycled
        // view.
        imageView.setOnClickListener(new AvatarClickListener(this, user));

        TextView userNicknameView = holder.getView(R.id.user_nickname);
        userNicknameView.setOnClickListener(new NicknameClickListener(this, user));

        TextView replyView = holder.getView(R.id.repair_reply);
        replyView.setOnClickListener(new CommentReplyListener(this, user, comment));

        AppCompatImageView txtReportView = holder.getView(R.id.txt_report);
        // The tag 1 marks a comment report; ArticleReplyAdapter passes 2 for reply reports.
        txtReportView.setOnClickListener(new FooterClickListener(this, comment, 1));

        if (RepairHelper.isEmptyCollection(comment.getReplies())) {
            // With no replies the nested list is hidden, so a recycled row does not show another
            // comment's replies.
            holder.setVisibility(R.id.comment_reply_list, View.GONE);

        } else {
            holder.setVisibility(R.id.comment_reply_list, View.VISIBLE);

            RecyclerView replyListView = holder.getView(R.id.comment_reply_list);
            // A new layout manager and adapter are built on every bind of a comment that has
            // replies.
            replyListView.setLayoutManager(new LinearLayoutManager(mContext,
                                                                   LinearLayoutManager.VERTICAL,
                                                                   false));
            ArticleReplyAdapter adapter = new ArticleReplyAdapter(R.layout.article_reply_item,
                                                                  activity,
                                                                  comment.getReplies());
            adapter.activity = activity;
            // The nested adapter keeps the parent comment as well as the list of its replies.
            adapter.comment = comment;
            replyListView.setAdapter(adapter);
        }
    }

    public ArticleCommentAdapter(int layoutId, Context context, List list) {
        super(layoutId, context, list);
    }
}
