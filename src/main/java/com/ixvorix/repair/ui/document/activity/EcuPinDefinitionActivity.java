/*
 * Lets the user pick a vehicle series for documents in one of two categories, chosen by two tabs.
 * Each tab click sets category and calls loadBrands, whose result goes to BrandsCallback;
 * loadSeries fetches the series of selectedBrand through SeriesCallback. The search dialog passes
 * a keyword together with the current category to Navigator. onCreate wires both lists and their
 * loading wrappers, then selects the electronic-control tab so brands load as soon as the screen
 * opens.
 */
package com.ixvorix.repair.ui.document.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.indexbar.IndexLayout;
import com.ixvorix.repair.ui.document.adapter.DocumentBrandAdapter;
import com.ixvorix.repair.ui.document.adapter.DocumentSeriesAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusLayoutManager;
import unnamed.CategoryItem;
import unnamed.FreeItemHolder;
import unnamed.SeriesCallback;
import unnamed.ApiClient;
import unnamed.VehicleBrand;
import unnamed.EcuDrawerListener;
import unnamed.ActivityActionRunnable;
import unnamed.Navigator;
import unnamed.ReloadListener;
import unnamed.AdapterClickListener;
import unnamed.BrandItemDecoration;
import unnamed.NoOpItemDecoration;
import unnamed.BrandsCallback;
import unnamed.RepairHelper;
import unnamed.CollectionUtils;
import unnamed.SearchDialog;

public class EcuPinDefinitionActivity extends ToolbarActivity
{
    public static final int defaultValue = 0;

    public TextView electronicTab;

    public TextView engineTab;

    public DrawerLayout drawerLayout;

    public RecyclerView brandRecycler;

    public IndexLayout indexLayout;

    public TextView hintView;

    public RecyclerView seriesRecycler;

    /**
     * Category whose brands are listed; set by the tab handlers and used for both the brand
     * request and search.
     */
    public CategoryItem category;

    public List<VehicleBrand> seriesList = new ArrayList<>(10);

    public DocumentBrandAdapter brandAdapter;

    public DocumentSeriesAdapter seriesAdapter;

    public SearchDialog searchDialog;

    /**
     * loadSeries does nothing while this is null.
     */
    public VehicleBrand selectedBrand;

    /**
     * brandLoading wraps the drawer layout and seriesLoading wraps the series list, and each has
     * its own retry action.
     */
    public StatusLayoutManager.LoadService brandLoading;

    public StatusLayoutManager.LoadService seriesLoading;

    public LinearLayoutManager brandLayoutManager;

    public void onClickElectronicControl(View view)
    {
        // On DrawerLayout, lock mode 1 locks the end-gravity drawer closed and closes it if it is
        // open, so switching category never leaves that drawer showing.
        drawerLayout.setDrawerLockMode(1, 8388613);
        category = FreeItemHolder.electronicControl;
        electronicTab.setSelected(true);
        engineTab.setSelected(false);
        loadBrands();
    }

    public void onClickEngineBrand(View view)
    {
        drawerLayout.setDrawerLockMode(1, 8388613);
        category = FreeItemHolder.engineBrand;
        electronicTab.setSelected(false);
        engineTab.setSelected(true);
        loadBrands();
    }

