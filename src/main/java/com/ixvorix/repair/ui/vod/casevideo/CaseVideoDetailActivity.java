/*
 * Case video detail screen: a player area with a cover image, descriptive texts, a lecturer card,
 * a rating distribution, a bottom action bar and a paged comment list. onCreate wires the views
 * and listeners, then loadDetail fetches the detail. Its response fills the views, picks the
 * bottom bar's watch or buy mode, seeds the comments, stores caseVideoDetail and, for a positive
 * video id, fetches mount points. loadMoreComments pages on from the listed comments and needs
 * caseVideoDetail. The lifecycle methods drive the player and PlayTimeTracker, whose elapsed
 * seconds are posted on destroy.
 */
package com.ixvorix.repair.ui.vod.casevideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.activity.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.ixvorix.repair.base.CommentItemDecoration;
import com.ixvorix.repair.ui.vod.adapter.VodCommentAdapter;
import com.ixvorix.repair.ui.vod.view.LecturerLayoutView;
import com.ixvorix.repair.ui.vod.view.VideoRatingStarView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccountDetailCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CaseVideoCommentsRequest;
import unnamed.CaseVideoDetail;
import unnamed.CaseVideoDetailRequest;
import unnamed.CaseVideoItem;
import unnamed.ChargeType;
import unnamed.ClickHandler;
import unnamed.CollectionUtils;
import unnamed.Comment;
import unnamed.CommentActions;
import unnamed.CommentCallback;
import unnamed.CommentReply;
import unnamed.DetailClickListener;
import unnamed.DetailPlayerViewCallback;
import unnamed.DetailReloadListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.LecturerInfo;
import unnamed.LoadMode;
import unnamed.MultiComment;
import unnamed.CaseVideoLearnPoster;
import unnamed.PlayTimeTracker;
import unnamed.RepairHelper;
import unnamed.ResourceType;
import unnamed.StatusLayoutManager;
import unnamed.BasicUserInfo;
import unnamed.UserSession;
import unnamed.VideoMountListCallback;
import unnamed.VideoMountListRequest;

/**
 * The case video detail activity.
 * 
 */
public class CaseVideoDetailActivity extends BaseActivity implements OnLoadMoreListener, CommentActions.CommentUpdateListener
{
    public LinearLayout loadingLayout;

    public LinearLayout detailLayout;

    public SuperPlayerView playerView;

    public RelativeLayout playerContainer;

    public ImageView coverImage;

    public ImageView shareButton;

    public ImageView buyButton;

    public TextView titleText;

    public TextView briefText;

    public TextView viewCountText;

    public TextView categoryText;

    public TextView brandText;

    public TextView toolbarTitle;

    public LecturerLayoutView lecturerView;

    public CaseVideoBottomView bottomView;

    public VideoRatingStarView ratingView;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView commentList;

    public VodCommentAdapter commentAdapter;

    public StatusLayoutManager.LoadService commentStatus;

    public StatusLayoutManager.LoadService detailStatus;

    /**
     * Starts as FirstToLoad and becomes PullDownToRefresh after the first successful detail
     * response. Only a load made while it is still FirstToLoad switches both status holders to
     * status 1.
     */
    public LoadMode loadState = LoadMode.FirstToLoad;

    public PlayTimeTracker playTracker;

    public CaseVideoItem caseVideo;

    /**
     * Null until a detail response succeeds; until then loadMoreComments sends no request.
     */
    public CaseVideoDetail caseVideoDetail;

