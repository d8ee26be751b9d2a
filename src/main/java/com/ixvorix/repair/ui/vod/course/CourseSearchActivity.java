/*
 * Searches courses by the keyword in the search box and pages the results in a list with
 * pull-to-refresh and load-more. Keywords are kept in a history stored with SearchHistoryStore
 * under "course_record" and shown as tags. onCreate only wires views and listeners, and no search
 * is started there. searchCourses validates the keyword, saves the history, works out the paging
 * id and enqueues a request handled by SearchCallback. Tapping a result opens
 * CourseDetailActivity.
 */
package com.ixvorix.repair.ui.vod.course;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ImmersionBarActivity;
import com.ralsavia.widget.tag.TagFlowLayout;
import com.ralsavia.widget.text.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.adapter.CourseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.ApiClient;
import unnamed.BackClickListener;
import unnamed.ClearHistoryListener;
import unnamed.CollectionUtils;
import unnamed.CourseItem;
import unnamed.EditorActionListener;
import unnamed.LoadMode;
import unnamed.OnItemClickListener;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.SearchCallback;
import unnamed.SearchClickListener;
import unnamed.SearchCoursesRequest;
import unnamed.SearchHistoryStore;
import unnamed.StatusLayoutManager;
import unnamed.SearchHistoryTagAdapter;
import unnamed.TagClickListener;

/**
 * 课程搜索页面
 */
public class CourseSearchActivity extends ImmersionBarActivity implements OnRefreshLoadMoreListener, OnItemClickListener
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Wraps the result list. searchCourses switches it to status 1 only while loadState is
     * FirstToLoad.
     */
    public StatusLayoutManager.LoadService statusView;

    /**
     * Starts at FirstToLoad and is changed by onRefresh and onLoadMore. No code in this class sets
     * it back to FirstToLoad.
     */
    public LoadMode loadState = LoadMode.FirstToLoad;

    public SearchHistoryTagAdapter historyAdapter;

    public CourseAdapter courseAdapter;

    public TagFlowLayout historyTagLayout;

    public ClearEditText searchEditText;

    public RecyclerView resultRecycler;

    public SmartRefreshLayout refreshLayout;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493011);

        ImageView searchCancel = findViewById(R.id.iv_common_back);
        searchCancel.setOnClickListener(new BackClickListener(this));

        TextView clearHistory = findViewById(R.id.tv_clear_history);
        clearHistory.setOnClickListener(new ClearHistoryListener(this));

        TextView operate = findViewById(R.id.tv_cancel);
        operate.setOnClickListener(new SearchClickListener(this));

        this.searchEditText = findViewById(R.id.et_keyword);
        this.searchEditText.setOnEditorActionListener(new EditorActionListener(this));

        // 搜索历史
        this.historyTagLayout = findViewById(R.id.tfl_history);
        this.historyTagLayout.setOnTagClickListener(new TagClickListener(this));

        // The history is read once at creation. Its order comes from the Set returned by the
        // store.
        Set<String> keywords = SearchHistoryStore.load(this, "course_record");
        this.historyAdapter = new SearchHistoryTagAdapter(this, new ArrayList<>(keywords));
        this.historyTagLayout.setAdapter(this.historyAdapter);

        // 结果列表
        this.resultRecycler = findViewById(2131297445);
        this.courseAdapter = new CourseAdapter(this, new ArrayList<>(0));
        this.courseAdapter.onItemClickListener = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.resultRecycler.setLayoutManager(linearLayoutManager);
        this.resultRecycler.setAdapter(this.courseAdapter);

        // 下拉刷新控件
        this.refreshLayout = findViewById(2131297546);
        this.refreshLayout.setEnableAutoLoadMore(true);
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setEnableLoadMore(true);
        // Refresh and load-more are registered as two separate listeners, both handled by this
        // activity.
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);

        // 状态控制器
        this.statusView = StatusLayoutManager.getInstance()
            .wrapView(this.resultRecycler);
        this.statusView.retryAction = new ReloadListener(6, this);
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        // Load-more makes searchCourses send the last result's id as offsetId.
        this.loadState = LoadMode.PullUpToLoad;

        searchCourses();
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        this.loadState = LoadMode.PullDownToRefresh;
        // A refresh clears no-more-data, and searchCourses then sends offsetId 0.
        this.refreshLayout.setNoMoreData(false);

        searchCourses();
    }

    @Override
    public final void onItemClick(int position)
    {
        CourseItem course = (CourseItem) this.courseAdapter.getItem(position);

        CourseDetailActivity.start(this, course);
    }

    /**
     * A blank keyword or one shorter than 2 characters shows a message and finishes both the
     * refresh and the load-more, so no spinner is left running. For example, "a" is rejected and
     * "ab" is searched. String.length counts UTF-16 units, so a single Chinese character is
     * rejected too.
     */
    public final void searchCourses()
    {
        String name = this.searchEditText.getText()
            .toString();

        if (RepairHelper.isBlank(name))
        {
            s("请输入搜索关键字");
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
            return;
        }

        if (name.length() < 2)
        {
            s("搜索关键字至少要输入2个字符");
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
            return;
        }

        // 隐藏软键盘
        RepairHelper.hideKeyboard(this, this.searchEditText);

        // 保存历史记录
        Set<String> keywords = SearchHistoryStore.load(this, "course_record");
        // The new keyword and the stored ones are merged in a HashSet. Duplicates collapse, but
        // the newest keyword is not guaranteed to come first. The 10 is only an initial capacity,
        // not a cap on the history size.
        Set<String> tempKeywords = new HashSet<>(10);
        tempKeywords.add(name);
        tempKeywords.addAll(keywords);
        keywords = tempKeywords;
        // The history is saved on every valid search, including refresh and load-more, which
        // resend the same keyword.
        SearchHistoryStore.save(this, "course_record", keywords);

        // 更新搜索历史
        this.historyAdapter.tags = new ArrayList<>(keywords);
        // The tag adapter gets a fresh list built from the merged set and is told to redraw.
        this.historyAdapter.notifyDataChanged();

        if (LoadMode.FirstToLoad.equals(this.loadState))
        {
            this.statusView.switchStatus(1);
        }

        int offsetId = 0;
        // Only the last item's id is sent for paging; unlike the list page, no item count is sent.
        // In every other case offsetId stays 0.
        if (LoadMode.PullUpToLoad.equals(this.loadState) && !RepairHelper.isEmptyCollection(this.courseAdapter.items))
        {
            offsetId = ((CourseItem) CollectionUtils.getFromEnd(1, this.courseAdapter.items)).getId();
        }

        SearchCoursesRequest searchRequest = new SearchCoursesRequest();
        searchRequest.setName(name);
        searchRequest.setOffsetId(offsetId);

        // A new request object is built on every call from the current text, and SearchCallback
        // receives this activity to handle the result.
        ApiClient.getInstance()
            .searchMoreCourses(searchRequest)
            .enqueue(new SearchCallback(this));
    }

}
