/*
 * Binds each after-sale goods row of the comment screen with its cover, name, SKU name, price and
 * quantity. Each row also gets a three-column picture grid, whose adapter starts from an empty
 * selection list capped at three images. Grid item clicks go to a GridImageClickListener built
 * from this adapter, the grid adapter and the row's goods.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.FullyGridLayoutManager;
import com.ixvorix.repair.base.ImageMarginDecoration;
import com.ixvorix.repair.ui.mall.goods.GoodsCommentActivity;
import com.ixvorix.repair.widget.picture.GridImageAdapter;

import java.util.ArrayList;

import unnamed.AfterSaleGoods;
import unnamed.GridImageClickListener;

/**
 * 评价商品Adapter
 */
public class GoodsCommentAdapter extends BaseRecyclerViewAdapter
{
    /**
     * Kept from the constructor; the same activity also serves as the base adapter's context.
     */
    public final GoodsCommentActivity activity;

    /**
     * 构造函数
     */
    public GoodsCommentAdapter(GoodsCommentActivity activity, ArrayList<AfterSaleGoods> list)
    {
        super(R.layout.aftersale_goods_item, activity, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object item)
    {
        AfterSaleGoods goods = (AfterSaleGoods) item;
        ImageView pictureView = holder.getView(R.id.ivCover);
        // A null or empty picture URL falls back to the default after-sale cover.
        if (!TextUtils.isEmpty(goods.getGoodsPictureUrl()))
        {
            Glide.with(mContext).load(goods.getGoodsPictureUrl()).into(pictureView);
        }
        else
        {
            pictureView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.aftersale_default_cover));
        }

        holder.setText(R.id.tvTitle, goods.getGoodsName());
        holder.setText(R.id.tvDesc, goods.getGoodsSkuName());
        // The goods price is divided by 100 before it fills the price string.
        holder.setText(R.id.tvSalePrice,
                mContext.getString(R.string.aftersale_goods_price, goods.getGoodsPrice() / 100));
        holder.setText(R.id.tvSaleCount, mContext.getString(R.string.aftersale_goods_num, goods.getGoodsNum()));

        // The selection list and grid adapter are local and are made anew on every bind, so picked
        // images are not kept when this row is bound again.
        ArrayList selections = new ArrayList(0);

        GridImageAdapter gridAdapter = new GridImageAdapter(mContext, selections);
        gridAdapter.selectMax = 3;

        RecyclerView pictureListView = holder.getView(R.id.choosePicList);
        pictureListView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        pictureListView.setAdapter(gridAdapter);
        // RecyclerView keeps its decorations across setAdapter calls, so the margin decoration is
        // added only once per grid view. Adding it on every bind would stack the margins on
        // recycled rows.
        if (pictureListView.getItemDecorationCount() == 0)
        {
            pictureListView.addItemDecoration(new ImageMarginDecoration(mContext));
        }

        gridAdapter.onItemClickListener = new GridImageClickListener(this, gridAdapter, goods);

    }

}
