/*
 * Binds each blacklist entry to a row that shows the blocked user's nickname, the time the entry
 * was added (as year-month-day hour:minute) and an avatar. Avatar URLs load through Glide with a
 * portrait placeholder. Each row's remove button gets a BlacklistRemoveListener that holds this
 * adapter and that row's item.
 */
package com.ixvorix.repair.ui.setting.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.setting.activity.AccountBlacklistActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.BlacklistItem;
import unnamed.BlacklistRemoveListener;
import unnamed.DateUtils;
import com.bumptech.glide.RequestBuilder;
import unnamed.RepairHelper;

public class BlacklistListAdapter extends BaseRecyclerViewAdapter
{
    /**
     * Kept so other code can reach the owning activity; the constructor also passes it to the base
     * class as the context.
     */
    public final AccountBlacklistActivity accountActivity;

    public BlacklistListAdapter(AccountBlacklistActivity accountActivity, ArrayList<BlacklistItem> itemList)
    {
        super(R.layout.setting_item_account_blacklist, accountActivity, itemList);
        this.accountActivity = accountActivity;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position, Object item)
    {
        BlacklistItem data = (BlacklistItem) item;
        holder.setText(R.id.item_blacklist_title, data.getUser().getNickname());
        holder.setText(R.id.item_blacklist_info, "添加时间：" + DateUtils.format(data.getCtime(), "yyyy-MM-dd HH:mm"));

        CircleImageView imageView = (CircleImageView) holder.getView(R.id.item_img_header);
        // A blank URL skips Glide and sets the default portrait directly, so the row never loads
        // from an empty address.
        if (!RepairHelper.isBlank(data.getUser().getHeaderUrl()))
        {
            RequestBuilder imageRequestBuilder = Glide.with(mContext).load(data.getUser().getHeaderUrl()).placeholder(R.drawable.ic_portrait);
            imageRequestBuilder.into(imageView);
        }
        else
        {
            imageView.setImageResource(R.drawable.ic_portrait);
        }

        TextView removeTxt = (TextView) holder.getView(R.id.item_btn_remove_blacklist);
        // A new listener is attached on every bind, so a recycled row always removes its current
        // item and not a previous one.
        removeTxt.setOnClickListener(new BlacklistRemoveListener(this, data));
    }
}
