/*
 * Displays the tracking records of one parcel passed as a Serializable extra under
 * "after_sale_pack". onCreate reads the package, takes its track items and hands them straight to
 * a new adapter in a vertical list, without any network request or status view.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.mall.adapter.AfterSalePackTrackAdapter;

import java.util.List;

import unnamed.LogisticsPackage;
import unnamed.TrackRecord;

public class AfterSalePackTrackActivity extends ToolbarActivity
{
    public static final int DEFAULT_TRACK_INDEX = 0;

    public RecyclerView trackList;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(2131492900);

        Intent intent = this.getIntent();
        // The launching intent must carry this extra, because getTrackItems is called on it below
        // without a null check.
        LogisticsPackage logisticsPackage = (LogisticsPackage) intent.getSerializableExtra("after_sale_pack");

        this.setupToolbar("物流轨迹", null, null);

        trackList = this.findViewById(2131297355);

        List<TrackRecord> trackRecords = logisticsPackage.getTrackItems();
        // The adapter is built once with the package's track items; nothing here reloads or
        // updates them later.
        AfterSalePackTrackAdapter recyclerAdapter = new AfterSalePackTrackAdapter(2131493115, this, trackRecords);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        trackList.setLayoutManager(layoutManager);
        trackList.setAdapter(recyclerAdapter);
    }
}
