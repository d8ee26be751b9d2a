/*
 * Shows goods in groups, each with a header that names the group, one card per goods item and no
 * footer. Groups come from the base adapter's getGroups, and each group's child count comes from
 * its goods list, where null counts as zero. The list template picks one-column or two-column card
 * layouts, and at bind time the view ids and margins to match. Cards get a picture or the default
 * cover, a name, a brief and a price.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DimenUtils;
import unnamed.GoodsHolder;
import unnamed.GoodsItem;
import unnamed.GridStyle;
import unnamed.ListTemplate;

/**
 * 商品列表-分组Adapter
 */
public class GoodsListSectionAdapter extends GroupedRecyclerViewAdapter<GoodsHolder>
{
    /**
     * getChildLayout falls back to one column when this is null. onBindChildViewHolder reads its
     * style type with no such check, so binding children needs a template.
     */
    private ListTemplate listTemplate;

    /**
     * 构造函数
     */
    public GoodsListSectionAdapter(Context context, ListTemplate listTemplate)
    {
        super(context);

        this.listTemplate = listTemplate;
    }

    @Override
    public int getGroupCount()
    {
        return getGroups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // A null goods list gives zero children, so the group shows only its header.
        List<GoodsItem> goodsList = getGroups().get(groupPosition).getGoodsList();

        if (goodsList == null)
        {
            return 0;
        }

        return goodsList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition)
    {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition)
    {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType)
    {
        return R.layout.goods_list_header;
    }

    @Override
    public int getFooterLayout(int viewType)
    {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType)
    {
        // Only an explicit two-column style gives the two-column layout. A null template or any
        // other style gives one column.
        if (listTemplate != null && GridStyle.COLUMN_TWO.isSelf(listTemplate.getStyleType()))
        {
            return R.layout.goods_list_two_column;
        }

        return R.layout.goods_list_one_column;
    }

    @Override
    public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, GoodsHolder groupItem)
    {
        holder.setText(R.id.tvGroupHead, groupItem.getName());

        // Headers after the first group lose the container background, so only the top header
        // keeps the background from the layout.
        if (groupPosition > 0)
        {
            ConstraintLayout containerLayout = holder.getView(R.id.containerLayout);
            containerLayout.setBackground(null);
        }
    }

    @Override
    public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, GoodsHolder groupItem)
    {

    }

    @Override
    public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition,
            GoodsHolder groupItem)
    {
        // childPosition indexes the group's goods list. A null list reports zero children in
        // getChildrenCount, so it never reaches this line.
        GoodsItem goods = groupItem.getGoodsList().get(childPosition);

        boolean ifOne = GridStyle.COLUMN_ONE.isSelf(listTemplate.getStyleType());

        int containerId;
        int goodsPicture;
        int titleId;
        int briefId;
        int priceId;

        // The ids follow the style so that they match the card layout returned by getChildLayout.
        if (ifOne)
        {
            containerId = R.id.three_container_layout;
            goodsPicture = R.id.outer_iv;
            titleId = R.id.name2_tv;
            briefId = R.id.brief2_tv;
            priceId = R.id.salePrice2_tv;
        }
        else
        {
            containerId = R.id.two_container_layout;
            goodsPicture = R.id.outer1_iv;
            titleId = R.id.name_tv;
            briefId = R.id.brief_tv;
            priceId = R.id.salePrice_tv;
        }

        ImageView pictureView = holder.getView(goodsPicture);
        if (!TextUtils.isEmpty(goods.getMainPictureUrl()))
        {
            Glide.with(mContext).load(goods.getMainPictureUrl()).into(pictureView);
        }
        else
        {
            pictureView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.goods_default_cover));
        }
        String name = goods.getName();
        holder.setText(titleId, (name == null) ? "" : name);

        String brief = goods.getBrief();
        holder.setText(briefId, (brief == null) ? "" : brief);

        // This follows the same rule as the flat list. Equal prices show one value, so 1999 gives
        // "19.99". Different prices show a range, so 1000 and 2500 give "10.0 - 25.0".
        if (goods.getMinSalePrice() == goods.getMaxSalePrice())
        {
            holder.setText(priceId, mContext.getString(R.string.coupon_amount,
                    String.valueOf(goods.getMinSalePrice() * 1.0 / 100)));
        }
        else
        {
            String priceText = goods.getMinSalePrice() * 1.0 / 100 + " - " + goods.getMaxSalePrice() * 1.0 / 100;
            holder.setText(priceId, mContext.getString(R.string.coupon_amount, priceText));
        }

        // Margins are set in code on every bind and converted from dp. One-column cards get 10dp
        // on the left and right and 12dp below.
        if (ifOne)
        {
            ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.setMargins(DimenUtils.dp2px(mContext, 10), 0, DimenUtils.dp2px(mContext, 10),
                    DimenUtils.dp2px(mContext, 12));

            ConstraintLayout containerLayout = holder.getView(containerId);
            containerLayout.setLayoutParams(marginLayoutParams);
        }
        else
        {
            // The parity is that of the position within the group. Odd children get 5dp on the
            // left and 10dp on the right, and even children the mirror, so two neighbours leave a
            // 10dp gap between them and 10dp at the outer edges. Every card keeps 12dp below.
            if ((childPosition % 2) != 0)
            {
                ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(DimenUtils.dp2px(mContext, 5), 0, DimenUtils.dp2px(mContext, 10),
                        DimenUtils.dp2px(mContext, 12));
                ConstraintLayout containerLayout = holder.getView(containerId);
                containerLayout.setLayoutParams(marginLayoutParams);
            }
            else
            {
                ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.setMargins(DimenUtils.dp2px(mContext, 10), 0, DimenUtils.dp2px(mContext, 5),
                        DimenUtils.dp2px(mContext, 12));
                ConstraintLayout containerLayout = holder.getView(containerId);
                containerLayout.setLayoutParams(marginLayoutParams);
            }
        }

    }
}
