/*
 * Lists product items and folder entries, with an optional header view in front. When headerView
 * is set, the item count, view type, holder creation and binding all shift by one, so adapter
 * position 0 is the header and data starts at position 1.
 */
package com.ixvorix.repair.ui.document.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.ClassifyType;
import unnamed.DateUtils;
import unnamed.OnItemClickListener;
import unnamed.ProductItem;

public class DocumentAdapter extends BaseRecyclerViewAdapter<ProductItem> {

    // 列表头的 view type
    public static final int TYPE_HEADER = 1;

    // 列表头，为空时没有列表头
    public View headerView;

    public DocumentAdapter(Context context, ArrayList data) {
        super(R.layout.item_document, context, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, ProductItem o) {
        ProductItem productItem = (ProductItem) o;
        // Folder entries show only their name row; every other classify value shows the full
        // product layout.
        if (ClassifyType.Folder.isSelf(productItem.getClassify())) {
            holder.setVisibility(R.id.item_layout, View.GONE);
            holder.setVisibility(R.id.folder_name, View.VISIBLE);
            holder.setText(R.id.folder_name, productItem.getName());
        } else {
            holder.setVisibility(R.id.item_layout, View.VISIBLE);
            holder.setVisibility(R.id.folder_name, View.GONE);

            holder.setText(R.id.item_name, productItem.getName());
            // Joins brand and series with a hyphen, e.g. brand "A" and series "B" give "A-B".
            holder.setText(R.id.item_brand_series, productItem.getBrand() + "-" + productItem.getSeries());
            holder.setText(R.id.item_file_type, productItem.getChargeText());
            holder.setText(R.id.item_update_time, DateUtils.formatDate(productItem.getCtime(), "yyyy-MM-dd"));
            holder.setVisibility(R.id.item_new_tag, View.GONE);
        }

        holder.c = f;
    }

    @Override
    public int getItemCount() {
        // Counts one extra row only while headerView is non-null; e.g. five products with a header
        // give six rows.
        return super.getItemCount() + (headerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-header row reports type 0, which is the value the superclass receives in
        // onCreateViewHolder.
        return headerView != null && position == 0 ? TYPE_HEADER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Every header holder wraps the same headerView instance rather than inflating a new
            // view.
            return new BaseViewHolder(headerView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    // 有列表头时资料从第二行开始，点击回调的位置仍是资料的下标
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (headerView == null) {
            super.onBindViewHolder(holder, position);
            return;
        }
        if (position == 0) {
            return;
        }
        // Shifts to the data index; e.g. with a header, adapter position 3 binds data item 2.
        super.onBindViewHolder(holder, position - 1);
        final OnItemClickListener listener = holder.c;
        // The listener read from the holder after the superclass bind is wrapped so any index it
        // receives is reduced by one before it is forwarded. If no listener was set, the field
        // stays null.
        holder.c = listener == null ? null : index -> listener.onItemClick(index - 1);
    }
}
