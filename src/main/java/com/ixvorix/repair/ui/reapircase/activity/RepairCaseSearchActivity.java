/*
 * Search screen listing repair cases whose title matches a keyword. searchRepairCases runs a fresh
 * first-page search from the search button and switches the status view between states.
 * loadRepairCases serves pull-to-refresh and load-more, both of which set loadType first. Paging
 * is keyed on an item id: a refresh sends offset 0, and load-more sends the id of the item taken
 * from the end of resultAdapter.data. The list data, loadType, refreshLayout and statusView are
 * shared by both request paths and their callbacks.
 */
package com.ixvorix.repair.ui.reapircase.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ImmersionBarActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.base.CommonItemDecoration;
import com.ixvorix.repair.ui.reapircase.adapter.RepairCaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.ListStateUtils;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.OnItemClickListener;
import unnamed.ReloadListener;
import unnamed.RepairCase;
import unnamed.RepairCaseList;
import unnamed.RepairHelper;
import unnamed.RepairCaseEditorActionListener;
import unnamed.SearchRepairCasesRequest;
import unnamed.StatusLayoutManager;

public class RepairCaseSearchActivity extends ImmersionBarActivity implements OnItemClickListener, OnRefreshLoadMoreListener
{
    public static final int defaultCode = 0;

    /**
     * Wraps refreshLayout; its retry action and tag message are set by this screen.
     */
    public StatusLayoutManager.LoadService statusView;

    public AppCompatEditText searchInput;

    public RepairCaseListAdapter resultAdapter;

    /**
     * Set by onRefresh or onLoadMore just before loadRepairCases; the callbacks read it again when
     * the response arrives.
     */
    public LoadMode loadType;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView resultList;

    public void onClickBack(View v)
    {
        this.finish();
    }

    /**
     * 查看维护案例详情。
     *
     * @param position 列表中的位置
     */
    @Override
    public final void onItemClick(int position)
    {
        // Items are cast to RepairCase, so the adapter must hold only RepairCase objects.
        RepairCase repairCase = (RepairCase) resultAdapter.getItem(position);

        Navigator.openRepairCase(this, repairCase);
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        loadType = LoadMode.PullUpToLoad;
        loadRepairCases();
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        loadType = LoadMode.PullDownToRefresh;
        // Clears the no-more-data flag so load-more works again after a refresh.
        this.refreshLayout.setNoMoreData(false);
        loadRepairCases();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131492983);

        refreshLayout = (SmartRefreshLayout) findViewById(2131297541);
        resultList = (RecyclerView) findViewById(2131297414);

        searchInput = (AppCompatEditText) findViewById(2131296653);
        searchInput.setOnEditorActionListener(new RepairCaseEditorActionListener(this));
        resultAdapter = new RepairCaseListAdapter(this, new ArrayList<>(0));
        // The activity receives item clicks and opens the tapped case.
        resultAdapter.onItemClickListener = this;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ((LinearLayoutManager) layoutManager).setSmoothScrollbarEnabled(true);
        resultList.setLayoutManager(layoutManager);
        resultList.setAdapter(resultAdapter);
        resultList.addItemDecoration(new CommonItemDecoration(this));
        CollectionUtils.setDefaultItemAnimator(resultList);
        resultList.setBackgroundResource(R.color.white);
        resultList.setNestedScrollingEnabled(false);

