/*
 * Binds each AfterSaleGoods to a selectable row. The check image is selected when selectedIds
 * contains the goods id, and the row shows picture, name, spec and the count from getGoodsNum in
 * s_after_sale_remain_num.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.HashSet;
import java.util.List;

import unnamed.AfterSaleGoods;

public class AfterSaleSkuSelectAdapter extends BaseRecyclerViewAdapter {

    /**
     * Raw set of goods ids. It must be non-null before the first bind, and edits to it show only
     * after the rows are rebound.
     */
    public HashSet selectedIds;

    @Override
    public final void a(BaseViewHolder holder, int position, Object o) {
        AfterSaleGoods goods = (AfterSaleGoods) o;

        ImageView selectImage = ((ImageView) holder.getView(R.id.iv_select));
        // contains uses equals, so stored ids must be the same boxed type that getId returns: an
        // Integer 7 does not match a Long 7.
        selectImage.setSelected(selectedIds.contains(goods.getId()));

        ImageView imageView = ((ImageView) holder.getView(2131296779));
        if (!TextUtils.isEmpty(goods.getGoodsPictureUrl())) {
            Glide.with(this.mContext).load(goods.getGoodsPictureUrl()).into(imageView);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.mipmap.ic_default_img));
        }

        holder.a(2131297806, goods.getGoodsName());
        holder.a(2131297808, goods.getGoodsSkuName());
        holder.a(2131297807, this.mContext.getString(R.string.s_after_sale_remain_num, goods.getGoodsNum()));
        // Copies f into holder.c on every bind.
        holder.c = f;
    }

    public AfterSaleSkuSelectAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }
}
