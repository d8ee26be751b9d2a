/*
 * Binds each AfterSaleGoods to a row with picture, name, spec and a number input for the quantity
 * to return. The input is bounded from 1 to the bought count minus the refunded count, and it
 * starts at that upper bound.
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
import com.ralsavia.widget.text.InputNumber;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.AfterSaleGoods;
import unnamed.NumberChangeListener;

public class AfterSaleSkuInputAdapter extends BaseRecyclerViewAdapter {

    @Override
    public final void a(BaseViewHolder holder, int position, Object o) {
        AfterSaleGoods goods = (AfterSaleGoods) o;

        ImageView imageView = ((ImageView) holder.getView(2131296777));
        if (!TextUtils.isEmpty(goods.getGoodsPictureUrl())) {
            Glide.with(this.mContext).load(goods.getGoodsPictureUrl()).into(imageView);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.mipmap.ic_default_img));
        }

        holder.a(2131297804, goods.getGoodsName());
        holder.a(2131297805, goods.getGoodsSkuName());

        InputNumber inputNumView = (InputNumber) holder.getView(2131296754);
        // setNumEnable(false) is applied before the bounds and value are set on every bind.
        inputNumView.setNumEnable(false);
        inputNumView.setMinValue(1);
        // The remaining count is getGoodsNum minus getRefundedNum, so 5 bought and 2 refunded give
        // a max and starting value of 3. If all are refunded the max is 0, which is below the min
        // of 1.
        inputNumView.setMaxValue(goods.getGoodsNum() - goods.getRefundedNum());
        inputNumView.setValue(goods.getGoodsNum() - goods.getRefundedNum());
        // A new NumberChangeListener, built with no arguments, is attached on each bind.
        inputNumView.setChangeEventListener(new NumberChangeListener());

        // The divider is hidden only when position equals e.size() - 1; with 4 rows that is
        // position 3.
        holder.b(2131298502, position == (e.size() - 1) ? View.GONE : View.VISIBLE);
    }

    public AfterSaleSkuInputAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }
}
