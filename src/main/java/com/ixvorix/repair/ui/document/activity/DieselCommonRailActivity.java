/*
 * Shows the diesel common-rail document categories in a two-column grid and routes each tap by
 * category id. onCreate builds twelve fixed items in order; eleven are in group 2, and the last,
 * in group 3, links to the construction machinery screen. In onItemClick the negative ids -1 to -4
 * act as local markers that open dedicated activities, and every other id is passed to
 * Navigator.openCategory with the whole item.
 */
package com.ixvorix.repair.ui.document.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.document.adapter.DocumentCateAdapter;
import com.ixvorix.repair.ui.document.widget.DocumentCateItemDecoration;
import com.ixvorix.repair.ui.faultcode.activity.TruckFaultCodeSearchActivity;

import java.util.ArrayList;

import unnamed.CategoryItem;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.EditTextUtils;
import unnamed.FreeItemHolder;
import unnamed.Navigator;
import unnamed.OnItemClickListener;

public class DieselCommonRailActivity extends ToolbarActivity implements OnItemClickListener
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
        this.setContentView(2131492923);
        
        this.recyclerView = findViewById(2131297374);
        
        // Setup toolbar
        this.setupToolbar("柴油电喷", null, null);
        
        // 视图高度
        DeviceUtils.getVisibleHeightDp(this);
        
        CategoryItem freeItem = FreeItemHolder.item;
        
        // Create recycler view
        ArrayList<CategoryItem> items = new ArrayList<>(10);
        // Each filled item is passed to addAndCreate, and the object it returns is the one filled
        // next; the final item is added with a plain add.
        CategoryItem newItem = new CategoryItem();
        newItem.name = "ECU针脚定义";
        // Id -3 is not a server category; onItemClick maps it to the ECU pin definition screen.
        newItem.id = -3;
        newItem.iconRes = 2131231001;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "后处理";
        newItem.id = 110;
        newItem.iconRes = 2131231005;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "天然气";
        newItem.id = 600;
        newItem.iconRes = 2131231004;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "国六专区";
        newItem.id = 650;
        newItem.iconRes = 2131231003;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "车身模块";
        newItem.id = 120;
        newItem.iconRes = 2131231006;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "仪表定义";
        newItem.id = 130;
        newItem.iconRes = 2131231007;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "发动机正时";
        newItem.id = 140;
        newItem.iconRes = 2131231008;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "部件信息";
        newItem.id = 150;
        newItem.iconRes = 2131231009;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "查故障码";
        // Id -1 opens the truck fault code search rather than a category list.
        newItem.id = -1;
        newItem.iconRes = 2131231012;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "数据流";
        newItem.id = 160;
        newItem.iconRes = 2131231010;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "维修手册";
        // Id -4 opens the maintenance manual screen.
        newItem.id = -4;
        newItem.iconRes = 2131231011;
        newItem.groupId = 2;
        newItem = EditTextUtils.addAndCreate(items, newItem);
        
        newItem.name = "工程机械";
        // Id -2 with group 3 opens the construction machinery grid, whose own items are also in
        // group 3.
        newItem.id = -2;
        newItem.iconRes = 2131231002;
        newItem.groupId = 3;
        items.add(newItem);
        
        this.adapter = new DocumentCateAdapter(this, items);
        // Routing grid taps to this activity is what makes onItemClick run.
        this.adapter.onItemClickListener = this;
        
        // Twelve items in two columns give six full rows; the construction machinery link is the
        // right cell of the last row.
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
        CategoryItem item = (CategoryItem) this.adapter.getItem(position);
        // The id alone decides the route; for example, tapping position 11 gives id -2 and starts
        // ConstructionMechanicalActivity, while position 1 gives id 110 and goes to
        // Navigator.openCategory.
        int catId = item.id;
        // 查故障码
        if (-1 == catId)
        {
            Context context = this;
            Intent intent = new Intent(context, TruckFaultCodeSearchActivity.class);
            this.startActivity(intent);
        }
        else if (-2 == catId)
        {
            Context context = this;
            Intent intent = new Intent(context, ConstructionMechanicalActivity.class);
            this.startActivity(intent);
        }
        else if (-3 == catId)
        {
            Context context = this;
            Intent intent = new Intent(context, EcuPinDefinitionActivity.class);
            this.startActivity(intent);
        }
        else if (-4 == catId)
        {
            Context context = this;
            Intent intent = new Intent(context, MaintenanceManualActivity.class);
            this.startActivity(intent);
        }
        else if (650 == catId)
        {
            // Id 650 takes the same path as the final else branch, opening the category through
            // the navigator.
            Navigator.openCategory(this, item);
        }
        else
        {
            Navigator.openCategory(this, item);
        }
    }
}
