/*
 * Shows the details of one decoded VIN. The VinData passed in the intent under the key vinData
 * fills a list of attributes and a list of maintenance item fields. onCreate needs that extra
 * before anything else, because the toolbar title is the VIN itself. Both lists share one divider
 * decoration and a white background, and both have nested scrolling turned off.
 */
package com.ixvorix.repair.ui.vin.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.vin.adapter.VinAttributeAdapter;
import com.ixvorix.repair.ui.vin.adapter.VinMaintItemFieldAdapter;

import unnamed.VinDetailFieldClickListener;
import unnamed.CollectionUtils;
import unnamed.VinData;

/**
 * VIN详情
 */
public class VinDetailActivity extends ToolbarActivity
{
    public static final int DETAIL_CODE;

    public VinData vinData;

    public RecyclerView attributeList;

    public RecyclerView maintItemList;

    public VinAttributeAdapter attributeAdapter;

    public VinMaintItemFieldAdapter maintItemAdapter;

    static
    {
        // Assigned in a static block rather than inline, so the value is not a compile-time
        // constant inlined into callers.
        DETAIL_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(2131493003);

        Intent i = getIntent();
        // The extra is required: if the key is missing, vinData is null and the next line throws.
        vinData = (VinData) i.getSerializableExtra("vinData");

        setupToolbar(vinData.getVin(), null, null);

        attributeList = this.findViewById(2131297437);
        maintItemList = this.findViewById(2131297438);

        attributeAdapter = new VinAttributeAdapter(2131493180, this, vinData.getAttributes());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);

        // One decoration instance, with its drawable replaced, is added to both lists below, so
        // attributes and maintenance items get the same divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getDrawable(2131231366);
        dividerItemDecoration.setDrawable(drawable);

        attributeList.setLayoutManager(layoutManager);
        attributeList.setAdapter(attributeAdapter);
        attributeList.addItemDecoration(dividerItemDecoration);
        CollectionUtils.setDefaultItemAnimator(attributeList);
        attributeList.setBackgroundResource(R.color.white);
        attributeList.setNestedScrollingEnabled(false);

        maintItemAdapter = new VinMaintItemFieldAdapter(this, vinData.getItems());
        // Field clicks go to a listener that holds this activity.
        maintItemAdapter.setFieldClickListener(new VinDetailFieldClickListener(this));

        layoutManager = new LinearLayoutManager(this);

        maintItemList.setLayoutManager(layoutManager);
        maintItemList.setAdapter(maintItemAdapter);
        maintItemList.addItemDecoration(dividerItemDecoration);
        CollectionUtils.setDefaultItemAnimator(maintItemList);
        maintItemList.setBackgroundResource(R.color.white);
        maintItemList.setNestedScrollingEnabled(false);
    }

}
