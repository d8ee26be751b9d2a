/*
 * Binds one sku row of an order request: its name, spec, price, quantity and picture, plus a
 * delivery notice. The caller fills the goods field, and every bind reads it again. A sku whose
 * goods id matches any entry in goods is marked as not deliverable. Rows that are already bound
 * keep their notice after goods is reassigned until the adapter is refreshed.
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

import unnamed.GoodsItem;
import unnamed.RepairHelper;
import unnamed.SkuItem;

public class OrderSkuRequestAdapter extends BaseRecyclerViewAdapter {
   // 商品集合
   public List<GoodsItem> goods;

   public OrderSkuRequestAdapter(int layoutResId, Context context, List data) {
      super(layoutResId, context, data);
   }

   @Override
   public final void convert(BaseViewHolder baseViewHolder, int position, Object object) {
      // Each data item must be a SkuItem, and anything else throws ClassCastException here.
      SkuItem sku = (SkuItem) object;

      baseViewHolder.setText(R.id.sku_request_goods_name, sku.goodsName);
      baseViewHolder.setText(R.id.sku_request_sku_name, sku.skuName);

      // The price is divided by 100 for display, so 2550 becomes "25.5".
      Object values[] = {String.valueOf(sku.goodsPrice * 1.0 / 100.0)};
      baseViewHolder.setText(R.id.sku_request_goods_price, mContext.getString(R.string.goods_price_tips, values));

      Object amounts[] = {sku.getNumber()};
      baseViewHolder.setText(R.id.sku_request_goods_num, mContext.getString(R.string.goods_amount_tips, amounts));

      ImageView imageView = (ImageView) baseViewHolder.getView(R.id.sku_request_goods_logo);
      if (!TextUtils.isEmpty(sku.goodsPictureUrl)) {
         Glide.with(mContext).load(sku.goodsPictureUrl).into(imageView);
      } else {
         imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_default_logo));
      }

      boolean found = false; 
      if (!RepairHelper.isEmptyCollection(goods)) {
         for (GoodsItem item : goods) {
            // The assignment inside the condition leaves found true only when the loop breaks on a
            // matching id. If no entry matches, the last comparison leaves it false, and a null or
            // empty goods list skips the loop entirely.
            if (found = (item.getId() == sku.getGoodsId())) {
               break;
            }
         }
      }

      // A match shows the layout with the text "not supported for delivery". Otherwise the layout
      // is hidden, so a recycled row does not keep the notice.
      if (found) {
         baseViewHolder.setVisibility(R.id.sku_request_deliver_layout, View.VISIBLE);
         baseViewHolder.setText(R.id.sku_request_deliver, "不支持配送");
      } else {
         baseViewHolder.setVisibility(R.id.sku_request_deliver_layout, View.GONE);
      }
   }
}
