/*
 * Binds friend entries to rows with nickname, rank text, a VIP badge shown only for VIP friends, a
 * Glide-loaded circular avatar with a default fallback, and the creation time as "yyyy-MM-dd
 * HH:mm". The row layout is fixed to my_friend_item inside the constructor.
 */
package com.ixvorix.repair.ui.my.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.DateUtils;
import unnamed.FriendInfo;
import com.bumptech.glide.RequestBuilder;
import unnamed.RepairHelper;

public class MyFriendListAdapter extends BaseRecyclerViewAdapter<FriendInfo>
{

    /**
     * Unlike the other adapters here, the caller passes only a context and the data; the layout is
     * chosen inside.
     */
    public MyFriendListAdapter(Context context, ArrayList<FriendInfo> data)
    {
        super(R.layout.my_friend_item, context, data);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, FriendInfo item)
    {
        holder.setText(R.id.friend_nickname_tv, item.getNickname());
        holder.setText(R.id.friend_rank_tv, item.getRankText());
        // Both branches set visibility, so a recycled row never keeps the badge of a previous VIP
        // friend.
        if (item.isVip())
        {
            holder.setVisibility(R.id.vip_iv, View.VISIBLE);
        }
        else
        {
            holder.setVisibility(R.id.vip_iv, View.GONE);
        }

        CircleImageView headerIV = (CircleImageView) holder.getView(R.id.friend_header_iv);

        String url = item.getHeaderUrl();
        if (!RepairHelper.isBlank(url))
        {
            Glide.with(mContext).load(url)
                    .placeholder(R.drawable.default_header_img).into(headerIV);
        }
        else
        {
            // Blank URLs skip Glide and show the default avatar directly.
            headerIV.setImageResource(R.drawable.default_header_img);
        }

        String time = DateUtils.format(item.getCtime(), "yyyy-MM-dd HH:mm");
        holder.setText(R.id.friend_time_tv, time);

        holder.c = f;
    }

}