    /**
     * Launch the case video detail activity.
     * 
     * @param activity the starting activity
     * @param data the case video to show
     */
    public static void launch(FragmentActivity activity, CaseVideoItem data)
    {
        // Stores the item under "case_video", the key onCreate reads back. The trailing false is
        // passed unchanged to RepairHelper.startActivityWithExtras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("case_video", data);

        RepairHelper.startActivityWithExtras(activity, CaseVideoDetailActivity.class, bundle, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(2131492914);

        Window window = this.getWindow();
        // Clearing translucent status and requesting system bar backgrounds is required for
        // setStatusBarColor to take effect on the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(android.R.color.black));

        // Keeps the screen awake for as long as this window is shown, whether or not the player is
        // running.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // Precondition: the intent carries an extras bundle holding the "case_video" item written
        // by launch, because both the bundle and the item are dereferenced without checks.
        this.caseVideo = (CaseVideoItem) bundle.getSerializable("case_video");

        this.loadingLayout = (LinearLayout) findViewById(2131296999);
        this.detailLayout = (LinearLayout) findViewById(2131296998);

        this.playerView = (SuperPlayerView) findViewById(2131297276);
        this.playerContainer = (RelativeLayout) findViewById(2131297303);
        this.coverImage = (ImageView) findViewById(2131296794);

        this.shareButton = (ImageView) findViewById(2131296795);
        this.buyButton = (ImageView) findViewById(2131296793);

        this.titleText = (TextView) findViewById(2131297890);
        this.briefText = (TextView) findViewById(2131297888);
        this.viewCountText = (TextView) findViewById(2131297891);

        this.categoryText = (TextView) findViewById(2131297889);
        this.brandText = (TextView) findViewById(2131297887);

        this.lecturerView = (LecturerLayoutView) findViewById(2131297127);

        this.bottomView = (CaseVideoBottomView) findViewById(2131297126);
        this.refreshLayout = (SmartRefreshLayout) findViewById(2131297522);
        this.ratingView = (VideoRatingStarView) findViewById(2131297663);

        this.commentList = (RecyclerView) findViewById(2131297361);

        // Shared by the lifecycle methods: onResume clears its paused flag, onPause pauses it, and
        // onDestroy releases it and reads the elapsed seconds.
        this.playTracker = new PlayTimeTracker(this);

        this.playerView.setPlayerViewCallback(new DetailPlayerViewCallback(this));
        this.detailStatus = StatusLayoutManager.getInstance().wrapView(this.detailLayout);
        this.detailStatus.retryAction = new DetailReloadListener(this, 0);

        // 初始化界面
        Toolbar toolbar = (Toolbar) findViewById(2131296496);
        this.toolbarTitle = (TextView) findViewById(2131296498);
        toolbar.setNavigationIcon(2131230985);
        toolbar.setBackgroundResource(2131231442);

        this.setSupportActionBar(toolbar);
        // Hides the action bar's built-in title, because the custom toolbarTitle view shows the
        // video name instead.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new DetailClickListener(this, 0));

        this.buyButton.setOnClickListener(new ClickHandler(3, this));
        this.shareButton.setOnClickListener(new DetailClickListener(this, 1));

        TextPaint textPaint = this.titleText.getPaint();
        // Stroking the filled glyphs with a 0.2 pixel width slightly thickens the title text.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(0.2F);

        // The container is shown and the player view hidden, so the cover image is what appears
        // first.
        this.playerContainer.setVisibility(View.VISIBLE);
        this.playerView.setVisibility(View.GONE);

        // A blank cover URL skips Glide entirely, leaving the image view as the layout defines it.
        if (!RepairHelper.isBlank(this.caseVideo.getCoverUrl()))
        {
            Glide.with(this).load(this.caseVideo.getCoverUrl()).placeholder(2131230846).into(this.coverImage);
        }

        String name = this.caseVideo.getName();
        this.toolbarTitle.setText(name == null ? "" : name);

        // 初始化评论列表
        this.refreshLayout.setEnableRefresh(false);
        // Only load-more is active, since refresh was turned off just above; each load-more
        // gesture reaches onLoadMore and then loadMoreComments.
        this.refreshLayout.setEnableAutoLoadMore(true);
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setOnLoadMoreListener(this);

        // The adapter receives the case-video resource type, the comment and reply callback
        // constants, and this activity, which implements CommentActions.CommentUpdateListener.
        this.commentAdapter = new VodCommentAdapter(this, ResourceType.CASE_VIDEO.getValue(),
            CommentCallback.CASE_VIDEO_COMMENT, CommentCallback.CASE_VIDEO_REPLY, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        this.commentList.setLayoutManager(layoutManager);
        this.commentList.setAdapter(this.commentAdapter);

        CommentItemDecoration itemDecoration = new CommentItemDecoration(this);
        this.commentList.addItemDecoration(itemDecoration);
        CollectionUtils.disableOverScroll(this.commentList);

        this.commentList.setBackgroundResource(android.R.color.white);
        this.commentList.setNestedScrollingEnabled(false);

        // 初始化State Layout
        this.commentStatus = StatusLayoutManager.getInstance().wrapView(this.commentList);
        // The comments get their own status holder, so their state can differ from the detail's,
        // for example a loaded detail with no comments.
        this.commentStatus.retryAction = new DetailReloadListener(this, 1);

        // Runs while loadState is still FirstToLoad, so this first request shows status 1 on both
        // holders.
        this.loadDetail(this.caseVideo);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Only a paused player is resumed. The tracker's paused flag is cleared while holding the
        // tracker's monitor before the player restarts, and a floating player is brought back into
        // the window.
        if (this.playerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE)
        {
            // Resume play time tracking
            synchronized (this.playTracker)
            {
                this.playTracker.paused = false;
            }
            this.playerView.onResume();
            if (this.playerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT)
            {
                this.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        // In floating mode the method returns before touching the tracker or the player, so
        // playback and time counting go on while this screen is paused.
        if (this.playerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT)
        {
            return;
        }

        // Only the PLAYING and LOADING states pause the tracker and the player; any other state
        // leaves both unchanged.
        if (this.playerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
            || this.playerView.getPlayerState() == SuperPlayerDef.PlayerState.LOADING)
        {
            this.playTracker.pause();
            this.playerView.onPause();
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // release runs in every case, but resetPlayer only when the player is not in floating
        // mode.
        this.playerView.release();
        if (this.playerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT)
        {
            this.playerView.resetPlayer();
        }

        // Elapsed seconds are read after the tracker is released and posted once, together with
        // the case video id, when the screen is destroyed.
        this.playTracker.release();
        int currentPlaySeconds = this.playTracker.getElapsed();
        CaseVideoLearnPoster.postLearnCaseVideo(this.caseVideo.getId(), currentPlaySeconds);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Each of these five request and result code pairs reloads the detail. If an earlier load
        // succeeded, loadState is past FirstToLoad, so the views update without the status 1 step.
        // Any other pair is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK)
        {
            this.loadDetail(this.caseVideo);
        }
        else if (requestCode == 94234 && resultCode == 94236)
        {
            this.loadDetail(this.caseVideo);
        }
        else if (requestCode == 94234 && resultCode == 3495)
        {
            this.loadDetail(this.caseVideo);
        }
        else if (requestCode == 3492 && resultCode == 3495)
        {
            this.loadDetail(this.caseVideo);
        }
        else if (requestCode == 9872135 && resultCode == Activity.RESULT_OK)
        {
            this.loadDetail(this.caseVideo);
        }
    }

    @Override
    public final void onBlacklist(BasicUserInfo info)
    {
        // Rebuilds the comment list without the blocked user's comments and strips that user's
        // replies from the comments that remain. Example: A by user 7 with replies from users 5
        // and 9, and B by user 5; blocking user 5 leaves [A] holding only the reply from 9.
        List<Comment> comments = this.commentAdapter.e;

        List<Comment> validComments = new ArrayList<>(comments.size());
        for (Comment comment : comments)
        {
            // A comment written by the blocked user is dropped together with all of its replies.
            if (comment.getUser().getId() == info.getId())
            {
                continue;
            }

            // 删除用户回复的评论
            List<CommentReply> replies = comment.getReplies();
            // Replies are filtered only when RepairHelper.isEmptyCollection reports them as
            // non-empty; otherwise the comment is kept untouched.
            if (!RepairHelper.isEmptyCollection(replies))
            {
                List<CommentReply> validReplies = new ArrayList<>(5);
                for (CommentReply reply : replies)
                {
                    if (reply.getUser().getId() == info.getId())
                    {
                        continue;
                    }

                    validReplies.add(reply);
                }

                // The filtered replies are set on the same Comment object, so the change is seen
                // through every reference to that comment, not only through the new list.
                comment.setReplies(validReplies);
            }

            validComments.add(comment);
        }

        // The kept comments, in their original order, go to the adapter's b method.
        this.commentAdapter.b(validComments);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout)
    {
        this.loadMoreComments();
    }

    /**
     * 加载视频详情
     */
    public final void loadDetail(CaseVideoItem data)
    {
        // Only the first load switches both holders to status 1; later reloads leave the screen as
        // it is until the response arrives.
        if (LoadMode.FirstToLoad.equals(this.loadState))
        {
            this.detailStatus.switchStatus(1);
            this.commentStatus.switchStatus(1);
        }

        CaseVideoDetailRequest request = new CaseVideoDetailRequest();
        request.setId(data.getId());

        Call<ApiResponse<CaseVideoDetail>> call = ApiClient.getService().fetchCaseVideoDetail(request);
        call.enqueue(new Callback<ApiResponse<CaseVideoDetail>>()
        {
            @Override
            public final void onFailure(Call<ApiResponse<CaseVideoDetail>> call, Throwable t)
            {
                Log.e("Repair", "Fetch case video failed.", t);

                // A failed call puts both holders into status 3, as the non-OK and fallback
                // branches below also do.
                detailStatus.switchStatus(3);
                commentStatus.switchStatus(3);
            }

            @Override
            public final void onResponse(Call<ApiResponse<CaseVideoDetail>> call,
            Response<ApiResponse<CaseVideoDetail>> response)
            {
                // The first branch needs both HTTP success and isOkey. The second relies on that
                // order: it handles HTTP success with isOkey false.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    detailStatus.switchStatus(2);

                    CaseVideoDetail data = response.body().getData();

                    String name = data.getName();
                    titleText.setText(name == null ? "" : name);
                    String brief = data.getBrief();
                    briefText.setText(brief != null ? brief : "");
                    // The view total is passed through RepairHelper.formatCount before it is
                    // inserted into the format string.
                    viewCountText.setText(getString(2131886208, RepairHelper.formatCount(data.getViewTotal())));

                    categoryText.setText(data.getCategoryName());
                    brandText.setText(data.getBrandName());

                    ratingView.updateRatingDistribution(data.getStar1Num(), data.getStar2Num(), data.getStar3Num(),
                        data.getStar4Num(), data.getStar5Num());

                    // A lecturer is wrapped in a one-item list for the lecturer adapter. With no
                    // lecturer the card is hidden, and nothing here shows it again on a later
                    // reload.
                    LecturerInfo lecturer = data.getLecturer();
                    if (lecturer != null)
                    {
                        List<LecturerInfo> lecturers = new ArrayList<>(1);
                        lecturers.add(lecturer);

                        lecturerView.lecturerAdapter.b(lecturers);
                    }
                    else
                    {
                        lecturerView.setVisibility(View.GONE);
                    }

                    // Must be set before the branches below, which call getString and getDrawable
                    // through it.
                    bottomView.detailActivity = CaseVideoDetailActivity.this;
                    // Viewable and locked shows the buy area with a label that depends on an
                    // active VIP. Viewable and unlocked shows the watch area. Not viewable shows
                    // the buy area with a label chosen by charge type.
                    if (data.isViewable())
                    {
                        if (data.isLockView())
                        {
                            bottomView.watchLayout.setVisibility(View.GONE);
                            bottomView.buyLayout.setVisibility(View.VISIBLE);
                            if (UserSession.hasActiveVip())
                            {
                                bottomView.chargeButton.setText(2131886860);
                            }
                            else
                            {
                                bottomView.chargeButton.setText(2131886857);
                            }
                        }
                        else
                        {
                            bottomView.watchLayout.setVisibility(View.VISIBLE);
                            bottomView.buyLayout.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        bottomView.watchLayout.setVisibility(View.GONE);
                        bottomView.buyLayout.setVisibility(View.VISIBLE);
                        // For CHARGE the label is a format string filled with getChargeText; for
                        // VIP_MEMBER it is a fixed string; any other charge type leaves the button
                        // text unchanged.
                        if (ChargeType.CHARGE.isSelf(data.getCharge()))
                        {
                            bottomView.chargeButton.setText(
                                bottomView.detailActivity.getString(2131886856, data.getChargeText()));
                        }
                        else if (ChargeType.VIP_MEMBER.isSelf(data.getCharge()))
                        {
                            bottomView.chargeButton.setText(2131886859);
                        }
                    }
                    // The collect icon follows isCollected on every successful load, so a reload
                    // after collecting updates it.
                    bottomView.collectIcon.setImageDrawable(ContextCompat.getDrawable(bottomView.detailActivity,
                        data.isCollected() ? 2131230992 : 2131230991));

                    MultiComment mcs = data.getMultiComment();
                    // Comments from the detail seed the list only when the multi-comment block
                    // exists and holds entries. Otherwise the comment holder gets the tag "暂无评论"
                    // and status 4, while the detail holder stays in status 2.
                    if (mcs != null && !RepairHelper.isEmptyCollection(mcs.getComments()))
                    {
                        commentStatus.switchStatus(2);

                        commentAdapter.b(mcs.getComments());
                    }
                    else
                    {
                        commentStatus.tag = "暂无评论";
                        commentStatus.switchStatus(4);
                    }

                    // After this switch, later loadDetail calls skip the status 1 step, and
                    // loadingLayout stays hidden.
                    if (LoadMode.FirstToLoad.equals(loadState))
                    {
                        loadState = LoadMode.PullDownToRefresh;
                        loadingLayout.setVisibility(View.GONE);
                    }

                    // Stored only after the views are filled; from now on loadMoreComments sends
                    // requests.
                    caseVideoDetail = data;

                    // 获取视频点位信息
                    if (data.getVideoId() > 0)
                    {
                        // Mount points are requested only for a positive video id, and their
                        // callback receives that id rather than this activity.
                        int videoId = data.getVideoId();
                        VideoMountListRequest mountRequest = new VideoMountListRequest();
                        mountRequest.setVideoId(videoId);
                        ApiClient.getService().fetchVideoMountList(mountRequest).enqueue(new VideoMountListCallback(videoId));
                    }
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // The server's error text becomes the detail holder's tag before both holders
                    // switch to status 3.
                    detailStatus.tag = response.body().getError();
                    detailStatus.switchStatus(3);
                    commentStatus.switchStatus(3);
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    // A login redirect goes to RepairHelper together with this activity; neither
                    // holder changes status in this branch.
                    RepairHelper.handleHttpRedirect(response, CaseVideoDetailActivity.this, true);
                }
                else
                {
                    detailStatus.switchStatus(3);
                    commentStatus.switchStatus(3);
                }
            }
        });
    }

    /**
     * 加载更多评论
     */
    public final void loadMoreComments()
    {
        // Before a detail has loaded there is no case id, so the load-more gesture is finished
        // without sending a request.
        if (this.caseVideoDetail == null)
        {
            this.refreshLayout.finishLoadMore();
            return;
        }

        CaseVideoCommentsRequest request = new CaseVideoCommentsRequest();
        request.setCaseId(this.caseVideoDetail.getId());
        // The offset is 0 for an empty list; otherwise it is the id of the comment that
        // CollectionUtils.getFromEnd(1, comments) returns.
        request.setOffsetId(0);

        List<Comment> comments = this.commentAdapter.e;
        if (!RepairHelper.isEmptyCollection(comments))
        {
            Comment lastComment = (Comment) CollectionUtils.getFromEnd(1, comments);
            request.setOffsetId(lastComment.getId());
        }

        // The response is handled by an AccountDetailCallback built with this activity.
        ApiClient.getService().fetchMoreCaseVideoComments(request).enqueue(new AccountDetailCallback(7, this));
    }
}
