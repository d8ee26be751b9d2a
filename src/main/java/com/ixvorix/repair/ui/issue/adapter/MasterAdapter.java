/*
 * Binds one ranked user per row: ranking, nickname, rank text, a VIP badge, answer, adopted and
 * liked totals, and the avatar with a default fallback.
 */
package com.ixvorix.repair.ui.issue.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.RepairHelper;
import unnamed.UserInfo;

public class MasterAdapter extends BaseRecyclerViewAdapter<UserInfo>
{
    @Override
    public final void a(BaseViewHolder holder, int position, UserInfo itemData)
    {
        // Rankings below 10 get two leading spaces so single digits line up with two-digit ones: 7
        // becomes "  7", and 12 stays "12".
        if (itemData.getRanking() < 10)
        {
            holder.a(R.id.item_master_rankingTextView, "  " + itemData.getRanking());
        }
        else
        {
            holder.a(R.id.item_master_rankingTextView, itemData.getRanking() + "");
        }

        holder.a(R.id.item_master_nicknameTextView, itemData.getNickname());
        holder.a(R.id.item_master_rankTextView, itemData.getRankText());

        // The badge is shown or hidden on every bind, so recycled rows never keep another user's
        // VIP status.
        if (itemData.isVip())
        {
            holder.getView(R.id.item_master_vipImageView).setVisibility(View.VISIBLE);
        }
        else
        {
            holder.getView(R.id.item_master_vipImageView).setVisibility(View.GONE);
        }

        // Each total is turned into text by appending the empty string.
        holder.a(R.id.item_master_answerNumTextView, itemData.getCommentTotal() + "");
        holder.a(R.id.item_master_adopNumTextView, itemData.getAdoptedTotal() + "");
        holder.a(R.id.item_master_likeNumTextView, itemData.getLikedTotal() + "");

        CircleImageView avatarImageView = holder.getView(R.id.item_master_avatarImageView);
        // A blank header URL uses the default avatar directly; otherwise Glide shows it as the
        // placeholder while the image loads.
        if (!RepairHelper.isBlank(itemData.getHeaderUrl()))
        {
            Glide.with(b.getContext()).load(itemData.getHeaderUrl()).placeholder(R.drawable.default_avatar).into(avatarImageView);
        }
        else
        {
            avatarImageView.setImageResource(R.drawable.default_avatar);
        }
        holder.c = f;
    }

    public MasterAdapter(int layoutId, Context context, List<UserInfo> list)
    {
        super(layoutId, context, list);
    }
}
