/*
 * Shows one course's details. It starts from the CourseItem passed in the extras, shows that
 * item's cover and name, then requests the full CourseDetail and fills the texts, the bottom view
 * and the tab pages from the response. The first successful response builds the tab pager once and
 * moves loadState off FirstToLoad, so later reloads (started from onActivityResult) only rebind
 * data into the same fragments. The player view and the playTimer listener are paused and resumed
 * along with the activity. On destroy, the elapsed time is posted as a learning record for the
 * chapter fragment's current lesson, and the destroyed flag plus the cancelled call keep a late
 * response away from the torn-down views.
 */
package com.ixvorix.repair.ui.vod.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.activity.BaseActivity;
import com.ralsavia.widget.smarttab.FragmentPagerItemAdapter;
import com.ralsavia.widget.smarttab.SlidingViewPager;
import com.ralsavia.widget.smarttab.SmartTabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerMode;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.fragment.CourseChapterFragment;
import com.ixvorix.repair.ui.vod.fragment.CourseCommentFragment;
import com.ixvorix.repair.ui.vod.fragment.CourseIntroduceFragment;
import com.ixvorix.repair.ui.vod.fragment.LessonDocumentFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ClickHandler;
import unnamed.CommentRetryListener;
import unnamed.CourseDetail;
import unnamed.CourseDetailRequest;
import unnamed.CourseItem;
import unnamed.CustomTabViewFactory;
import unnamed.FragmentPageItem;
import unnamed.FragmentPageItems;
import com.bumptech.glide.RequestBuilder;
import unnamed.IndexedClickListener;
import unnamed.LearnRecord;
import unnamed.Lesson;
import unnamed.LoadMode;
import unnamed.PlaybackState;
import unnamed.CourseDetailProgressListener;
import unnamed.CoursePlayerCallback;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.TabPageChangeListener;
import unnamed.TaskExecutor;

/**
 * 课程详情页
 */
