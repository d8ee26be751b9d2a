/*
 * Binds the issue-list row: the title with a resolved marker, the poster's avatar and nickname,
 * brand and series, description, one thumbnail, answer and read counts, and an optional reward
 * line. Unlike the other adapters here, the row layout is fixed, and only the data list is passed
 * in.
 */
package com.ixvorix.repair.ui.issue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.Issue;
import unnamed.RepairHelper;
import unnamed.BasicUserInfo;

public class IssueListAdapter extends BaseRecyclerViewAdapter<Issue>
{
    /**
     * Always uses R.layout.item_issue; callers supply only the context and list.
     */
    public IssueListAdapter(Context context, ArrayList list)
    {
        super(R.layout.item_issue, context, list);
    }

    @Override
    public final void a(BaseViewHolder holder, int position, Issue itemData)
    {
        TextView titleTextView = holder.getView(R.id.item_issue_titleTextView);

        // A closed issue gets the 【已解决】 prefix and a fixed colour; an open one gets the plain
        // title in the theme's colorAccent.
        if (itemData.isClosed())
        {
            holder.a(R.id.item_issue_titleTextView, "【已解决】" + itemData.getTitle());
            titleTextView.setTextColor(Color.parseColor("#ff3baa24"));
        }
        else
        {
            holder.a(R.id.item_issue_titleTextView, itemData.getTitle());
            titleTextView.setTextColor(ContextCompat.getColor(b.getContext(), R.color.colorAccent));
        }

        CircleImageView avatarImageView = holder.getView(R.id.item_issue_avatarImageView);
        BasicUserInfo userInfo2 = itemData.getUserInfo();
        // A missing user still needs both views reset: empty nickname and default avatar, or a
        // recycled row would show the previous poster.
        if (userInfo2 != null)
        {
            holder.a(R.id.item_issue_nicknameTextView, userInfo2.getNickname());
            if (!RepairHelper.isBlank(userInfo2.getHeaderUrl()))
            {
                Glide.with(b.getContext()).load(userInfo2.getHeaderUrl()).placeholder(R.drawable.default_avatar).into(avatarImageView);
            }
            else
            {
                avatarImageView.setImageResource(R.drawable.default_avatar);
            }
        }
        else
        {
            holder.a(R.id.item_issue_nicknameTextView, "");
            avatarImageView.setImageResource(R.drawable.default_avatar);
        }

        // Brand and series are joined with a slash, for example brand A and series X become "A/X".
        holder.a(R.id.brandTextView, itemData.getBrand() + "/" + itemData.getSeries());
        holder.a(R.id.item_issue_contentTextView, itemData.getDescription());

        {
            LinearLayout pictureLayout = holder.getView(R.id.item_issue_picturesLayout);

            // Only the first picture URL is loaded; the layout is hidden when the list is empty so
            // recycled rows drop stale thumbnails.
            if (RepairHelper.isEmptyCollection(itemData.getPictureUrls()))
            {
                pictureLayout.setVisibility(View.GONE);
            }
            else
            {
                pictureLayout.setVisibility(View.VISIBLE);
                ImageView pictureImageView = holder.getView(R.id.item_issue_imageView);
                Glide.with(b.getContext()).load((String) itemData.getPictureUrls().get(0)).into(pictureImageView);
            }
        }

        // The answer count is shown raw, but the read count goes through RepairHelper.formatCount
        // first.
        holder.a(R.id.item_issue_reply, itemData.getCommentTotal() + " 回答");
        holder.a(R.id.item_issue_watch, RepairHelper.formatCount(itemData.getViewTotal()) + " 阅读");
        holder.a(R.id.item_issue_adoptTextView, null);

        // The reward line is shown only for reward issues, and the amount is divided by 100 before
        // the 元 suffix is added.
        if (itemData.isReward())
        {
            holder.getView(R.id.item_issue_amountTextView).setVisibility(View.VISIBLE);
            holder.a(R.id.item_issue_amountTextView, "悬赏：" + (itemData.getRewardAmount() / 100) + "元");
        }
        else
        {
            holder.getView(R.id.item_issue_amountTextView).setVisibility(View.GONE);
        }
        holder.c = f;
    }
}
