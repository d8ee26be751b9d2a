/*
 * Shows the pictures of a repair case on the detail screen, one per row, with each URL string
 * loaded by Glide straight into the row's image view and no placeholder.
 */
package com.ixvorix.repair.ui.reapircase.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;

import java.util.ArrayList;

public class RepairCasePictureAdapter extends BaseRecyclerViewAdapter<String>
{

    public RepairCasePictureAdapter(RepairCaseDetailActivity activity, ArrayList<String> repairCases)
    {
        super(R.layout.item_repair_case_analyze_img, activity, repairCases);
    }

    @Override
    public final void a(BaseViewHolder holder, int position, String item)
    {
        ImageView img = holder.getView(R.id.iv_img);
        Glide.with(b.getContext()).load(item).into(img);

        holder.c = f;
    }

}
