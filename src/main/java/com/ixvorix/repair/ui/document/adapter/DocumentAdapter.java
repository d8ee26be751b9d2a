package com.ixvorix.repair.ui.document.adapter;

import android.content.Context;
import android.view.View;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.ClassifyType;
import unnamed.DateUtils;
import unnamed.ProductItem;

public class DocumentAdapter extends BaseRecyclerViewAdapter {

    public DocumentAdapter(Context context, ArrayList data) {
        super(R.layout.item_document, context, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object o) {
        ProductItem productItem = (ProductItem) o;
        if (ClassifyType.Folder.isSelf(productItem.getClassify())) {
            holder.setVisibility(R.id.item_layout, View.GONE);
            holder.setVisibility(R.id.folder_name, View.VISIBLE);
            holder.setText(R.id.folder_name, productItem.getName());
        } else {
            holder.setVisibility(R.id.item_layout, View.VISIBLE);
            holder.setVisibility(R.id.folder_name, View.GONE);

            holder.setText(R.id.item_name, productItem.getName());
            holder.setText(R.id.item_brand_series, productItem.getBrand() + "-" + productItem.getSeries());
            holder.setText(R.id.item_file_type, productItem.getChargeText());
            holder.setText(R.id.item_update_time, DateUtils.formatDate(productItem.getCtime(), "yyyy-MM-dd"));
            holder.setVisibility(R.id.item_new_tag, View.GONE);
        }

        holder.c = f;
    }
}
