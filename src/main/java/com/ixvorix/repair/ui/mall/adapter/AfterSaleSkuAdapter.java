/*
 * Lists the SKUs of one after-sale request with picture, name, spec and count. A per-SKU refund is
 * shown only when the detail in afterSaleOrder has succeeded and is not an exchange.
 * afterSaleOrder is a public field set from outside. While it is null every refund label stays
 * hidden, and a change to it takes effect only on the next bind.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;
import java.util.Objects;

import unnamed.AfterSaleOrderDetail;
import unnamed.AfterSaleSku;
import unnamed.AfterSaleType;

/**
 * 售后详情中SKU列表的适配器
 */
public class AfterSaleSkuAdapter extends BaseRecyclerViewAdapter {

    /**
     * Read by a on every bind and checked with Objects.nonNull first, so a null value simply hides
     * the refunds.
     */
    public AfterSaleOrderDetail afterSaleOrder;

    // Always fails; instances are built with the layout, context and data constructor.
    public AfterSaleSkuAdapter() {
        super(0, null, null);
        throw null;
    }

    @Override
    public final void a(BaseViewHolder holder, int position, Object o) {
        AfterSaleSku sku = (AfterSaleSku) o;
        ImageView imgView = ((ImageView) holder.getView(R.id.iv_img));
        // An empty URL falls back to the default drawable, which also replaces any picture left in
        // a recycled view.
        if (!TextUtils.isEmpty(sku.getGoodsPictureUrl())) {
            Glide.with(this.mContext).load(sku.getGoodsPictureUrl()).into(imgView);
        } else {
            imgView.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.mipmap.ic_default_img));
        }

        holder.a(R.id.tv_goods_name, sku.getGoodsName());
        holder.a(R.id.tv_sku_desc, sku.getGoodsSkuName());
        holder.a(R.id.tv_goods_num, this.mContext.getString(R.string.s_after_sale_goods_num, sku.getAfterSaleNum()));

        // The refund is hidden in both the exchange case and the not-succeeded case, so a recycled
        // row never keeps an old amount.
        if (Objects.nonNull(afterSaleOrder) && afterSaleOrder.isAfterSaleSucceed()) {
            if (AfterSaleType.EXCHANGE_GOODS.isSelf(afterSaleOrder.getType())) {
                holder.b(R.id.tv_refund, View.GONE);
            } else {
                // The refund is getRefundFee divided by 100 as a double, so 305 shows as 3.05 in
                // f_after_sale_refund.
                holder.a(R.id.tv_refund, this.mContext.getString(R.string.f_after_sale_refund, String.valueOf(sku.getRefundFee() * 1.0 / 100)));
                holder.b(R.id.tv_refund, View.VISIBLE);
            }
        } else {
            holder.b(R.id.tv_refund, View.GONE);
        }
        // With an e.size() of 3, the bottom divider is hidden only at position 2 and shown at 0
        // and 1.
        holder.b(R.id.fl_divider_bottom, position == (e.size() - 1) ? View.GONE : View.VISIBLE);
    }

    public AfterSaleSkuAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }
}
