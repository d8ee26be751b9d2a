/*
 * Binds PopupGroup groups into a grouped list with a header per group and one row per child, and
 * marks which child is chosen. Headers key on each group's title. Child rows read the child's
 * selected flag and the group's selectedCount to pick the icon and the text styling. ThemeHelper
 * supplies the selected and normal colours and, under style 1, fake bold text for the chosen row.
 * There are no footers.
 */
package com.ixvorix.repair.ui.vod.filtertab;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import unnamed.CircleTransform;
import unnamed.ThemeHelper;
import unnamed.RepairHelper;
import unnamed.PopupGroup;

public class PopupGroupSingleAdapter extends GroupedRecyclerViewAdapter<PopupGroup> {
    public PopupGroupSingleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return getGroups().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        PopupGroup parent = getGroup(groupPosition);
        // Reads the group through getGroup; a null group or one titled "全部" gets no header.
        return parent != null && !"全部".equals(parent.title);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return 2131493164;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return 2131493306;
    }

    // 子级子列表长度
    @Override
    public int getChildrenCount(int groupPosition) {
        List<PopupGroup> groups = getGroups();
        PopupGroup parent = groups.get(groupPosition);
        return parent.children.size();
    }

    // 父级标题栏
    @Override
    public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, PopupGroup parent) {
        // The title view is hidden for "全部" as well, which matches the rule in hasHeader.
        holder.setVisible(2131298229, !"全部".equals(parent.title));

        String parentName = parent.title;
        holder.setText(2131298229, parentName == null ? "" : parentName);
    }

    // 无 Footer
    @Override
    public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, PopupGroup child) {
    }

    // 子级选项
    @Override
    public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, PopupGroup second) {
        PopupGroup child = second.children.get(childPosition);
        int count = second.children.size();
        // The view with this id is hidden only on a group's last child. With 4 children, positions
        // 0 to 2 show it and position 3 hides it.
        holder.setVisible(2131298554, childPosition != (count - 1));

        String childName = child.name;
        holder.setText(2131298230, childName == null ? "" : childName);

        // 图标
        ImageView imageView = (ImageView) holder.getView(2131296862);
        if (!RepairHelper.isBlank(child.logoUrl)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext) //
                    .load(child.logoUrl) //
                    .apply(RequestOptions.bitmapTransform(new CircleTransform())) //
                    .placeholder(2131230846) //
                    .into(imageView);
        } else if (second.selectedCount != 0) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext) //
                    .load(ContextCompat.getDrawable(mContext, 2131230846))
                    .apply(RequestOptions.bitmapTransform(new CircleTransform())) //
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView textView = (TextView) holder.getView(2131298230);
        // Only a selected value of exactly 1 counts as chosen; any other value gets the normal
        // styling.
        renderSelectedView(textView, child.selected == 1);
    }

    // 渲染文本颜色
    private void renderSelectedView(TextView view, boolean selected) {
        // Both branches set the colour and, under style 1, the fake-bold flag explicitly. A
        // recycled TextView keeps the paint state of its previous row, so each bind must overwrite
        // it.
        if (selected) {
            if (ThemeHelper.getInstance(mContext).getStyle() == 1) {
                view.getPaint().setFakeBoldText(true);
            }
            view.setTextColor(ThemeHelper.getInstance(mContext).getSelectedColor());
        } else {
            if (ThemeHelper.getInstance(mContext).getStyle() == 1) {
                view.getPaint().setFakeBoldText(false);
            }
            view.setTextColor(ThemeHelper.getInstance(mContext).getNormalColor());
        }
    }

}