        //下拉刷新的属性设置
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Retrying from the status view goes through ReloadListener, which is constructed with
        // this activity.
        statusView = StatusLayoutManager.getInstance().wrapView(refreshLayout);
        // 设置重试的监听
        statusView.retryAction = new ReloadListener(15, this);
    }

    /**
     * 加载维修案例列表。
     */
    public final void loadRepairCases()
    {
        String searchKey = searchInput.getText().toString();
        // The keyword is trimmed, and a blank keyword ends the pending refresh or load with an
        // error state and sends nothing.
        searchKey = RepairHelper.trimOrNull(searchKey);
        if (RepairHelper.isBlank(searchKey))
        {
            ListStateUtils.finishLoadWithError(refreshLayout, loadType, statusView);
            return;
        }

        // Stays 0 for a refresh or an empty list; a load-more over existing items sends the id of
        // the item taken from the end of the adapter's list.
        long offsetId = 0;
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(resultAdapter.data))
        {
            RepairCase lastRepairCase = (RepairCase) CollectionUtils.getFromEnd(1, resultAdapter.data);
            offsetId = lastRepairCase.getId();
        }

        SearchRepairCasesRequest postData = new SearchRepairCasesRequest();
        postData.setTitle(searchKey);
        postData.setOffsetId(offsetId);

        ApiClient.getApiService().searchMoreRepairCases(postData).enqueue(new Callback<ApiResponse<RepairCaseList>>()
        {
            @Override
            public void onFailure(@NonNull Call<ApiResponse<RepairCaseList>> call, Throwable t)
            {
                Log.e("Repair", "Search repair case failed.", t);
                ListStateUtils.finishLoadWithError(refreshLayout, loadType, statusView);
            }

            @Override
            public void onResponse(@NonNull Call<ApiResponse<RepairCaseList>> call,
                @NonNull Response<ApiResponse<RepairCaseList>> response)
            {
                // Only a successful HTTP response whose body is marked okey updates the list.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    List<RepairCase> repairCases = response.body().getData().getRepairCases();
                    if (LoadMode.PullDownToRefresh.equals(loadType))
                    {
                        // A refresh hands a non-null list to the adapter, even when the server
                        // returns none.
                        repairCases = RepairHelper.nullToEmptyList(repairCases);
                        resultAdapter.b(repairCases);
                        refreshLayout.finishRefresh();
                    }
                    else
                    {
                        // An empty load-more page marks the end of data; otherwise the page is
                        // appended to the adapter's own data list before it is handed back to the
                        // adapter.
                        if (RepairHelper.isEmptyCollection(repairCases))
                        {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        else
                        {
                            List<RepairCase> allRepairCases = resultAdapter.data;
                            allRepairCases.addAll(repairCases);
                            resultAdapter.b(allRepairCases);
                        }

                        // Reached after both branches, so the load-more animation always ends.
                        refreshLayout.finishLoadMore();
                    }
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    ListStateUtils.finishLoadWithError(refreshLayout, loadType, statusView);
                    showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    ListStateUtils.finishLoadWithError(refreshLayout, loadType, statusView);
                    RepairHelper.handleHttpRedirect(response, RepairCaseSearchActivity.this, false);
                }
                else
                {
                    ListStateUtils.finishLoadWithError(refreshLayout, loadType, statusView);
                }
            }
        });
    }

    /**
     * 搜索维修案例。
     */
    public final void searchRepairCases()
    {
        // Unlike loadRepairCases, a blank keyword here returns silently without changing any
        // state.
        String searchKey = searchInput.getText().toString();
        searchKey = RepairHelper.trimOrNull(searchKey);
        if (RepairHelper.isBlank(searchKey))
        {
            return;
        }

        // Switches the status view and clears no-more-data before the request, so paging can
        // resume for the new keyword.
        statusView.switchStatus(1);
        refreshLayout.setNoMoreData(false);

        // A new search always asks for the first page.
        long offsetId = 0;
        SearchRepairCasesRequest postData = new SearchRepairCasesRequest();
        postData.setTitle(searchKey);
        postData.setOffsetId(offsetId);

        ApiClient.getApiService().searchMoreRepairCases(postData).enqueue(new Callback<ApiResponse<RepairCaseList>>()
        {
            @Override
            public void onFailure(@NonNull Call<ApiResponse<RepairCaseList>> call, Throwable t)
            {
                Log.e("Repair", "Fetch repair case failed.", t);
                statusView.switchStatus(3);
            }

            @Override
            public void onResponse(@NonNull Call<ApiResponse<RepairCaseList>> call,
                @NonNull Response<ApiResponse<RepairCaseList>> response)
            {
                if (response.isSuccessful() && response.body().isOkey())
                {
                    List<RepairCase> repairCases = response.body().getData().getRepairCases();
                    repairCases = RepairHelper.nullToEmptyList(repairCases);
                    // The results replace the current list even when empty, so an earlier
                    // keyword's results do not remain.
                    resultAdapter.b(repairCases);

                    if (RepairHelper.isEmptyCollection(repairCases))
                    {
                        // An empty result puts the "no matching repair cases" message in the tag
                        // before switching status.
                        statusView.tag = "没有搜索到匹配的维修案例";
                        statusView.switchStatus(5);
                    }
                    else
                    {
                        statusView.switchStatus(2);
                    }
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // The server's error text is placed in the tag, then the status is switched.
                    statusView.tag = response.body().getError();
                    statusView.switchStatus(3);
                }
                else
                {
                    if (RepairHelper.isLoginRedirect(response))
                    {
                        // On a login redirect the status is switched before the redirect handler
                        // runs.
                        statusView.switchStatus(2);
                        RepairHelper.handleHttpRedirect(response, RepairCaseSearchActivity.this, false);
                    }
                    else
                    {
                        statusView.switchStatus(3);
                    }
                }
            }
        });
    }

    public void onClickSearchView(View v)
    {
        // The search button starts a fresh first-page search.
        searchRepairCases();
    }
}
