/*
 * Searches issues by title and pages through the results. searchIssues runs a fresh search from
 * offset 0 and moves the status layout between loading, content, empty and error. Pull-to-refresh
 * and pull-up-to-load both go through loadIssues, which reuses the search field's text and pages
 * with an offset id taken from the current list. The shared loadMode field, set just before each
 * loadIssues call, tells the asynchronous callback which gesture to finish. Tapping a result opens
 * its detail screen.
 */
package com.ixvorix.repair.ui.issue.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ImmersionBarActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommonItemDecoration;
import com.ixvorix.repair.ui.issue.adapter.IssueListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.Issue;
import unnamed.IssueListData;
import unnamed.IssueSearchRequest;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.OnItemClickListener;
import unnamed.RepairHelper;
import unnamed.SearchEditorActionListener;
import unnamed.StatusLayoutManager;

public class IssueSearchActivity extends ImmersionBarActivity
        implements
        OnItemClickListener,
        OnRefreshLoadMoreListener {

    public static final int DEFAULT_VALUE = 0;

    public LinearLayout historyLayout;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView issueRecycler;

    public AppCompatEditText searchEdit;

    public IssueListAdapter issueAdapter;

    public StatusLayoutManager.LoadService loadService;

    /**
     * Written only by onRefresh and onLoadMore and read by loadIssues and its callback. A response
     * therefore finishes whichever gesture was set last.
     */
    public LoadMode loadMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_search);

        historyLayout = findViewById(R.id.layout_history);
        refreshLayout = findViewById(R.id.refresh_issues);
        issueRecycler = findViewById(R.id.recycler_issues);
        searchEdit = findViewById(R.id.edit_search);

        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        issueAdapter = new IssueListAdapter(this, new ArrayList<>(DEFAULT_VALUE));
        issueAdapter.itemClickListener = this;

        // 创建垂直线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL,
                false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        issueRecycler.setLayoutManager(linearLayoutManager);
        issueRecycler.setAdapter(issueAdapter);
        issueRecycler.addItemDecoration(new CommonItemDecoration(this));
        CollectionUtils.setDefaultItemAnimator(issueRecycler);
        issueRecycler.setBackgroundResource(R.color.white);

        issueRecycler.setNestedScrollingEnabled(false);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // searchIssues switches this wrapper between status views placed around the refresh
        // layout.
        loadService = StatusLayoutManager.getInstance().wrapView(refreshLayout);
        loadService.retryAction = new ActivityActionRunnable(17, this);
    }

    @Override
    public final void onItemClick(int position) {
        Issue issue = (Issue) issueAdapter.getItem(position);
        Navigator.openIssueDetail(this, issue);
    }

    public void onClickSearchView(View v) {
        searchIssues();
    }

    public void onClickBack(View v) {
        finish();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        loadMode = LoadMode.PullDownToRefresh;
        // Clears any earlier no-more-data flag so that load-more works again after a refresh.
        this.refreshLayout.setNoMoreData(false);

        loadIssues();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        loadMode = LoadMode.PullUpToLoad;

        loadIssues();
    }

    /**
     * A blank field ends the pending gesture at once, without a request. Unlike searchIssues, the
     * text is sent untrimmed.
     */
    public final void loadIssues() {
        String title = searchEdit.getText().toString();
        if (RepairHelper.isBlank(title)) {
            if (LoadMode.PullDownToRefresh.equals(loadMode)) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            return;
        }

        // Refresh always restarts from offset 0. Load-more uses the id of the issue that
        // CollectionUtils.getFromEnd(1, …) picks from the current list, or 0 when that list is
        // empty.
        long offsetId = 0L;
        if (LoadMode.PullUpToLoad.equals(loadMode)) {
            List<Issue> issues = issueAdapter.items;
            if (!RepairHelper.isEmptyCollection(issues)) {
                Issue issue = (Issue) CollectionUtils.getFromEnd(1, issues);
                offsetId = issue.getId();
            }
        }

        IssueSearchRequest request = new IssueSearchRequest();
        request.setOffsetId(offsetId);
        request.setTitle(title);

        ApiClient.getApiService().searchMoreIssues(request).enqueue(new Callback<ApiResponse<IssueListData>>() {
            @Override
            public void onFailure(Call<ApiResponse<IssueListData>> call, Throwable t) {
                Log.e("Repair", "Search issue failed.", t);

                if (LoadMode.PullDownToRefresh.equals(loadMode)) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(Call<ApiResponse<IssueListData>> call,
                    Response<ApiResponse<IssueListData>> response) {
                if (response.isSuccessful() && response.body().isOkey()) {
                    IssueListData issueData = response.body().getData();
                    List<Issue> issues = issueData.getIssues();
                    // Refresh replaces the list and treats a null list as empty. Load-more appends
                    // to the adapter's own items list in place, and an empty page marks that there
                    // is no more data.
                    if (LoadMode.PullDownToRefresh.equals(loadMode)) {
                        issues = RepairHelper.nullToEmptyList(issues);
                        issueAdapter.b(issues);

                        refreshLayout.finishRefresh();
                    } else {
                        if (RepairHelper.isEmptyCollection(issues)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            List<Issue> issueArray = issueAdapter.items;
                            issueArray.addAll(issues);

                            issueAdapter.b(issueArray);
                        }

                        refreshLayout.finishLoadMore();
                    }
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    showToast(response.body().getError());

                    if (LoadMode.PullDownToRefresh.equals(loadMode)) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    if (RepairHelper.isLoginRedirect(response)) {
                        RepairHelper.handleHttpRedirect(response, IssueSearchActivity.this, false);
                        return;
                    }

                    if (LoadMode.PullDownToRefresh.equals(loadMode)) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Trims the input and ignores a blank result. The history panel is hidden during the request
     * and shown again only on a successful response.
     */
    public final void searchIssues() {
        RepairHelper.hideKeyboard(IssueSearchActivity.this, searchEdit);

        String title = searchEdit.getText().toString();
        title = RepairHelper.trimOrNull(title);
        if (RepairHelper.isBlank(title)) {
            return;
        }

        historyLayout.setVisibility(View.GONE);

        // 状态：1 加载中，2 正常，3 失败，5 无数据
        loadService.switchStatus(1);

        IssueSearchRequest request = new IssueSearchRequest();
        // A new search always starts at offset 0, whatever loadMode holds.
        request.setOffsetId(0L);
        request.setTitle(title);

        ApiClient.getApiService().searchMoreIssues(request).enqueue(new Callback<ApiResponse<IssueListData>>() {
            @Override
            public void onFailure(Call<ApiResponse<IssueListData>> call, Throwable t) {
                Log.e("Repair", "Search issue failed.", t);

                loadService.switchStatus(3);
            }

            @Override
            public void onResponse(Call<ApiResponse<IssueListData>> call,
                    Response<ApiResponse<IssueListData>> response) {
                if (response.isSuccessful() && response.body().isOkey()) {
                    IssueListData issueData = response.body().getData();
                    List<Issue> issues = issueData.getIssues();
                    issues = RepairHelper.nullToEmptyList(issues);
                    issueAdapter.b(issues);

                    // An empty result switches to status 5 with the no-match message as its tag;
                    // any other result switches to status 2.
                    if (RepairHelper.isEmptyCollection(issues)) {
                        loadService.tag = "没有搜索到匹配的问答";
                        loadService.switchStatus(5);
                    } else {
                        loadService.switchStatus(2);
                    }

                    historyLayout.setVisibility(View.VISIBLE);
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // The server's error text is stored as the tag before switching to the failure
                    // status 3.
                    loadService.tag = response.body().getError();
                    loadService.switchStatus(3);
                } else {
                    // For a login redirect the content status is restored before the redirect is
                    // handled.
                    if (RepairHelper.isLoginRedirect(response)) {
                        loadService.switchStatus(2);
                        RepairHelper.handleHttpRedirect(response, IssueSearchActivity.this, false);
                        return;
                    }

                    loadService.switchStatus(3);
                }
            }
        });
    }
}
