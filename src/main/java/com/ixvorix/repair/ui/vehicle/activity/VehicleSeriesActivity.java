/*
 * Shows a vehicle brand list with a letter index bar, backed by a brand catalogue that is read
 * from the bundled vehicles.json asset and cached in a static field shared by every instance.
 * onCreate binds the views, loads the catalogue when the cache is empty, and then wires three
 * parts: the brand list, the index bar, and the series list held in an end-side drawer. The index
 * bar scrolls the brand list through the brand list's layout manager. The drawer stays locked
 * closed to the user and is locked again every time it closes.
 */
package com.ixvorix.repair.ui.vehicle.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.indexbar.IndexLayout;
import com.ixvorix.repair.ui.vehicle.adapter.VehicleBrandAdapter;
import com.ixvorix.repair.ui.vehicle.adapter.VehicleSeriesAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.StatusLayoutManager;
import unnamed.VehicleBrand;
import unnamed.VehicleSeries;
import unnamed.AccountDetailCallback;
import unnamed.MultiCallback;
import unnamed.ItemListTypeToken;
import unnamed.RepairHelper;
import unnamed.CollectionUtils;
import unnamed.LetterDecoration;
import unnamed.IndexScrollListener;
import unnamed.NoOpItemDecoration;
import unnamed.RetryListener;

/**
 * 车系选择页面
 */
public class VehicleSeriesActivity extends ToolbarActivity implements DrawerLayout.DrawerListener
{
    public LinearLayoutCompat loadingContainer;

    public IndexLayout indexLayout;

    public TextView tipView;

    public RecyclerView brandList;

    public DrawerLayout drawerLayout;

    public RecyclerView seriesList;

    /**
     * Static cache: once filled, it outlives the activity, so later launches skip reading the
     * asset.
     */
    public static List<VehicleBrand> vehicleBrands;

    public VehicleBrand selectedBrand;

    public VehicleBrandAdapter brandAdapter;

    public VehicleSeriesAdapter seriesAdapter;

    public StatusLayoutManager.LoadService statusBuilder;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(2131493000);

        brandList = this.findViewById(2131297433);
        drawerLayout = this.findViewById(2131296565);
        seriesList = this.findViewById(2131297434);
        loadingContainer = this.findViewById(2131297096);
        indexLayout = this.findViewById(2131296737);
        tipView = this.findViewById(2131298340);

        // The asset is read only when the cache holds no brands. Any exception while opening,
        // reading or parsing falls back to an empty list, which leaves the screen with no brands
        // and no index letters.
        if (RepairHelper.isEmptyCollection(vehicleBrands))
        {
            List<VehicleBrand> brands;
            try
            {
                // The token carries the generic list type, so Gson builds VehicleBrand elements
                // despite type erasure.
                Type type = new ItemListTypeToken().getType();

                String json = RepairHelper.readStreamAsString(getAssets().open("vehicles.json"));
                brands = new Gson().fromJson(json, type);
            }
            catch (Throwable e)
            {
                brands = new ArrayList<VehicleBrand>(0);
            }

            vehicleBrands = brands;
        }

        setupToolbar("选择车系", null, null);

        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the end drawer open, but code can
        // still open it programmatically.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        drawerLayout.addDrawerListener(this);

        brandAdapter = new VehicleBrandAdapter(2131493178, this, vehicleBrands);
        brandAdapter.onItemClickListener = new AccountDetailCallback(23, this);

        LetterDecoration decoration = new LetterDecoration();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        brandList.addItemDecoration(decoration);
        brandList.setLayoutManager(layoutManager);
        brandList.setAdapter(brandAdapter);

        // Collects each distinct initial in order of first appearance. For example, brands with
        // initials A, A, B, C give [A, B, C]. The bar shows letters in this order, so it matches
        // the list only when brands arrive sorted by initial.
        List<String> indexList = new ArrayList<String>();

        for (VehicleBrand vehicleBrand : vehicleBrands)
        {
            String letter = vehicleBrand.getInitial();
            if (!indexList.contains(letter))
            {
                indexList.add(letter);
            }
        }

        indexLayout.setIndexBarHeightRatio(0.9f);
        indexLayout.getIndexBar().setIndexsList(indexList);
        indexLayout.setCircleRadius(100);
        indexLayout.setCircleColor(ContextCompat.getColor(this, 2131099722));

        // The listener keeps the brand list's layout manager, so reassigning the local variable
        // below for the series list does not change what the index bar scrolls.
        IndexScrollListener scrollListener = new IndexScrollListener(layoutManager);
        indexLayout.getIndexBar().setIndexChangeListener(scrollListener);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // The series list starts with an empty list and uses the same row layout id as the brand
        // list.
        seriesAdapter = new VehicleSeriesAdapter(2131493178, this, new ArrayList<VehicleSeries>(0));
        seriesAdapter.onItemClickListener = new MultiCallback(23, this);

        seriesList.setLayoutManager(layoutManager);
        seriesList.setAdapter(seriesAdapter);
        seriesList.addItemDecoration(new NoOpItemDecoration());
        CollectionUtils.setDefaultItemAnimator(seriesList);
        seriesList.setBackgroundResource(R.color.white);

        statusBuilder = StatusLayoutManager.getInstance().wrapView(loadingContainer);
        statusBuilder.retryAction = new RetryListener(0, this);
    }

    @Override
    public final void onDrawerSlide(@NonNull View drawerView, float slideOffset)
    {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView)
    {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView)
    {
        // Locks the drawer again each time it closes, so after code opens it, the user cannot
        // swipe it back open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
    }

    @Override
    public final void onDrawerStateChanged(int newState)
    {

    }
}
