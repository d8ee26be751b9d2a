/*
 * Binds course comments. Each row shows the author, send time, star rating and content and, when
 * present, a nested list of replies. The adapter starts with an empty list and keeps the activity,
 * source type, callbacks and update listener it is given. It passes all but the comment callback
 * to a VodReplyAdapter that it builds for each comment with replies. The avatar, nickname, reply
 * button and expand arrow each get a listener tied to the current comment or its author.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.activity.BaseActivity;
import com.ralsavia.widget.ratingstar.RatingStarView;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentActions;
import unnamed.CommentCallback;
import unnamed.VodCommentReplyClickListener;
import unnamed.CommentLikeListener;
import unnamed.CommentReply;
import unnamed.Comment;
import unnamed.DateUtils;
import unnamed.FooterClickListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.RepairHelper;
import unnamed.BasicUserInfo;
import unnamed.NicknameClickListener;

public class VodCommentAdapter extends BaseRecyclerViewAdapter
{
    public final BaseActivity activity;

    public final int sourceType;

    /**
     * Fixed at 100 in the constructor and copied into every reply adapter.
     */
    public final int replyLimit;

    public final CommentCallback commentCallback;

    /**
     * Passed on to each nested reply adapter rather than used by the comment rows themselves.
     */
    public final CommentCallback replyCallback;

    public final CommentActions.CommentUpdateListener actionListener;

    /**
     * 构造函数
     * 
     * @param activity
     * @param sourceType
     */
    public VodCommentAdapter(BaseActivity activity, int sourceType, CommentCallback commentCallback, CommentCallback replyCallback,
            CommentActions.CommentUpdateListener actionListener)
    {
        super(R.layout.course_comment_item_layout, activity, new ArrayList<Comment>(0));
        this.activity = activity;
        this.sourceType = sourceType;
        this.commentCallback = commentCallback;
        this.replyCallback = replyCallback;
        this.replyLimit = 100;
        this.actionListener = actionListener;
    }

    /**
     * 如果更新items时要重新加载数据，需要更新此方法
     * 
     * @param holder
     * @param position
     * @param item
     */
    @Override
    public void a(BaseViewHolder holder, int position, Object item)
    {
        Comment comment = (Comment) item;
        // The comment must carry a user, since its nickname and header URL are read without a null
        // check.
        BasicUserInfo user = comment.getUser();

        holder.a(R.id.nickname, user.getNickname());

        holder.a(R.id.send_time, DateUtils.format(comment.getCtime(), "yyyy-MM-dd HH:mm"));

        holder.a(R.id.content, comment.getContent());

        RatingStarView starView = (RatingStarView) holder.getView(R.id.ratingStarView);
        // The cast to float comes before the division, so the stored star value is read in tenths:
        // 45 becomes 4.5 stars and 50 becomes 5.0.
        float rating = (float) comment.getStarValue() / 10;
        starView.setRating(rating);
        starView.setVisibility(View.VISIBLE);

        CircleImageView avatarView = (CircleImageView) holder.getView(R.id.avatar);

        // A blank header URL shows the default photo; otherwise Glide loads the URL with that
        // photo as placeholder.
        if (!RepairHelper.isBlank(user.getHeaderUrl()))
        {
            ((RequestBuilder) Glide.with(b.getContext())
                    .load(user.getHeaderUrl())
                    .placeholder(R.drawable.user_head_photo))
                    .into(avatarView);
        }
        else
        {
            avatarView.setImageResource(R.drawable.user_head_photo);
        }

        // 头像的点击事件
        avatarView.setOnClickListener(new CommentLikeListener(this, user));

        // 昵称
        TextView nicknameText = (TextView) holder.getView(R.id.nickname);
        nicknameText.setOnClickListener(new NicknameClickListener(this, user));

        // 回复的点击事件
        TextView replyView = (TextView) holder.getView(R.id.reply_view);
        replyView.setOnClickListener(new VodCommentReplyClickListener(this, user, comment));

        // 下拉
        AppCompatImageView arrowView = (AppCompatImageView) holder.getView(R.id.show_children_view);
        // The expand arrow's listener gets this adapter, the comment and the code 7, while the
        // reply adapter passes 8 for its own arrow.
        arrowView.setOnClickListener(new FooterClickListener(this, comment, 7));

        // Replies are shown only when the list is non-empty. Otherwise the reply list view is
        // hidden, so a recycled row does not show another comment's replies.
        if (!RepairHelper.isEmptyCollection(comment.getReplies()))
        {
            holder.b(R.id.replyListView, View.VISIBLE);

            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.replyListView);
            // A new layout manager and a new VodReplyAdapter are set on each bind, so the nested
            // list always reflects the current comment's replies.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            List<CommentReply> replyList = comment.getReplies();
            VodReplyAdapter replyAdapter = new VodReplyAdapter(R.layout.course_reply_item_layout, activity, replyList);
            // The reply adapter's fields are filled before setAdapter, so they are in place before
            // any reply row is bound.
            replyAdapter.activity = activity;
            replyAdapter.sourceType = sourceType;
            replyAdapter.replyLimit = replyLimit;

            // 得到评论对象
            replyAdapter.comment = comment;
            replyAdapter.replyCallback = replyCallback;
            replyAdapter.actionListener = actionListener;
            recyclerView.setAdapter(replyAdapter);
        }
        else
        {
            holder.b(R.id.replyListView, View.GONE);
        }
    }
}
