/*
 * Binds one follower row: nickname, rank text, avatar and a follow button. Each bind sets every
 * view it touches on both branches, so a recycled row does not keep values from the user it showed
 * before.
 */
package com.ixvorix.repair.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.user.activity.UserFollowerListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.FollowerClickListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.RepairHelper;
import unnamed.UserInfo;
import unnamed.UserSession;

public class UserFollowerListAdapter extends BaseRecyclerViewAdapter<UserInfo>
{
    /**
     * Set by UserFollowerListActivity.createAdapter after construction; convert does not read it.
     */
    public UserFollowerListActivity activity;

    public UserFollowerListAdapter(final int layoutResId, Context context, List<UserInfo> data)
    {
        super(layoutResId, context, data);
    }

    @Override
    public void convert(BaseViewHolder helper, int position, UserInfo userInfo)
    {
        helper.setText(R.id.user_follower_nickname, userInfo.getNickname());
        helper.setText(R.id.user_follower_rank, userInfo.getRankText());

        CircleImageView avatarView = helper.getView(R.id.user_follower_avatar);
        // A blank header URL sets the default image directly without loading. A non-blank one
        // shows that same image as a placeholder while Glide loads.
        if (!RepairHelper.isBlank(userInfo.getHeaderUrl()))
            Glide.with(mContext).load(userInfo.getHeaderUrl()).placeholder(R.mipmap.user_header).into(avatarView);
        else
            avatarView.setImageResource(R.mipmap.user_header);

        TextView followButton = helper.getView(R.id.user_follower_follow_btn);

        // userId is the signed-in user's id and myId is the row user's. A session with no user
        // throws here.
        long userId = UserSession.getUser().getId();
        long myId = userInfo.getId();
        // The signed-in user's own row gets no follow button. Both branches set visibility because
        // a recycled row may arrive in the other state.
        if (userId != myId)
        {
            followButton.setVisibility(View.VISIBLE);
            followButton.setSelected(userInfo.isFollow());
            followButton.setText(userInfo.isFollow() ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8");
            // A fresh listener on each bind ties the button to this row's userInfo rather than one
            // bound earlier.
            followButton.setOnClickListener(new FollowerClickListener(this, userInfo));
        }
        else
        {
            followButton.setVisibility(View.GONE);
        }

        helper.c = f;
    }
 }
