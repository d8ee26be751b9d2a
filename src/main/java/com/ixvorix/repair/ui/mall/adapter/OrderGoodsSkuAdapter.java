/*
 * Binds the goods lines of an order with a cover or the default cover, the name, spec text, price
 * and quantity. A divider is hidden on the last line, an optional description shows only when
 * present, and an after-sale button is added. The button is visible only when the goods allow
 * after-sale, and its click listener is built from this adapter and the row's goods.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.AfterSaleClickListener;
import unnamed.AfterSaleGoods;
import unnamed.OrderAfterSaleListener;

/**
 * 订单商品SKUAdapter
 */
public class OrderGoodsSkuAdapter extends BaseRecyclerViewAdapter
{
    /**
     * The constructor does not set this, so it stays null until a caller assigns it.
     */
    public OrderAfterSaleListener callback;

    /**
     * 构造函数
     */
    public OrderGoodsSkuAdapter(int layoutResId, Context context, List<AfterSaleGoods> list)
    {
        super(layoutResId, context, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object data)
    {
        AfterSaleGoods item = (AfterSaleGoods) data;
        ImageView coverView = holder.getView(R.id.ivSkuCover);
        if (!TextUtils.isEmpty(item.getGoodsPictureUrl()))
        {
            Glide.with(mContext).load(item.getGoodsPictureUrl()).into(coverView);
        }
        else
        {
            coverView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.aftersale_default_cover));
        }

        holder.setText(R.id.tvGoodsName, item.getGoodsName());

        String spec = item.getGoodsSkuName();
        holder.setText(R.id.tvSpecInfo, (spec == null) ? "" : spec);

        // The price is shown as a decimal, so 1999 becomes "19.99" inside the coupon_amount
        // string.
        holder.setText(R.id.tvPrice, mContext.getString(R.string.coupon_amount,
                String.valueOf(item.getGoodsPrice() * 1.0 / 100)));
        holder.setText(R.id.tvCount, mContext.getString(R.string.aftersale_goods_num, item.getGoodsNum()));

        // Only the last line, judged against the current data size, hides its divider.
        holder.setVisibility(R.id.cline, (position == mData.size() - 1) ? View.GONE : View.VISIBLE);

        TextView afterSaleView = holder.getView(R.id.tvAfterSale);

        if (item.isCanAfterSale())
        {
            afterSaleView.setVisibility(View.VISIBLE);
        }
        else
        {
            afterSaleView.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden, and a gone view receives no
        // taps.
        afterSaleView.setOnClickListener(new AfterSaleClickListener(this, item));

        TextView descriptionView = holder.getView(R.id.descriptionTv);
        // A null or empty description hides the view entirely rather than leaving a blank line.
        if (!TextUtils.isEmpty(item.getDescription()))
        {
            descriptionView.setVisibility(View.VISIBLE);
            String description = item.getDescription();
            descriptionView.setText((description == null) ? "" : description);
        }
        else
        {
            descriptionView.setVisibility(View.GONE);
        }

        holder.c = f;
    }

}
