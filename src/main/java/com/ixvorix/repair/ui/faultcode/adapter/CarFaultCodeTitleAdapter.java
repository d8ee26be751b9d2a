/*
 * Binds fault-code title rows in a recycler list: convert casts each item to FaultCodeTitle, puts
 * its name in a text view and shows a marker view only while that title is selected.
 */
package com.ixvorix.repair.ui.faultcode.adapter;

import android.content.Context;
import android.view.View;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;

import java.util.List;

import unnamed.FaultCodeTitle;

public class CarFaultCodeTitleAdapter extends BaseRecyclerViewAdapter
{
    public CarFaultCodeTitleAdapter()
    {
        super(0, null, null);
        throw null;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, int n, Object object)
    {
        FaultCodeTitle faultCodeTitle = (FaultCodeTitle) object;
        baseViewHolder.setText(2131297868, faultCodeTitle.getName());
        View view = baseViewHolder.getView(2131298513);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the marker of an unselected row
        // takes no layout space.
        if (faultCodeTitle.isSelected()) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
        baseViewHolder.c = f;
    }

    public CarFaultCodeTitleAdapter(int n, Context context, List list)
    {
        super(n, context, list);
    }
}
