/*
 * Shows the construction machinery document categories in a two-column grid and opens the chosen
 * category on tap. onCreate builds five fixed category items, all in group 3, hands them to the
 * adapter and styles the grid. onItemClick sends the tapped item, as it is, to
 * Navigator.openCategory.
 */
package com.ixvorix.repair.ui.document.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.document.adapter.DocumentCateAdapter;
import com.ixvorix.repair.ui.document.widget.DocumentCateItemDecoration;

import java.util.ArrayList;

import unnamed.CategoryItem;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.EditTextUtils;
import unnamed.FreeItemHolder;
import unnamed.Navigator;
import unnamed.OnItemClickListener;

public class ConstructionMechanicalActivity extends ToolbarActivity implements OnItemClickListener
{
    public RecyclerView recyclerView;
    
    public DocumentCateAdapter adapter;
    
    
    /**
     * onCreate
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492917);
        
        this.recyclerView = findViewById(2131297402);
        
        // Setup toolbar
        this.setupToolbar("工程机械", null, null);
        
        // 视图高度
        DeviceUtils.getVisibleHeightDp(this);
        
        CategoryItem freeItem = FreeItemHolder.item;
        
        // Create recycler view
        ArrayList<CategoryItem> items = new ArrayList<>(6);
        // Each filled item is passed to addAndCreate, and the object it returns is the one filled
        // next; the last item is added with a plain add.
        CategoryItem newItem = new CategoryItem();
        newItem.name = "电路图纸";
        // Ids run from 200 to 240 in steps of 10 and travel with the item to
        // Navigator.openCategory.
        newItem.id = 200;
        newItem.iconRes = 2131231013;
        newItem.groupId = 3;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "发动机ECU";
        newItem.id = 210;
        newItem.iconRes = 2131231014;
        newItem.groupId = 3;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "液压图纸";
        newItem.id = 220;
        newItem.iconRes = 2131231015;
        newItem.groupId = 3;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "仪表面板";
        newItem.id = 230;
        newItem.iconRes = 2131231016;
        newItem.groupId = 3;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "车身电脑";
        newItem.id = 240;
        newItem.iconRes = 2131231017;
        newItem.groupId = 3;
        items.add(newItem);
        
        this.adapter = new DocumentCateAdapter(this, items);
        // Routing grid taps to this activity is what makes onItemClick run.
        this.adapter.onItemClickListener = this;
        
        // With two columns the five items fill rows of 2, 2 and 1.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setAdapter(this.adapter);
        
        // Add divider
        this.recyclerView.addItemDecoration(new DocumentCateItemDecoration(this));
        
        CollectionUtils.setDefaultItemAnimator(this.recyclerView);
        
        // Set style
        this.recyclerView.setBackgroundResource(R.color.white);
        // Nested scrolling is off so the grid does not scroll on its own inside a scrolling
        // parent.
        this.recyclerView.setNestedScrollingEnabled(false);
    }
    
    
    /**
     * onItemClick
     */
    @Override
    public final void onItemClick(int position)
    {
        // The cast matches the CategoryItem list given to the adapter in onCreate.
        CategoryItem item = (CategoryItem) this.adapter.getItem(position);
        Navigator.openCategory(this, item);
    }
}
