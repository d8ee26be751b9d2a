/*
 * Binds goods cards in a one-column or a two-column layout, chosen from the list template's style
 * type. The constructor picks the layout, and convert repeats the same test to pick the matching
 * view ids. Both therefore rely on the same final template. Each card gets a picture or the
 * default cover, a name and brief shown as empty when null, and a price built from the minimum and
 * maximum sale price divided by 100.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.activity.ImmersionBarActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.GoodsItem;
import unnamed.GridStyle;
import unnamed.ListTemplate;

/**
 * 商品列表Adapter
 */
public class GoodsListAdapter extends BaseRecyclerViewAdapter
{
    public final ListTemplate template;

    /**
     * 构造函数
     */
    public GoodsListAdapter(ImmersionBarActivity activity, ArrayList<GoodsItem> list, ListTemplate template)
    {
        // Any style other than one column gets the two-column layout, including a style that
        // neither column value matches.
        super(GridStyle.COLUMN_ONE.isSelf(template.getStyleType()) ? R.layout.goods_list_one_column
                : R.layout.goods_list_two_column, activity, list);
        this.template = template;
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object data)
    {
        GoodsItem item = (GoodsItem) data;
        boolean ifOne = GridStyle.COLUMN_ONE.isSelf(template.getStyleType());

        int goodsPicture;
        int titleId;
        int briefId;
        int priceId;

        // The two layouts use different view ids for the same fields, so the ids must follow the
        // layout chosen in the constructor.
        if (ifOne)
        {
            goodsPicture = R.id.outer_iv;
            titleId = R.id.name2_tv;
            briefId = R.id.brief2_tv;
            priceId = R.id.salePrice2_tv;
        }
        else
        {
            goodsPicture = R.id.outer1_iv;
            titleId = R.id.name_tv;
            briefId = R.id.brief_tv;
            priceId = R.id.salePrice_tv;
        }

        ImageView pictureView = holder.getView(goodsPicture);
        if (!TextUtils.isEmpty(item.getMainPictureUrl()))
        {
            Glide.with(mContext).load(item.getMainPictureUrl()).into(pictureView);
        }
        else
        {
            pictureView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.goods_default_cover));
        }
        String name = item.getName();
        holder.setText(titleId, (name == null) ? "" : name);

        String brief = item.getBrief();
        holder.setText(briefId, (brief == null) ? "" : brief);

        // Equal minimum and maximum prices show one value, so 1999 gives "19.99". Otherwise a
        // range is shown, so 1000 and 2500 give "10.0 - 25.0". Either text goes into the
        // coupon_amount string.
        if (item.getMinSalePrice() == item.getMaxSalePrice())
        {
            holder.setText(priceId, mContext.getString(R.string.coupon_amount,
                    String.valueOf(item.getMinSalePrice() * 1.0 / 100)));
        }
        else
        {
            String priceText = item.getMinSalePrice() * 1.0 / 100 + " - " + item.getMaxSalePrice() * 1.0 / 100;
            holder.setText(priceId, mContext.getString(R.string.coupon_amount, priceText));
        }

        holder.c = f;
    }
}
