/*
 * Binds one community module per grid cell by clearing the cell's text and showing the module's
 * icon resource.
 */
package com.ixvorix.repair.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;

import java.util.List;

import unnamed.CommunityModule;

public class CommunityModuleAdapter extends BaseRecyclerViewAdapter<CommunityModule>
{
    /**
     * Not supported, always throws
     */
    public CommunityModuleAdapter()
    {
        super(0, null, null);
        throw null;
    }
    
    
    /**
     * control holder
     */
    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position, CommunityModule item)
    {
        // The label is always blanked, so a cell shows only its icon.
        holder.setText(2131297913, "");
        
        // The icon comes straight from the module's resource id, set by the code that builds the
        // list.
        int iconId = item.iconResId;
        ImageView icon = (ImageView) holder.getView(2131296798);
        icon.setImageResource(iconId);
        
        holder.c = f;
    }
    
    
    /**
     * Setup
     */
    public CommunityModuleAdapter(int layoutId, Context context, List<CommunityModule> items)
    {
        super(layoutId, context, items);
    }
}