    public void onClickSearch(View view)
    {
        // The dialog and its listener are built once and reused until a search goes through.
        if (searchDialog == null)
        {
            searchDialog = new SearchDialog(EcuPinDefinitionActivity.this);
            searchDialog.create();
            searchDialog.searchListener = new SearchDialog.SearchListener()
            {
                @Override
                public final void onSearch(String keyword)
                {
                    // Blank input and input shorter than two characters get a toast and the dialog
                    // stays open; for example "a" fails the length check, while "ab" is passed on
                    // with the current category.
                    if (RepairHelper.isBlank(keyword))
                    {
                        showToast("请输入车系或品牌");
                    }
                    else if (keyword.length() < 2)
                    {
                        showToast("至少要输入2个字符");
                    }
                    else
                    {
                        Navigator.openSeriesSearch(EcuPinDefinitionActivity.this, category, keyword);

                        // Dismissing and clearing the field after navigating makes the next tap
                        // build a fresh dialog.
                        if (searchDialog != null)
                        {
                            searchDialog.dismiss();
                            searchDialog = null;
                        }
                    }
                }
            };
        }

        searchDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131492934);
        electronicTab = (TextView) findViewById(2131297987);
        engineTab = (TextView) findViewById(2131297988);
        drawerLayout = (DrawerLayout) findViewById(2131296563);
        brandRecycler = (RecyclerView) findViewById(2131297380);
        indexLayout = (IndexLayout) findViewById(2131296735);
        hintView = (TextView) findViewById(2131297989);
        seriesRecycler = (RecyclerView) findViewById(2131297381);
        setupToolbar("选择车系", null, null);
        brandLoading = StatusLayoutManager.getInstance().wrapView(drawerLayout);
        brandLoading.retryAction = new ReloadListener(8, EcuPinDefinitionActivity.this);
        seriesLoading = StatusLayoutManager.getInstance().wrapView(seriesRecycler);
        seriesLoading.retryAction = new ActivityActionRunnable(14, EcuPinDefinitionActivity.this);
        drawerLayout.setDrawerLockMode(1, 8388613);
        drawerLayout.addDrawerListener(new EcuDrawerListener(EcuPinDefinitionActivity.this));

        brandAdapter = new DocumentBrandAdapter(EcuPinDefinitionActivity.this, new ArrayList<>(0));
        brandAdapter.onItemClickListener = new AdapterClickListener(EcuPinDefinitionActivity.this, 0);
        BrandItemDecoration brandDecoration = new BrandItemDecoration(EcuPinDefinitionActivity.this, 0);
        brandLayoutManager = new LinearLayoutManager(EcuPinDefinitionActivity.this);
        brandRecycler.addItemDecoration(brandDecoration);
        brandRecycler.setLayoutManager(brandLayoutManager);
        brandRecycler.setAdapter(brandAdapter);

        // Orientation 1 is vertical, and the list is not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        seriesAdapter = new DocumentSeriesAdapter(EcuPinDefinitionActivity.this, new ArrayList<>(0));
        seriesAdapter.onItemClickListener = new AdapterClickListener(EcuPinDefinitionActivity.this, 1);
        seriesRecycler.setLayoutManager(manager);
        seriesRecycler.setAdapter(seriesAdapter);
        seriesRecycler.addItemDecoration(new NoOpItemDecoration());
        CollectionUtils.setDefaultItemAnimator(seriesRecycler);
        seriesRecycler.setBackgroundResource(R.color.white);
        // Passing null selects the electronic-control category by default and starts the first
        // brand request.
        onClickElectronicControl((View) null);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        if (searchDialog != null)
        {
            searchDialog.dismiss();
            searchDialog = null;
        }
    }

    public final void loadBrands()
    {
        // The index bar is emptied and the brand status set to 1 before the request for
        // category.id, so category must already be set, as both tab handlers do.
        brandAdapter.b(new ArrayList<>(0));
        indexLayout.getIndexBar().setIndexsList(new ArrayList<>(0));
        brandLoading.switchStatus(1);
        ApiClient.getInstance().fetchDocumentBrands(category.id).enqueue(new BrandsCallback(EcuPinDefinitionActivity.this));
    }

    public final void loadSeries()
    {
        // Without a selected brand there is nothing to request, and the series status is left
        // unchanged.
        if (selectedBrand == null)
        {
            return;
        }
        seriesLoading.switchStatus(1);
        ApiClient.getInstance().fetchDocumentSeries(selectedBrand.getCategoryId(), selectedBrand.getId()).enqueue(new SeriesCallback(EcuPinDefinitionActivity.this));
    }
}
