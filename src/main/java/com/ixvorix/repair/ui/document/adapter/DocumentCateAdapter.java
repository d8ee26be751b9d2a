/*
 * Renders category tiles from CategoryItem entries, showing each item's icon resource in the
 * item_document_cate layout.
 */
package com.ixvorix.repair.ui.document.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.CategoryItem;

public class DocumentCateAdapter extends BaseRecyclerViewAdapter {

    public DocumentCateAdapter(Context context, ArrayList data) {
        super(R.layout.item_document_cate, context, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object o) {
        CategoryItem item = (CategoryItem) o;

        holder.setText(R.id.document_cate_name, "");

        ImageView iconImageView = (ImageView) holder.getView(R.id.document_cate_icon);
        // iconRes is applied directly as a local drawable, with no image loader involved.
        iconImageView.setImageResource(item.iconRes);

        holder.c = f;
    }
}
