/*
 * Binds each IssueComment row: author avatar and nickname, text, minute-precision time, like
 * count, an optional picture and a nested list of replies. Which click listener each control gets
 * depends on whether the activity's issueDetail is closed and on whether the session user posted
 * the issue. The activity field is read on every bind, so it has to be assigned before the list is
 * shown; it is also handed to each nested IssueReplyAdapter along with its parent comment.
 */
package com.ixvorix.repair.ui.issue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.AdoptClickListener;
import unnamed.AvatarClickListener;
import unnamed.CommentClickListener;
import unnamed.CommentPictureClickListener;
import unnamed.DateUtils;
import unnamed.FooterClickListener;
import unnamed.IssueComment;
import unnamed.LikeClickListener;
import unnamed.NicknameClickListener;
import unnamed.RepairHelper;
import unnamed.ReplyDeleteClickListener;
import unnamed.ReplyEntryClickListener;
import unnamed.BasicUserInfo;
import unnamed.UserSession;

public class IssueCommentAdapter extends BaseRecyclerViewAdapter<IssueComment>
{
    /**
     * Host screen; its issueDetail decides the closed or open handling and the owner check, and it
     * is passed on to every reply adapter.
     */
    public IssueDetailActivity activity;

    /**
     * Each view's state and listener is set again on every call, because a recycled row can still
     * carry the previous comment's pictures, tags and handlers.
     */
    @Override
    public final void a(BaseViewHolder holder, int position, IssueComment itemData)
    {
        BasicUserInfo userInfo = itemData.getUser();
        CircleImageView avatarImageView = holder.getView(R.id.item_comment_avatarImageView);
        // A blank header URL goes straight to the default avatar; otherwise Glide shows the same
        // drawable as a placeholder until the image loads.
        if (!RepairHelper.isBlank(userInfo.getHeaderUrl()))
        {
            Glide.with(b.getContext()).load(userInfo.getHeaderUrl()).placeholder(R.drawable.default_avatar).into(avatarImageView);
        }
        else
        {
            avatarImageView.setImageResource(R.drawable.default_avatar);
        }

        holder.a(R.id.item_comment_nicknameTextView, userInfo.getNickname());
        // Avatar and nickname get separate listener objects built from the same author info.
        avatarImageView.setOnClickListener(new AvatarClickListener(this, userInfo));
        TextView nicknameTextView = holder.getView(R.id.item_comment_nicknameTextView);
        nicknameTextView.setOnClickListener(new NicknameClickListener(this, userInfo));

        holder.a(R.id.item_comment_contentTextView, itemData.getContent());
        holder.a(R.id.item_comment_ctimeTextView, DateUtils.format(itemData.getCtimeTs(), "yyyy-MM-dd HH:mm"));
        // Appending the empty string turns the numeric like count into text.
        holder.a(R.id.item_comment_likeNumTextView, itemData.getLikeNum() + "");
        holder.b(R.id.item_comment_replyTextView, View.VISIBLE);
        holder.b(R.id.item_comment_likeNumTextView, View.VISIBLE);
        TextView likeNumTextView = holder.getView(R.id.item_comment_likeNumTextView);
        // The selected state follows isLike() on each bind, so a recycled row never keeps another
        // comment's liked look.
        likeNumTextView.setSelected(itemData.isLike());

        View replyDeleteTextView = holder.getView(R.id.item_comment_replyDeleteTextView);
        View replyTextView = holder.getView(R.id.item_comment_replyTextView);
        // A closed issue takes one set of listeners, an open one the other. Each branch passes an
        // explicit visibility for the adoption tag so that recycled rows are reset.
        if (activity.issueDetail.isClosed())
        {
            holder.b(R.id.item_comment_replyDeleteTextView, View.GONE);

            if (itemData.isAdopt())
            {
                holder.b(R.id.item_comment_adoptTagImageView, View.VISIBLE);
            }
            else
            {
                holder.b(R.id.item_comment_adoptTagImageView, View.GONE);
            }

            // In a closed issue the reply and like views get entry and adopt handlers, and neither
            // of these is given the comment.
            replyTextView.setOnClickListener(new ReplyEntryClickListener(this));
            likeNumTextView.setOnClickListener(new AdoptClickListener(this));
        }
        else
        {
            holder.b(R.id.item_comment_adoptTagImageView, View.GONE);

            // Despite the name, this is the issue's poster from issueDetail, not the session user.
            BasicUserInfo loginUser = this.activity.issueDetail.getUserInfo();
            // The delete control is offered only when the session user posted the issue; a null
            // poster counts as not the owner.
            if (loginUser != null && UserSession.getUser().getId() == loginUser.getId())
            {
                // The owner's own comment never shows the delete control, even on the owner's
                // issue.
                if (userInfo.getId() == UserSession.getUser().getId())
                {
                    holder.b(R.id.item_comment_replyDeleteTextView, View.GONE);
                }
                else
                {
                    holder.b(R.id.item_comment_replyDeleteTextView, View.VISIBLE);
                    replyDeleteTextView.setOnClickListener(new ReplyDeleteClickListener(this, itemData));
                }
            }
            else
            {
                holder.b(R.id.item_comment_replyDeleteTextView, View.GONE);
            }

            // An open issue wires like and reply to the author and this comment, so the handlers
            // know which item to act on.
            likeNumTextView.setOnClickListener(new LikeClickListener(this, userInfo, itemData));
            replyTextView.setOnClickListener(new CommentClickListener(this, userInfo, itemData));
        }

        AppCompatImageView moreImageView = holder.getView(R.id.item_comment_moreImageView);
        // The more button is wired in both states, with the comment and the fixed value 5.
        moreImageView.setOnClickListener(new FooterClickListener(this, itemData, 5));

        {
            RelativeLayout relativeLayout = holder.getView(R.id.item_comment_pictureLayout);

            // Visibility is set on both branches because RecyclerView rebinds recycled rows, and a
            // row that last showed a picture must hide it again.
            if (RepairHelper.isBlank(itemData.getPictureUrl()))
            {
                relativeLayout.setVisibility(View.GONE);
            }
            else
            {
                relativeLayout.setVisibility(View.VISIBLE);
                ImageView pictureImageView = holder.getView(R.id.item_comment_pictureImageView);
                Glide.with(b.getContext()).load(itemData.getPictureUrl()).into(pictureImageView);
                pictureImageView.setOnClickListener(new CommentPictureClickListener(this, itemData));
            }
        }

        // Replies are shown only when the collection is non-empty; otherwise the nested list is
        // hidden.
        if (!RepairHelper.isEmptyCollection(itemData.getReplies()))
        {
            holder.b(R.id.itemRepliesRecyclerView, View.VISIBLE);
            RecyclerView repliesRecyclerView = holder.getView(R.id.itemRepliesRecyclerView);
            repliesRecyclerView.setLayoutManager(new LinearLayoutManager(b.getContext(), RecyclerView.VERTICAL, false));
            // A new reply adapter and layout manager are built on every bind. The activity goes in
            // both as the superclass Context and as the public field, and comment links the
            // replies to their parent.
            IssueReplyAdapter adapter = new IssueReplyAdapter(R.layout.item_reply, this.activity, itemData.getReplies());
            adapter.activity = this.activity;
            adapter.comment = itemData;
            repliesRecyclerView.setAdapter(adapter);
        }
        else
        {
            holder.b(R.id.itemRepliesRecyclerView, View.GONE);
        }
    }

    public IssueCommentAdapter(int layoutId, Context context, List<IssueComment> list)
    {
        super(layoutId, context, list);
    }
}
