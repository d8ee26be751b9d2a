/*
 * Searches case videos by keyword and keeps a history of past keywords, shown as tags. onCreate
 * wires the back, search and delete buttons, the keyboard action, the history tags, the result
 * list and the refresh layout, but sends no request until a search is triggered. search checks the
 * keyword, merges it into the history stored under "case_video_record", refreshes the tags, works
 * out the paging cursor and sends the request, with CaseVideoSearchCallback given to enqueue along
 * with this activity. loadType, set by onRefresh and onLoadMore, decides whether the loading view
 * shows and whether the cursor moves forward.
 */
package com.ixvorix.repair.ui.vod.casevideo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ImmersionBarActivity;
import com.ralsavia.widget.tag.TagFlowLayout;
import com.ralsavia.widget.text.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.adapter.CaseVideoAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.CaseVideoItem;
import unnamed.CaseVideoSearchAdapter;
import unnamed.CaseVideoSearchCallback;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.OnItemClickListener;
import unnamed.RepairHelper;
import unnamed.SearchActionClickListener;
import unnamed.SearchBackClickListener;
import unnamed.SearchCaseVideosRequest;
import unnamed.SearchDeleteClickListener;
import unnamed.CaseVideoEditorActionListener;
import unnamed.SearchHistoryStore;
import unnamed.SearchTagClickListener;
import unnamed.StatusLayoutManager;

/**
 * 案例视频搜索页面
 *
 */
public class CaseVideoSearchActivity extends ImmersionBarActivity
        implements OnRefreshLoadMoreListener, OnItemClickListener
{
    /**
     * Starting offsetId for a search that does not page forward.
     */
    public static final int DEFAULT_INDEX = 0;

    public ClearEditText keywordEdit;

    public TagFlowLayout tagFlowLayout;

    public CaseVideoSearchAdapter historyAdapter;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView resultRecyclerView;

    public CaseVideoAdapter caseVideoAdapter;

    public StatusLayoutManager.LoadService loadingHelper;

    /**
     * Read by search to choose the loading view and the cursor; the pull listeners overwrite it.
     */
    public LoadMode loadType = LoadMode.FirstToLoad;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_video_search_activity);

        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new SearchBackClickListener(this));

        TextView searchButton = findViewById(R.id.action_search_button);
        searchButton.setOnClickListener(new SearchActionClickListener(this));

        TextView deleteButton = findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(new SearchDeleteClickListener(this));

        keywordEdit = findViewById(R.id.keyword_edit);
        keywordEdit.setOnEditorActionListener(new CaseVideoEditorActionListener(this));

        // 历史记录
        tagFlowLayout = findViewById(R.id.tag_flow_layout);
        tagFlowLayout.setOnTagClickListener(new SearchTagClickListener(this));

        // The saved history is a set, so the tag order follows the set's iteration order rather
        // than when each keyword was searched.
        Set<String> keywords = SearchHistoryStore.load(this, "case_video_record");
        historyAdapter = new CaseVideoSearchAdapter(this, new ArrayList<>(keywords));
        tagFlowLayout.setAdapter(historyAdapter);

        // 搜索结果
        resultRecyclerView = findViewById(R.id.result_recycler_view);
        caseVideoAdapter = new CaseVideoAdapter(this, new ArrayList<>(0));
        caseVideoAdapter.itemClickListener = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultRecyclerView.setLayoutManager(layoutManager);
        resultRecyclerView.setAdapter(caseVideoAdapter);

        // 刷新布局
        refreshLayout = findViewById(R.id.refreshLayout);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // The same activity gets both the refresh and the load-more callbacks, each of which
        // re-runs search with the keyword currently typed.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // 页面管理框
        loadingHelper = StatusLayoutManager.getInstance().wrapView(resultRecyclerView);
        loadingHelper.retryAction = new ActivityActionRunnable(4, this);
    }

    @Override
    public final void onRefresh(RefreshLayout layout)
    {
        loadType = LoadMode.PullDownToRefresh;
        // A refresh clears the no-more flag so paging can resume.
        refreshLayout.setNoMoreData(false);

        search();
    }

    @Override
    public final void onLoadMore(RefreshLayout layout)
    {
        loadType = LoadMode.PullUpToLoad;

        search();
    }

    public final void search()
    {
        String keyword = keywordEdit.getText().toString();
        // A blank keyword shows a toast and stops both refresh and load-more indicators so neither
        // keeps spinning; no request is sent.
        if (RepairHelper.isBlank(keyword))
        {
            showToast("请输入搜索关键字");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        // The length counts UTF-16 chars: "a" is rejected, while "ab" or two Chinese characters
        // pass.
        if (keyword.length() < 2)
        {
            showToast("搜索关键字至少要输入2个字符");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        RepairHelper.hideKeyboard(this, keywordEdit);

        // The new keyword and the stored ones go into a HashSet, so a repeat collapses. For
        // example, stored {"刹车", "空调"} plus "刹车" saves two entries. The 10 is only the set's
        // starting capacity, not a limit on history size.
        Set<String> keywords = SearchHistoryStore.load(this, "case_video_record");

        Set<String> allKeywords = new HashSet<>(10);
        allKeywords.add(keyword);
        allKeywords.addAll(keywords);

        SearchHistoryStore.save(this, "case_video_record", allKeywords);

        // The tag list is replaced from the merged set and the flow layout is told to redraw.
        historyAdapter.tags = new ArrayList<>(allKeywords);
        historyAdapter.notifyDataChanged();

        if (LoadMode.FirstToLoad.equals(loadType))
        {
            loadingHelper.switchStatus(1);
        }

        // Paging sends only an id cursor. A pull-up over existing results uses the tail item's id
        // from getFromEnd; anything else starts at DEFAULT_INDEX.
        int offsetId = DEFAULT_INDEX;
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(caseVideoAdapter.items))
        {
            offsetId = ((CaseVideoItem) CollectionUtils.getFromEnd(1, caseVideoAdapter.items)).getId();
        }

        // A fresh request is built on each search, carrying only the keyword and the cursor.
        SearchCaseVideosRequest condition = new SearchCaseVideosRequest();
        condition.setName(keyword);
        condition.setOffsetId(offsetId);

        ApiClient.getService().searchMoreCaseVideos(condition).enqueue(new CaseVideoSearchCallback(this));
    }

    @Override
    public final void onItemClick(int position)
    {
        // A tap opens the detail page for the tapped result.
        CaseVideoItem item = (CaseVideoItem) caseVideoAdapter.getItem(position);
        CaseVideoDetailActivity.launch(this, item);
    }
}
