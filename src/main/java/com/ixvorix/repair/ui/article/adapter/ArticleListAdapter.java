/*
 * Binds one article summary per row: title, digest, an optional thumbnail block, the comment count
 * and the view count. The thumbnail area is hidden when the item has no thumbnail URL, and Glide
 * loads the image only when the area is shown.
 */
package com.ixvorix.repair.ui.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.ArticleItem;
import unnamed.RepairHelper;

/**
 * 文章列表适配器
 *
 */
public class ArticleListAdapter extends BaseRecyclerViewAdapter<ArticleItem> {

    /**
     * 构造函数
     *
     */
    public ArticleListAdapter() {
        super(0, null, null);
        throw null;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder holder, int i, ArticleItem item) {
        holder.setText(R.id.article_title, item.getTitle());
        holder.setText(R.id.article_digest, item.getDigest());

        LinearLayout contentLayout = holder.getView(R.id.article_content);
        // Setting visibility in both branches matters because recycled rows keep whatever state
        // the last bind gave them.
        if (RepairHelper.isBlank(item.getThumbUrl())) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            ImageView thumbView = holder.getView(R.id.article_thumb);
            Glide.with(mInflater.getContext()).load(item.getThumbUrl()).into(thumbView);
        }

        // The raw view total goes through RepairHelper.formatCount before the reading label is
        // added; the comment count is shown as is.
        String viewCount = RepairHelper.formatCount(item.getViewTotal());

        holder.setText(R.id.article_comment, item.getCommentTotal() + " 评论");
        holder.setText(R.id.article_view, viewCount + " 阅读");
        holder.setText(R.id.article_date, null);

        holder.c = f;
    }

    public ArticleListAdapter(int layoutId, Context context, List list) {
        super(layoutId, context, list);
    }
}
