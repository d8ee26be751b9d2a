/*
 * Binds each repair-case comment row: the author's name, the time and the text, an avatar loaded
 * through Glide or a default image, and click handlers for the avatar, the name, thumbs-up and the
 * comment icon. When the comment has replies, the row also shows a nested vertical list driven by
 * RepairReplyAdapter. The activity set on this adapter is handed to each nested reply adapter.
 * Each reply adapter also receives the comment it belongs to, so reply rows can act on their
 * parent comment.
 */
package com.ixvorix.repair.ui.reapircase.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.CommentActions;
import unnamed.AvatarClickListener;
import unnamed.CartItemClickListener;
import unnamed.DateUtils;
import com.bumptech.glide.RequestBuilder;
import unnamed.NicknameClickListener;
import unnamed.RepairCaseComment;
import unnamed.RepairHelper;
import unnamed.ReplyButtonClickListener;
import unnamed.BasicUserInfo;

public class RepairCaseCommentAdapter extends BaseRecyclerViewAdapter<RepairCaseComment>
{

    /**
     * Detail screen that hosts the list. It is passed on to each nested RepairReplyAdapter, so it
     * should be assigned before binding, or the reply adapters receive null.
     */
    public RepairCaseDetailActivity activity;

    public CommentActions.CommentUpdateListener commentListener;

    public RepairCaseCommentAdapter()
    {
        super(0, (Context) null, null);
        throw null;
    }

    @Override
    public final void a(BaseViewHolder holder, int position, RepairCaseComment item)
    {
        // getUser() is dereferenced without a check, so every comment is expected to carry a user.
        BasicUserInfo userInfo = item.getUser();

        // 用户
        holder.a(R.id.tv_username, userInfo.getNickname());

        // 评论时间
        String commentTime = DateUtils.format(item.getCtimeTs(), "yyyy-MM-dd HH:mm");
        holder.a(R.id.tv_comment_time, commentTime);

        // 评论内容
        holder.a(R.id.tv_comment_content, item.getContent());

        // 头像
        CircleImageView avatarIV = holder.getView(R.id.iv_comment_avatar);
        // A blank header URL falls back to the bundled default image. Otherwise Glide shows the
        // same default as a placeholder while the URL loads.
        if (RepairHelper.isBlank(userInfo.getHeaderUrl()))
        {
            avatarIV.setImageResource(R.mipmap.default_img);
        }
        else
        {
            RequestBuilder imageRequestBuilder = (RequestBuilder) Glide.with(b.getContext())
                .load(userInfo.getHeaderUrl())
                .placeholder(R.mipmap.default_img);
            imageRequestBuilder.into(avatarIV);

        }

        // 点击头像
        avatarIV.setOnClickListener(new AvatarClickListener(this, userInfo));

        // 点击用户
        holder.getView(R.id.tv_username).setOnClickListener(new NicknameClickListener(this, userInfo));

        // 点赞
        holder.getView(R.id.tv_comment_thumbsup).setOnClickListener(new ReplyButtonClickListener(this, userInfo, item));

        // 评论
        AppCompatImageView commentIV = holder.getView(R.id.iv_comment);
        commentIV.setOnClickListener(new CartItemClickListener(4, this, item));

        // Rows are recycled, so the reply area is hidden explicitly for comments without replies.
        // Otherwise a row reused from a comment that had replies would keep showing them.
        if (RepairHelper.isEmptyCollection(item.getReplies()))
        {
            holder.b(R.id.rv_layout, View.GONE);
        }
        else
        {
            holder.b(R.id.rv_layout, View.VISIBLE);

            RecyclerView replyRV = holder.getView(R.id.rv_layout);
            // A new layout manager and a new reply adapter are built on every bind, so the nested
            // list shows this item's replies and not those of the row's previous comment.
            replyRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            RepairReplyAdapter replyAdapter = new RepairReplyAdapter(R.layout.item_repair_case_comment_reply_child,
                this.activity, item.getReplies());
            // The activity is assigned again and the parent comment is attached, so reply rows can
            // reach both.
            replyAdapter.activity = this.activity;
            replyAdapter.comment = item;

            replyRV.setAdapter(replyAdapter);
        }

    }

    public RepairCaseCommentAdapter(int layoutId, Context context, List<RepairCaseComment> list)
    {
        super(layoutId, context, list);
    }

}
