/*
 * Binds learning-ranking rows. Each row shows its 1-based rank, the user's nickname, rank text,
 * VIP mark and avatar, and the ranked duration as formatted by RepairHelper.getDurationBreakdown.
 * Rows whose item has no user are still bound, with cleared text, a hidden VIP mark and the
 * default avatar.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.RequestBuilder;
import unnamed.RankingItem;
import unnamed.RepairHelper;
import unnamed.BasicUserInfo;

public class LearnRankingAdapter extends BaseRecyclerViewAdapter
{

    /**
     * 构造函数
     * 
     * @param layoutResId
     * @param context
     */
    public LearnRankingAdapter(int layoutResId, Context context, List items)
    {
        super(layoutResId, context, items);
    }

    /**
     * 构造函数
     * 
     */
    public LearnRankingAdapter()
    {
        super(0, null, null);
        throw null;
    }

    @Override
    public void a(BaseViewHolder holder, int position, Object item)
    {
        RankingItem rankItem = (RankingItem) item;

        // The rank is the list position plus one, so the item at position 0 shows 1; the number is
        // turned into a string before binding.
        holder.a(R.id.ranking_index, position + 1 + "");

        CircleImageView avatarView = (CircleImageView) holder.getView(R.id.profile_image);

        BasicUserInfo user = rankItem.getUser();
        if (null != user)
        {
            holder.a(R.id.learn_ranking_nickname, user.getNickname());

            holder.a(R.id.learn_ranking_text, user.getRankText());

            // The VIP mark is set visible or gone on every bind, so a recycled row does not keep
            // the previous user's mark.
            holder.getView(R.id.vip).setVisibility(user.isVip() ? View.VISIBLE : View.GONE);

            // A blank header URL falls back to the default photo, which also serves as Glide's
            // placeholder while a real avatar loads.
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
        }
        else
        {
            // With no user, every field is reset to empty or default, so no earlier row's data
            // remains.
            holder.a(R.id.learn_ranking_nickname, "");

            holder.a(R.id.learn_ranking_text, "");

            holder.getView(R.id.vip).setVisibility(View.GONE);

            avatarView.setImageResource(R.drawable.user_head_photo);
        }

        holder.a(R.id.learn_ranking_value, RepairHelper.getDurationBreakdown(rankItem.getDuration()));

        holder.c = f;
    }
}
