/*
 * Binds users the signed-in user follows to rows with nickname, rank text and a Glide-loaded
 * circular avatar, using a default image when the URL is blank. Every row except the signed-in
 * user's own shows a follow button, selected and labelled from the item's follow state, with
 * clicks routed to a FollowingFollowClickListener that receives this adapter and the item. The
 * view ids carry a following_ prefix, so the row layout must define those ids.
 */
package com.ixvorix.repair.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.my.fragment.MyFollowingListFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.FollowingFollowClickListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.RepairHelper;
import unnamed.UserInfo;
import unnamed.UserSession;

public class MyFollowingListAdapter extends BaseRecyclerViewAdapter<UserInfo>
{

    /**
     * Null until MyFollowingListFragment.createAdapter assigns it right after construction.
     */
    public MyFollowingListFragment fragment;

    public MyFollowingListAdapter(int layoutResId, Context context, List<UserInfo> data)
    {
        super(layoutResId, context, data);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, UserInfo item)
    {
        holder.setText(R.id.following_nickname_tv, item.getNickname());
        holder.setText(R.id.following_rank_tv, item.getRankText());
        CircleImageView headerIV = (CircleImageView) holder.getView(R.id.following_header_iv);

        String url = item.getHeaderUrl();
        if (!RepairHelper.isBlank(url))
        {
            Glide.with(mContext).load(url)
                    .placeholder(R.drawable.default_header_img).into(headerIV);
        }
        else
        {
            // Set directly so that a recycled row does not keep the avatar of a previous user.
            headerIV.setImageResource(R.drawable.default_header_img);
        }

        TextView followButton = (TextView) holder.getView(R.id.following_follow_tv);
        // Rows for the signed-in user get no follow button.
        if (UserSession.getUser().getId() != item.getId())
        {
            followButton.setVisibility(View.VISIBLE);

            // The selected state and the text both follow isFollow, so the button's look and label
            // stay consistent.
            followButton.setSelected(item.isFollow());
            if (item.isFollow())
            {
                followButton.setText(R.string.following);
            }
            else
            {
                followButton.setText(R.string.follow);
            }

            followButton.setOnClickListener(new FollowingFollowClickListener(this, item));
        }
        else
        {
            followButton.setVisibility(View.GONE);
        }

        holder.c = f;
    }

}
