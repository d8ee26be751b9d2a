/*
 * Shows the user's study-hour totals, a line chart of study duration and a five-tab pager of
 * course and case-video lists, then asks the server for the overview data. onCreate inflates the
 * layout, sets the toolbar title through v, prepares every view in initView, and wraps the content
 * layout in a status layout. Only after all that does it enqueue the fetch. The order means
 * LearnOverviewCallback, which receives this activity, runs against fields that are already
 * assigned. The hour texts, chart, pager, tab layout and loadingHelper are public fields, so the
 * callback and the page-change listener can reach them.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.smarttab.FragmentPagerItemAdapter;
import com.ralsavia.widget.smarttab.SlidingViewPager;
import com.ralsavia.widget.smarttab.SmartTabLayout;
import com.ixvorix.repair.R;

import unnamed.ApiClient;
import unnamed.ChartNoOpClickListener;
import unnamed.FragmentPageItem;
import unnamed.FragmentPageItems;
import unnamed.LearnOverviewCallback;
import unnamed.LearnOverviewPageChangeListener;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.StatusLayoutManager.LoadService;
import unnamed.TabViewCreator;

public class MyLearnOverviewActivity extends ToolbarActivity {
    public static final int DEFAULT_INDEX = 0;

    public TextView totalHoursText;

    public TextView weekHoursText;

    public TextView monthHoursText;

    public LineChart durationChart;

    public SlidingViewPager viewPager;

    public SmartTabLayout tabLayout;

    public LoadService loadingHelper;

    private void initView() {
        // The ranking entry shows only the ranking icon as its left drawable beside a single-space
        // text, and its click is handled by ChartNoOpClickListener.
        TextView rankingView = findViewById(R.id.text_ranking);
        rankingView.setText(" ");

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_ranking);
        rankingView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        rankingView.setOnClickListener(new ChartNoOpClickListener(this));

        durationChart = findViewById(R.id.chart);

        totalHoursText = findViewById(R.id.text_hours_total);

        weekHoursText = findViewById(R.id.text_hours_week);

        monthHoursText = findViewById(R.id.text_hours_month);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Replacing the chart's description with one whose text is empty keeps MPAndroidChart's
        // default description label from being drawn.
        Description description = new Description();
        description.setText("");
        description.setTextAlign(Paint.Align.CENTER);

        // The chart shows this text ("no study duration data") until data is set on it.
        durationChart.setNoDataText("没有学习时长数据");
        durationChart.setDescription(description);
        durationChart.setDrawBorders(false);
        durationChart.setDragEnabled(false);// 是否可以拖动
        durationChart.setScaleEnabled(false);// 是否可以缩放
        durationChart.setDrawGridBackground(false);

        XAxis xAxis = durationChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // Avoiding first/last clipping shifts the outermost X labels inward so they stay inside
        // the chart bounds.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = durationChart.getAxisLeft();
        // A fixed minimum of 0 makes durations plot from a zero baseline instead of from the
        // smallest value in the data.
        leftAxis.setAxisMinimum(0f);

        leftAxis.setDrawGridLines(true);
        // Both Y axes are disabled, so only the bottom X axis draws labels.
        leftAxis.setEnabled(false);

        YAxis rightAxis = durationChart.getAxisRight();
        rightAxis.setEnabled(false);

        // The order of these adds fixes the tab order, from bought courses at index 0 to collected
        // cases at index 4.
        FragmentPageItems pages = new FragmentPageItems(this);
        pages.add(FragmentPageItem.create(new MyBuyCourseListFragment(), "已购买课程"));
        pages.add(FragmentPageItem.create(new MyCollCorseListFragment(), "已收藏课程"));
        pages.add(FragmentPageItem.create(new MyInternalCourseListFragment(), "内购课程"));
        pages.add(FragmentPageItem.create(new MyBuyCaseVideoListFragment(), "已购买案例"));
        pages.add(FragmentPageItem.create(new MyCollCaseVideoListFragment(), "已收藏案例"));

        tabLayout.setCustomTabView(new TabViewCreator(this));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(this.getSupportFragmentManager(), pages);

        viewPager.setAdapter(adapter);
        // With five pages and a limit of 4, every other page is within reach of any current page,
        // so once created, each list fragment stays alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        // The tab strip is attached after the pager has its adapter, because SmartTabLayout builds
        // its tabs from the pager's adapter at this call.
        tabLayout.setViewPager(viewPager);

        tabLayout.setOnPageChangeListener(new LearnOverviewPageChangeListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_learn_overview);

        v(getString(R.string.activity_label_learn_overview_detail), null, null);

        initView();

        LinearLayout contentLayout = findViewById(R.id.layout_content);
        // The status layout wraps the content area; a retry runs ReloadListener(13, this).
        loadingHelper = StatusLayoutManager.getInstance().wrapView(contentLayout);
        loadingHelper.retryAction = new ReloadListener(13, this);

        // Status 1 is set before the request is enqueued, and any later status change is left to
        // the callback.
        loadingHelper.switchStatus(1);

        ApiClient.getInstance().fetchLearnOverview().enqueue(new LearnOverviewCallback(this));
    }

    /**
     * Has the signature that an android:onClick handler needs; it opens LearnRankingActivity with
     * an empty extras bundle.
     */
    public void gotoRankingActivity(View view) {
        Bundle extras = new Bundle();

        RepairHelper.startActivityWithExtras(this, LearnRankingActivity.class, extras, false);
    }

    public void gotoCertificateActivity(View view) {
        RepairHelper.startActivityWithExtras(this, TrainCertificateListActivity.class, new Bundle(), false);
    }
}