public class CourseDetailActivity extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * onActivityResult reloads the course detail when this request code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_TO_DOWNLOAD = 100;

    /**
     * onActivityResult also reloads the course detail when this request code comes back with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_TO_LESSON_DOCUMENT_BROWSER = 81135;

    /**
     * Wraps bottomLayout. loadCourseDetail switches it to status 1 before a first load, to 2 on a
     * successful response and to 3 on any failure. Its retryAction is set in onCreate.
     */
    public StatusLayoutManager.LoadService statusView;

    /**
     * Starts at FirstToLoad and becomes PullDownToRefresh after the first successful response.
     * After that, reloads neither show the loading status nor rebuild the tabs.
     */
    public LoadMode loadState = LoadMode.FirstToLoad;

    public LinearLayout headerLayout;

    public LinearLayout bottomLayout;

    public RelativeLayout coverLayout;

    public SuperPlayerView playerView;

    public TextView nameText;

    public TextView briefText;

    public TextView saleNumText;

    public TextView viewTotalText;

    public TextView categoryText;

    public TextView brandText;

    public TextView titleText;

    public ImageView coverImage;

    public ImageView downloadButton;

    public ImageView shareButton;

    public SmartTabLayout tabLayout;

    public SlidingViewPager viewPager;

    public CourseBottomView bottomView;

    public CourseCommentFragment commentFragment;

    public CourseChapterFragment chapterFragment;

    /**
     * Created in onCreate with this activity. It is paused in onPause, its paused flag is cleared
     * in onResume, and it is released in onDestroy, where its elapsed value becomes the reported
     * learn duration.
     */
    public PlaybackState playTimer;

    /**
     * Holds the latest detail request. Each loadCourseDetail call overwrites it, so onDestroy can
     * cancel only the most recent call.
     */
    public Call<ApiResponse<CourseDetail>> courseDetailCall;

    public CourseItem course;

    /**
     * Assigned only from a successful response that arrives before destroy. setupViewPager reads
     * it, so it must already be set when the tabs are built.
     */
    public CourseDetail courseDetail;

    /**
     * Set first thing in onDestroy. The response callback checks it before touching any view or
     * fragment.
     */
    public boolean destroyed = false;

    /**
     * 打开课程详情页
     * 
     * @param activity Activity
     * @param course 课程
     */
    public static void start(FragmentActivity activity, CourseItem course)
    {
        // Stores the course under the "course" key, which onCreate reads back. Launching through
        // this method guarantees the extra exists.
        Bundle bundle = new Bundle();
        bundle.putSerializable("course", course);
        RepairHelper.startActivityWithExtras(activity, CourseDetailActivity.class, bundle, Boolean.FALSE);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131492920);

        Window window = getWindow();
        //去除半透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(android.R.color.black));

        //保持屏幕常亮，在不活动的时候不会灭屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // getExtras() returns null when the intent carries no extras, so this line depends on the
        // activity being opened through start().
        Bundle extras = getIntent().getExtras();
        this.course = (CourseItem) extras.getSerializable("course");

        this.headerLayout = findViewById(R.id.lay_header);
        this.bottomLayout = findViewById(R.id.lay_bottom);
        this.playerView = findViewById(R.id.superPlayerView);
        this.coverLayout = findViewById(R.id.lay_cover);
        this.coverImage = findViewById(R.id.iv_cover);
        this.downloadButton = findViewById(R.id.iv_down);
        this.shareButton = findViewById(R.id.iv_share);
        this.nameText = findViewById(R.id.tv_name);
        this.briefText = findViewById(R.id.tv_brief);
        this.saleNumText = findViewById(R.id.tv_sale_num);
        this.viewTotalText = findViewById(R.id.tv_total_view);
        this.categoryText = findViewById(R.id.tv_category);
        this.brandText = findViewById(R.id.tv_brand);
        this.tabLayout = findViewById(R.id.view_pager_tab);
        this.viewPager = findViewById(R.id.view_pager);
        this.bottomView = findViewById(R.id.lay_course_bottom);

        // The listener gets a reference to this activity. The lifecycle methods below rely on it
        // existing for the whole life of the screen.
        this.playTimer = new CourseDetailProgressListener(this);

        this.playerView.setPlayerViewCallback(new CoursePlayerCallback(this));

        this.statusView = StatusLayoutManager.getInstance().wrapView(this.bottomLayout);
        this.statusView.retryAction = new CommentRetryListener(11, this);

        Toolbar toolbar = findViewById(R.id.commonToolBar);
        this.titleText = findViewById(R.id.course_name);
        toolbar.setNavigationIcon(2131230985);
        toolbar.setBackgroundResource(2131231442);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new IndexedClickListener(this, 0));

        this.shareButton.setOnClickListener(new ClickHandler(4, this));
        this.downloadButton.setOnClickListener(new IndexedClickListener(this, 1));

        // 加载课程封面
        this.coverLayout.setVisibility(View.VISIBLE);
        // At creation the cover layout is visible and the player is hidden. Nothing in this method
        // makes the player visible.
        this.playerView.setVisibility(View.GONE);
        // Glide runs only for a non-blank cover URL. Otherwise coverImage keeps whatever the
        // layout gives it.
        if (!RepairHelper.isBlank(this.course.getCoverUrl()))
        {
            Glide.with(this).load(this.course.getCoverUrl()).placeholder(2131230846).into(this.coverImage);
        }
        // A null course name shows an empty title instead of the text "null".
        this.titleText.setText(null == this.course.getName() ? "" : this.course.getName());

        // loadState is still FirstToLoad here, so this first request shows the loading status.
        loadCourseDetail(this.course);
    }

    @Override
    public final void onDestroy()
    {
        // Set before cancelling and before super.onDestroy. Any response that is already being
        // delivered then returns early instead of updating released views.
        this.destroyed = true;
        if (this.courseDetailCall != null)
        {
            // A call that is already cancelled is left alone. A cancelled call's onFailure only
            // logs and never changes the status view.
            if (!this.courseDetailCall.isCanceled())
            {
                this.courseDetailCall.cancel();
            }
        }

        super.onDestroy();

        // The player is always released, but a player in FLOAT mode is not reset afterwards.
        this.playerView.release();
        if (this.playerView.getPlayerMode() != PlayerMode.FLOAT)
        {
            this.playerView.resetPlayer();
        }

        // The timer is released before its elapsed value is read. reportLearnDuration posts
        // nothing when the tabs were never built or no lesson is current.
        this.playTimer.release();
        reportLearnDuration(this.playTimer.getElapsed());
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        // In FLOAT mode nothing is paused. Otherwise the timer and player are paused only while
        // the player is PLAYING or LOADING, so an idle player is left untouched.
        if (this.playerView.getPlayerMode() != PlayerMode.FLOAT)
        {
            if (this.playerView.getPlayerState() == PlayerState.PLAYING
                || this.playerView.getPlayerState() == PlayerState.LOADING)
            {
                this.playTimer.pause();
                this.playerView.onPause();
            }
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        if (this.playerView.getPlayerState() == PlayerState.PAUSE)
        {
            // Only a player in PAUSE state is resumed. The timer's paused flag is written while
            // holding the timer's own monitor, so code that reads it under the same lock sees the
            // change.
            synchronized (this.playTimer)
            {
                this.playTimer.paused = false;
            }

            this.playerView.onResume();
            // A player resumed while floating is switched back to WINDOW mode.
            if (this.playerView.getPlayerMode() == PlayerMode.FLOAT)
            {
                this.playerView.switchPlayMode(PlayerMode.WINDOW);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Five request/result pairs reload the course detail: this code with RESULT_OK, request
        // 94234 with either 94236 or 3495, request 3492 with 3495, and the document-browser code
        // with RESULT_OK. Every other combination is ignored.
        if (REQUEST_CODE_TO_DOWNLOAD == requestCode && Activity.RESULT_OK == resultCode)
        {
            loadCourseDetail(this.course);
        }
        else if (94234 == requestCode && 94236 == resultCode)
        {
            loadCourseDetail(this.course);
        }
        else if (94234 == requestCode && 3495 == resultCode)
        {
            loadCourseDetail(this.course);
        }
        else if (3492 == requestCode && 3495 == resultCode)
        {
            loadCourseDetail(this.course);
        }
        else if (REQUEST_CODE_TO_LESSON_DOCUMENT_BROWSER == requestCode
                 && Activity.RESULT_OK == resultCode)
        {
            loadCourseDetail(this.course);
        }
    }

    /**
     * 加载课程详情
     * 
     * @param course 课程信息
     */
    public final void loadCourseDetail(CourseItem course)
    {
        // Only the first load shows the loading status. Reloads keep the current content on screen
        // while the request runs.
        if (LoadMode.FirstToLoad.equals(this.loadState))
        {
            this.statusView.switchStatus(1);
        }

        CourseDetailRequest request = new CourseDetailRequest();
        // Only the course id from the item is sent. All displayed details come from the response.
        request.setId(course.getId());

        // Kept in a field so that onDestroy can cancel the request if it is still running.
        this.courseDetailCall = ApiClient.getInstance()
            .fetchCourseDetail(request);
        this.courseDetailCall.enqueue(new Callback<ApiResponse<CourseDetail>>()
        {

            @Override
            public void onFailure(Call<ApiResponse<CourseDetail>> call, Throwable t)
            {
                // A cancellation, such as the one from onDestroy, is only logged, so the status
                // view is never switched to failure for a closed screen.
                if (call.isCanceled())
                {
                    Log.e("Repair", "Request is canceled.", t);
                }
                else
                {
                    Log.e("Repair", "Fetch course failed.", t);

                    statusView.switchStatus(3);
                }
            }

            @Override
            public void onResponse(Call<ApiResponse<CourseDetail>> call,
                    Response<ApiResponse<CourseDetail>> response)
            {
                // A successful HTTP response is assumed to have a body. isOkey then separates a
                // business failure, handled in the second branch, from real data.
                if (response.isSuccessful() && response.body()
                    .isOkey())
                {
                    // The status switches to content before the destroyed check. A response that
                    // arrives after destroy still changes the status view, but nothing else.
                    statusView.switchStatus(2);

                    CourseDetail courseDetail = response.body()
                        .getData();
                    try
                    {
                        if (CourseDetailActivity.this.destroyed)
                        {
                            Log.i("Repair", "Activity is destroyed.");
                            return;
                        }
                        CourseDetailActivity.this.courseDetail = courseDetail;

                        CourseDetailActivity.this.nameText.setText(null == courseDetail.getName() ? ""
                            : courseDetail.getName());
                        CourseDetailActivity.this.briefText.setText(null == courseDetail.getBrief() ? ""
                            : courseDetail.getBrief());
                        // The lesson count and the formatted view total are inserted into format
                        // strings. The view total first goes through RepairHelper.formatCount.
                        CourseDetailActivity.this.saleNumText.setText(
                            getString(2131886202, courseDetail.getSaleLessonNum()));
                        CourseDetailActivity.this.viewTotalText.setText(getString(
                            2131886208, RepairHelper.formatCount(courseDetail.getViewTotal())));
                        CourseDetailActivity.this.categoryText.setText(courseDetail.getCategoryName());
                        CourseDetailActivity.this.brandText.setText(courseDetail.getBrandName());

                        CourseDetailActivity.this.bottomView.bind(CourseDetailActivity.this, courseDetail);

                        // First success only: the header is hidden and the tabs are built.
                        // setupViewPager depends on courseDetail having been assigned a few lines
                        // above. For example, after a download returns RESULT_OK, loadState is
                        // PullDownToRefresh, so only the chapters and comments below are
                        // re-rendered.
                        if (LoadMode.FirstToLoad.equals(CourseDetailActivity.this.loadState))
                        {
                            CourseDetailActivity.this.loadState = LoadMode.PullDownToRefresh;

                            CourseDetailActivity.this.headerLayout.setVisibility(View.GONE);

                            setupViewPager();
                        }

                        // Checked again before the fragment calls. chapterFragment and
                        // commentFragment exist only once setupViewPager has run.
                        if (CourseDetailActivity.this.destroyed)
                        {
                            Log.i("Repair", "Activity is destroyed.");
                            return;
                        }
                        // Both fragments receive the same CourseDetail. On later reloads the same
                        // fragment instances are rebound rather than recreated.
                        CourseDetailActivity.this.chapterFragment.renderChapters(courseDetail);
                        CourseDetailActivity.this.commentFragment.bindRatingAndComments(courseDetail);
                    }
                    catch (Throwable e)
                    {
                        // Any exception while binding is logged and swallowed. The status view has
                        // already switched to content at this point.
                        Log.e("Repair", "Activity is destroyed.", e);
                    }
                }
                else if (response.isSuccessful()
                         && !response.body()
                             .isOkey())
                {
                    // The server's error is stored on the status view's tag before it switches to
                    // the failure status.
                    statusView.tag = response.body()
                        .getError();
                    statusView.switchStatus(3);
                }
                else
                {
                    // For a non-successful HTTP response, a login redirect is handed to
                    // RepairHelper with this activity. Any other error shows the failure status.
                    if (RepairHelper.isLoginRedirect(response))
                    {
                        RepairHelper.handleHttpRedirect(response, CourseDetailActivity.this, true);
                    }
                    else
                    {
                        statusView.switchStatus(3);
                    }
                }
            }
        });
    }

    /**
     * Posts nothing unless the tabs exist, the chapter fragment has a current lesson and the
     * duration is at least 30. For example, 29 is logged and dropped, while 30 is submitted to
     * TaskExecutor.INSTANCE as a LearnRecord carrying the course id, lesson id and duration.
     */
    public final void reportLearnDuration(int duration)
    {
        if (null == this.chapterFragment)
        {
            return;
        }

        Lesson lesson = this.chapterFragment.currentLesson;
        if (null == lesson)
        {
            return;
        }

        int courseId = this.course.getId();
        int lessonId = lesson.getId();
        if (duration < 30)
        {
            Log.i("Repair", "Learn lesson " + lessonId + " duration is " + duration + ", ignore to post.");
            return;
        }

        LearnRecord learnRecord = new LearnRecord();
        learnRecord.courseId = courseId;
        learnRecord.lessonId = lessonId;
        learnRecord.duration = duration;
        TaskExecutor.INSTANCE.submit(learnRecord);
    }

    /**
     * 设置视图分页选项卡
     */
    public final void setupViewPager()
    {
        // The tabs are, in order: chapters, documents only when the detail has any, introduction
        // and comments, so there are three or four pages. The offscreen limit of 3 below keeps
        // that many pages on each side of the current one, so every tab stays alive once created.
        FragmentPageItems items = new FragmentPageItems(this);

        this.chapterFragment = new CourseChapterFragment();
        // Each fragment gets a back-reference to this activity. The chapter and comment fragments
        // are also kept in fields so loadCourseDetail can rebind them later.
        this.chapterFragment.detailActivity = this;

        this.commentFragment = new CourseCommentFragment();
        this.commentFragment.detailActivity = this;

        items.add(FragmentPageItem.create(this.chapterFragment, "章节"));

        // 当存在课件时才加载课件列表页签
        if (!RepairHelper.isEmptyCollection(this.courseDetail.getLessonDocuments()))
        {
            // The document tab depends on the lesson documents in courseDetail, so the detail must
            // already be loaded when this method runs.
            LessonDocumentFragment documentFragment = new LessonDocumentFragment();
            documentFragment.courseDetailActivity = this;
            items.add(FragmentPageItem.create(documentFragment, "课件"));
        }

        // 课程介绍
        items.add(FragmentPageItem.create(new CourseIntroduceFragment(), "介绍"));

        // 课程评论
        items.add(FragmentPageItem.create(this.commentFragment, "评论"));

        // 自定义选项卡的视图
        this.tabLayout.setCustomTabView(new CustomTabViewFactory(this));
        this.tabLayout.setOnPageChangeListener(new TabPageChangeListener(this));

        // The adapter uses the support fragment manager, and the pager must get it before
        // tabLayout.setViewPager below.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), items);
        this.viewPager.setAdapter(adapter);

        // 禁止重载销毁
        this.viewPager.setOffscreenPageLimit(3);

        // 在设置完适配器之后再设置
        this.tabLayout.setViewPager(this.viewPager);
    }

}
