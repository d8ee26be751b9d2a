/*
 * Binds truck fault-code rows in a recycler list: convert casts each item to FaultCode and fills
 * three text views from string-resource format patterns. These are a title from the code and name,
 * a category line from category, brand and series, and an applicability line.
 */
package com.ixvorix.repair.ui.faultcode.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;

import java.util.List;

import unnamed.FaultCode;
import unnamed.RepairHelper;

public class TruckFaultCodeAdapter extends BaseRecyclerViewAdapter
{
    public TruckFaultCodeAdapter()
    {
        super(0, null, null);
        throw null;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, int n, Object object)
    {
        FaultCode faultCode = (FaultCode) object;
        Context context = this.mContext;
        String titleFormat = context.getString(2131886668);
        Object[] objectArray = new Object[]{faultCode.getCode(), faultCode.getName()};
        // The pattern is filled with the code first and the name second, so its placeholders must
        // follow that order.
        baseViewHolder.setText(2131298319, String.format(titleFormat, objectArray));
        String brand = faultCode.getBrand();
        // Category text is joined to the brand, e.g. category "Engine" and brand "X" give "Engine
        // / X"; a blank category leaves just the brand.
        String category = !RepairHelper.isBlank(faultCode.getCategoryText()) ? faultCode.getCategoryText() + " / " + brand : brand;
        baseViewHolder.setText(2131298320, String.format(context.getString(2131886671), category, faultCode.getSeries()));
        baseViewHolder.setText(2131298318, String.format(context.getString(2131886666), faultCode.getApplicable()));
        baseViewHolder.c = f;
    }

    public TruckFaultCodeAdapter(int n, Context context, List list)
    {
        super(n, context, list);
    }
}
