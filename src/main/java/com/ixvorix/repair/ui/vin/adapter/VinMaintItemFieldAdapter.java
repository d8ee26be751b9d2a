/*
 * Renders VIN maintenance categories as a grouped list: a header with the category name, then one
 * row per field. Rows for link fields get a click action that leads into handleFieldClick through
 * performFieldClick. There, a loaded field opens its image in a preview. A field that is not
 * loaded is fetched from the server by category, field and VIN, and the reply goes to
 * VinFieldCallback. Clicks need setFieldClickListener to have supplied a listener whose owner is
 * the VIN detail activity.
 */
package com.ixvorix.repair.ui.vin.adapter;

import android.content.Context;
import android.view.View;

import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vin.activity.VinDetailActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.ApiClient;
import unnamed.CategoryField;
import unnamed.CategoryInfo;
import unnamed.FieldClickAction;
import unnamed.ImageViewer;
import unnamed.RepairHelper;
import unnamed.VinDetailFieldClickListener;
import unnamed.VinFieldCallback;
import unnamed.VinFieldRequest;

public class VinMaintItemFieldAdapter extends GroupedRecyclerViewAdapter<CategoryInfo> {

    // 字段点击事件
    public interface OnFieldClickListener {
    }

    /**
     * Null until setFieldClickListener runs; while it is null, link rows get no click action.
     */
    private OnFieldClickListener fieldClickListener;

    public VinMaintItemFieldAdapter(Context context, List<CategoryInfo> groups) {
        super(context, groups);
    }

    /**
     * Static entry point that forwards to the private handler, so code outside the class can
     * trigger a field click.
     */
    public static void performFieldClick(VinMaintItemFieldAdapter adapter, CategoryInfo category, CategoryField field, View view) {
        adapter.handleFieldClick(category, field, view);
    }

    private void handleFieldClick(CategoryInfo category, CategoryField field, View view) {
        // The owner activity supplies the toast, the progress call and the VIN, so the listener
        // must be a VinDetailFieldClickListener owned by a VinDetailActivity or this cast fails.
        VinDetailActivity activity = (VinDetailActivity) ((VinDetailFieldClickListener) fieldClickListener).owner;
        // A loaded field needs no request: its image URL is previewed directly, and a blank URL
        // only shows a no-data toast.
        if (field.isLoaded()) {
            String imgLinkUrl = field.getImgLinkUrl();
            if (RepairHelper.isBlank(imgLinkUrl)) {
                activity.showToast("当前没有数据");
                return;
            }
            ImageViewer.openPreview2(0, activity, Arrays.asList(new String[]{imgLinkUrl}));
            return;
        }

        // The request names the field by level, category and field id, plus the VIN held by the
        // owner activity.
        activity.q("加载中...");
        VinFieldRequest request = new VinFieldRequest();
        request.setLevelId(category.getLevelId());
        request.setCategoryId(category.getCategoryId());
        request.setFieldId(field.getId());
        request.setVin(activity.vinData.getVin());
        ApiClient.getVinApi().fetchVinMaintItemFields(request).enqueue(new VinFieldCallback(activity, category, field, 3));
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_vin_maint_category_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_vin_maint_item_field;
    }

    @Override
    public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, CategoryInfo group) {
        String categoryName = group.getCategoryName();
        if (categoryName == null) {
            categoryName = "";
        }

        holder.setText(R.id.categoryTxt, categoryName);
    }

    @Override
    public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, CategoryInfo group) {
    }

    @Override
    public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, CategoryInfo group) {
        List<CategoryField> fields = group.getFields();
        if (fields == null) {
            return;
        }

        CategoryField field = fields.get(childPosition);
        if (field == null) {
            return;
        }

        String label = field.getLabel();
        if (label == null) {
            label = "";
        }
        holder.setText(R.id.labelTxt, label);

        String value = field.getValue();
        if (value == null) {
            value = "";
        }
        holder.setText(R.id.valueTxt, value);

        // The -1 is always replaced; link fields show their value in the primary colour, other
        // fields in the normal text colour.
        int textColor = -1;
        if (field.isLink()) {
            textColor = R.color.primary;
        } else {
            textColor = R.color.text_normal;
        }
        holder.setTextColor(R.id.valueTxt, mContext.getResources().getColor(textColor));

        int color;
        // Colour alternates per group, not per child, so every field in group 0 is white, every
        // field in group 1 uses ui_background, and so on.
        if (groupPosition % 2 == 0) {
            color = mContext.getResources().getColor(R.color.white);
        } else {
            color = mContext.getResources().getColor(R.color.ui_background);
        }
        holder.setBackgroundColor(R.id.parentLayout, color);

        // Only link fields get the click action, and only after a listener has been set.
        if (field.isLink()) {
            if (fieldClickListener != null) {
                FieldClickAction clickAction = new FieldClickAction(this, group, field, 2);
                holder.setOnClickListener(R.id.valueTxt, clickAction);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return getGroups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null category or a null field list counts as zero children, matching the early returns
        // in onBindChildViewHolder.
        CategoryInfo category = getGroups().get(groupPosition);
        if (category == null) {
            return 0;
        }

        List<CategoryField> fields = category.getFields();
        if (fields == null) {
            return 0;
        }

        return fields.size();
    }

    public void setFieldClickListener(OnFieldClickListener listener) {
        fieldClickListener = listener;
    }
}
