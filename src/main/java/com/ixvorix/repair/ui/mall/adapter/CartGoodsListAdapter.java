/*
 * Binds each CartItem to a cart row. It finds the chosen Sku in the goods' SKU list by getSkuId,
 * then fills price, spec text, picture, the selection state and a quantity input bounded by that
 * SKU's stock. Handlers for the select icon and for quantity changes are attached only when
 * clickListener is set, and the delete handler only when f is non-null. Each handler is built with
 * this adapter and either the row's item or its position.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ralsavia.widget.text.InputNumber;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.CartItem;
import unnamed.CartItemClickListener;
import unnamed.CartNumberChangeListener;
import unnamed.CartRemoveListener;
import unnamed.RepairHelper;
import unnamed.ResultCallback;
import unnamed.Sku;

/**
 * 购物车商品清单适配器
 */
public class CartGoodsListAdapter extends BaseRecyclerViewAdapter {

    /**
     * When it is null, the select icon and the quantity input get no handlers from a.
     */
    public ResultCallback clickListener;

    // Always fails; instances are built with the layout, context and data constructor.
    public CartGoodsListAdapter() {
        super(0, null, null);
        throw null;
    }

    @SuppressLint({ "SetTextI18n", "NonConstantResourceId" })
    @Override
    public final void a(BaseViewHolder holder, int position, Object o) {
        CartItem cartItem = (CartItem) o;
        String name = cartItem.getGoods().getName();
        holder.a(R.id.tv_name, name == null ? "" : name);

        // SKU商品
        List<Sku> skus = cartItem.getGoods().getSkus();

        // A null result, for example when the SKU id is not in getSkus, blanks the price and spec
        // and pins the quantity range to 0..0.
        Sku sku = RepairHelper.findSkuById(cartItem.getSkuId(), skus);
        Context context = this.mContext;
        if (sku != null) {
            // The sale price is divided by 100 as a double, so 1999 gives 19.99 formatted into
            // f_money.
            holder.a(R.id.tv_price, context.getString(R.string.f_money, String.valueOf(sku.getSalePrice() * 1.0 / 100)));

            // Spec text is built from the sku and the goods' getSkuProps; a null result shows as
            // empty text.
            String skuPropDesc = RepairHelper.joinSkuPropNames(sku, cartItem.getGoods().getSkuProps());
            holder.a(2131297881, skuPropDesc == null ? "" : skuPropDesc);
        } else {
            holder.a(R.id.tv_price, "");
            holder.a(2131297881, "");
        }

        // 商品图片
        ImageView skuImg = (ImageView) holder.getView(2131296791);
        // An empty main picture URL falls back to a fixed drawable, which also clears a recycled
        // row's old picture.
        if (!TextUtils.isEmpty(cartItem.getGoods().getMainPictureUrl())) {
            Glide.with(context).load(cartItem.getGoods().getMainPictureUrl()).into(skuImg);
        } else {
            skuImg.setImageDrawable(ContextCompat.getDrawable(context, 2131230846));
        }

        ImageView imageView = (ImageView) holder.getView(2131296790);
        // The selected state is set on every bind, so a recycled row shows this item's selection.
        imageView.setSelected(cartItem.isSelected());

        // 商品数量选择
        InputNumber inputNumView = (InputNumber) holder.getView(R.id.edit_input_num);
        if (sku != null) {
            // With a SKU found, the quantity ranges from 1 to its stock, so a stock of 8 allows 1
            // to 8.
            inputNumView.setMinValue(1);
            inputNumView.setMaxValue(sku.getStock());
        } else {
            inputNumView.setMinValue(0);
            inputNumView.setMaxValue(0);
        }

        inputNumView.setValue(cartItem.getNumber());

        if (this.clickListener != null) {
            imageView.setOnClickListener(new CartItemClickListener(1, this, cartItem));
            // The quantity listener is built with the cart item itself rather than its position.
            inputNumView.setChangeEventListener(new CartNumberChangeListener(this, cartItem));
        }

        if (f != null) {
            View btnDelete = holder.getView(2131297302);
            // The remove listener captures the position at bind time, so it refers to the index
            // this row had when it was last bound.
            btnDelete.setOnClickListener(new CartRemoveListener(this, position));
        }
    }

    public CartGoodsListAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }

}
