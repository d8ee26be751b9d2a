/*
 * Renders ClassificationItem entries as single text rows whose look depends on the item's selected
 * flag: a selected row gets a white background and red text, any other row the grey background and
 * deep black text. The three colors are resolved once in the constructor and reused on every bind.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.ClassificationItem;

/**
 * 分类适配器
 *
 */
public class ClassificationAdapter extends BaseRecyclerViewAdapter
{
    public final int normalBackgroundColor;
    
    public final int normalTextColor;
    
    public final int selectedTextColor;
    
    public ClassificationAdapter(ToolbarActivity toolBarActivity, ArrayList<ClassificationItem> items)
    {
        super(R.layout.vod_classification_fragment_item, toolBarActivity, items);
        
        Resources resources = toolBarActivity.getResources();
        normalTextColor = resources.getColor(R.color.common_color_black_deep);
        selectedTextColor = resources.getColor(R.color.vod_color_red);
        normalBackgroundColor = resources.getColor(R.color.vod_grey_background);
    }
    
    @Override
    public final void convert(BaseViewHolder viewHolder, int position, Object dataObj)
    {
        ClassificationItem data = (ClassificationItem)dataObj;
        // Both branches set background and text color, so a recycled row never keeps the other
        // state's colors.
        if (data.isSelected())
        {
            // Selected rows use plain white from Color rather than a resource color.
            viewHolder.getView(R.id.vod_classification_tv).setBackgroundColor(Color.WHITE);
            ((TextView)viewHolder.getView(R.id.vod_classification_tv)).setTextColor(selectedTextColor);
        }
        else
        {
            viewHolder.getView(R.id.vod_classification_tv).setBackgroundColor(normalBackgroundColor);
            ((TextView)viewHolder.getView(R.id.vod_classification_tv)).setTextColor(normalTextColor);
        }
        viewHolder.setText(R.id.vod_classification_tv, data.getName());
        viewHolder.c = f;
    }
}
