/*
 * Lets the user pick a vehicle series for documents in one of two categories, manual documents or
 * full diagram documents, switched by two tabs. Each tab handler sets category and calls
 * loadBrands, whose result goes to ManualBrandsCallback; loadSeries requests the series of
 * selectedBrand through ManualSeriesCallback. The search dialog sends a keyword with the current
 * category to Navigator. onCreate wires both lists and their loading wrappers, then opens on the
 * manual category so brands load right away.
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
import unnamed.ApiClient;
import unnamed.VehicleBrand;
import unnamed.ManualDrawerListener;
import unnamed.ActivityActionRunnable;
import unnamed.Navigator;
import unnamed.ReloadListener;
import unnamed.AccountDetailCallback;
import unnamed.NoOpItemDecoration;
import unnamed.ManualBrandsCallback;
import unnamed.MultiCallback;
import unnamed.ManualSeriesCallback;
import unnamed.RepairHelper;
import unnamed.CollectionUtils;
import unnamed.SearchDialog;
import unnamed.SpaceItemDecoration;

public class MaintenanceManualActivity extends ToolbarActivity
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
     * Category whose brands are listed; both the brand request and search read it, so it must be
     * set before either runs.
     */
    public CategoryItem category;

    public List<VehicleBrand> seriesList = new ArrayList<>(10);

    public DocumentBrandAdapter brandAdapter;

    public DocumentSeriesAdapter seriesAdapter;

    public SearchDialog searchDialog;

    /**
     * loadSeries returns early while this is null.
     */
    public VehicleBrand selectedBrand;

    /**
     * brandLoading wraps the drawer layout and seriesLoading wraps the series list; each has its
     * own retry action.
     */
    public StatusLayoutManager.LoadService brandLoading;

    public StatusLayoutManager.LoadService seriesLoading;

    public LinearLayoutManager brandLayoutManager;

    /**
     * The full-diagram category highlights engineTab, while the manual category highlights
     * electronicTab; this code, not the field names, decides which tab belongs to which category.
     */
    public void onClickFullDiagramDocuments(View view)
    {
        // On DrawerLayout, lock mode 1 locks the end-gravity drawer closed and closes it if open,
        // so a category switch never leaves it showing.
        drawerLayout.setDrawerLockMode(1, 8388613);
        category = FreeItemHolder.fullDiagramDocuments;
        electronicTab.setSelected(false);
        engineTab.setSelected(true);
        loadBrands();
    }

    public void onClickManualDocument(View view)
    {
        drawerLayout.setDrawerLockMode(1, 8388613);
        category = FreeItemHolder.manualDocument;
        electronicTab.setSelected(true);
        engineTab.setSelected(false);
        loadBrands();
    }

    public void onClickSearch(View view)
    {
        // The dialog and its listener are built once and reused until a search goes through.
        if (searchDialog == null)
        {
            searchDialog = new SearchDialog(MaintenanceManualActivity.this);
            searchDialog.create();
            searchDialog.searchListener = new SearchDialog.SearchListener()
            {
                @Override
                public final void onSearch(String keyword)
                {
                    // Blank input and input shorter than two characters get a toast and the dialog
                    // stays open; for example "x" is rejected by the length check, while "xy" goes
                    // to Navigator with the current category.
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
                        Navigator.openSeriesSearch(MaintenanceManualActivity.this, category, keyword);

                        // Dismissing and clearing the field after navigating means the next tap
                        // builds a fresh dialog.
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
        setContentView(2131492956);
        electronicTab = ((TextView) this.findViewById(2131298107));
        engineTab = ((TextView) this.findViewById(2131298106));
        drawerLayout = ((DrawerLayout) this.findViewById(2131296564));
        brandRecycler = ((RecyclerView) this.findViewById(2131297398));
        indexLayout = ((IndexLayout) this.findViewById(2131296736));
        hintView = ((TextView) this.findViewById(2131298108));
        seriesRecycler = ((RecyclerView) this.findViewById(2131297399));
        setupToolbar("选择车系", null, null);
        brandLoading = StatusLayoutManager.getInstance().wrapView(drawerLayout);
        brandLoading.retryAction = new ActivityActionRunnable(18, MaintenanceManualActivity.this);
        seriesLoading = StatusLayoutManager.getInstance().wrapView(seriesRecycler);
        seriesLoading.retryAction = new ReloadListener(11, MaintenanceManualActivity.this);
        drawerLayout.setDrawerLockMode(1, 8388613);
        drawerLayout.addDrawerListener(new ManualDrawerListener(MaintenanceManualActivity.this));

        brandAdapter = new DocumentBrandAdapter(MaintenanceManualActivity.this, new ArrayList<>(0));
        brandAdapter.onItemClickListener = new AccountDetailCallback(14, MaintenanceManualActivity.this);
        // The brand list gets a SpaceItemDecoration here, while the series list below gets a
        // NoOpItemDecoration.
        SpaceItemDecoration brandDecoration = new SpaceItemDecoration(MaintenanceManualActivity.this, 2);
        brandLayoutManager = new LinearLayoutManager(MaintenanceManualActivity.this);
        brandRecycler.addItemDecoration(brandDecoration);
        brandRecycler.setLayoutManager(brandLayoutManager);
        brandRecycler.setAdapter(brandAdapter);

        // Orientation 1 is vertical, and the list is not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        seriesAdapter = new DocumentSeriesAdapter(MaintenanceManualActivity.this, new ArrayList<>(0));
        seriesAdapter.onItemClickListener = new MultiCallback(14, MaintenanceManualActivity.this);
        seriesRecycler.setLayoutManager(manager);
        seriesRecycler.setAdapter(seriesAdapter);
        seriesRecycler.addItemDecoration(new NoOpItemDecoration());
        CollectionUtils.setDefaultItemAnimator(seriesRecycler);
        seriesRecycler.setBackgroundResource(R.color.white);
        // Passing null makes the manual category the default and starts the first brand request.
        onClickManualDocument((View) null);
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
        brandAdapter.b(new ArrayList<>(0));
        indexLayout.getIndexBar().setIndexsList(new ArrayList<>(0));
        // Status 1 is set and the index bar emptied before the request for category.id goes out; a
        // retry re-runs the request for whatever category is current.
        brandLoading.switchStatus(1);
        ApiClient.getInstance().fetchDocumentBrands(category.id).enqueue(new ManualBrandsCallback(MaintenanceManualActivity.this));
    }

    public final void loadSeries()
    {
        if (selectedBrand == null)
        {
            // With no selected brand there is nothing to request, so the series status is left as
            // it was.
            return;
        }
        seriesLoading.switchStatus(1);
        ApiClient.getInstance().fetchDocumentSeries(selectedBrand.getCategoryId(), selectedBrand.getId()).enqueue(new ManualSeriesCallback(MaintenanceManualActivity.this));
    }
}
