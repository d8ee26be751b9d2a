/*
 * Binds video-on-demand category tiles from the adapter_vod_category_item layout, each showing the
 * category's icon resource stretched to full width.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.CategoryItem;
import unnamed.DeviceUtils;

public class VodCategoryAdapter extends BaseRecyclerViewAdapter
{
    /**
     * 构造函数
     * 
     * @param activity
     * @param items
     */
    public VodCategoryAdapter(FragmentActivity activity, ArrayList items)
    {
        super(R.layout.adapter_vod_category_item, activity, items);
    }

    @Override
    public void a(BaseViewHolder holder, int position, Object item)
    {
        CategoryItem category = (CategoryItem) item;

        ImageView iconImage = (ImageView) holder.getView(R.id.vod_icon);
        // iconRes must be a valid drawable resource id, since it is passed straight to
        // setImageResource.
        iconImage.setImageResource(category.iconRes);

        // The same vod_icon view is fetched again to resize it: its width fills the parent and its
        // height is 70 dp converted to pixels by DeviceUtils.dpToPx for the current context.
        AppCompatImageView imageView = (AppCompatImageView) holder.getView(R.id.vod_icon);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtils.dpToPx(mContext, 70.0F);
        imageView.setLayoutParams(params);

        holder.c = f;
    }
}
