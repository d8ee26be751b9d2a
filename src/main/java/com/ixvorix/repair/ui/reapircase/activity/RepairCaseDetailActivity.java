/*
 * Shows one repair case in full: its text, two picture grids, the author's profile and stats, and
 * a paged comment list, with collect, follow, comment and share actions. onCreate binds the views
 * and sets up the adapters and status layouts, then calls loadDetail. loadDetail fetches the case
 * by the id from the "repairCase" extra and stores the answer in caseDetail, and bindViews fills
 * the screen from it. The collect, follow and button-update methods all read caseDetail, so they
 * rely on the detail having loaded. Comments are paged by sending the id of the last loaded
 * comment; reloadComments starts again from 0.
 */
package com.ixvorix.repair.ui.reapircase.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommentItemDecoration;
import com.ixvorix.repair.base.ImageMarginDecoration;
import com.ixvorix.repair.ui.reapircase.adapter.RepairCaseCommentAdapter;
import com.ixvorix.repair.ui.reapircase.adapter.RepairCasePictureAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityActionRunnable;
import unnamed.ActivityClickListener;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseResponse;
import unnamed.CaseCollectInfo;
import unnamed.CaseCommentsData;
import unnamed.CollectionUtils;
import unnamed.CommentActions;
import unnamed.RepairCaseReply;
import unnamed.CommentsFetchCallback;
import unnamed.DateUtils;
import unnamed.FollowCallback;
import unnamed.FollowHelper;
import com.bumptech.glide.RequestBuilder;
import unnamed.IndexedCallback;
import unnamed.MultiCallback;
import unnamed.Navigator;
import unnamed.ReloadListener;
import unnamed.RepairCase;
import unnamed.RepairCaseComment;
import unnamed.RepairCaseDetail;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.UserInfo;
import unnamed.BasicUserInfo;
import unnamed.UserSession;
import unnamed.UserStats;

/**
 * 维修案例详情
 */
public class RepairCaseDetailActivity extends ToolbarActivity
        implements OnLoadMoreListener, CommentActions.CommentUpdateListener
{
    public static final int DEFAULT_INDEX = 0;

    public SmartRefreshLayout refreshLayout;

    public TextView titleText;

    public TextView brandSeriesText;

    public TextView descriptionText;

    public RecyclerView descPicturesRecyclerView;

    public RepairCasePictureAdapter descPictureAdapter;

    public TextView faultCodeText;

    public TextView analyzeText;

    public RecyclerView analyzePicturesRecyclerView;

    public RepairCasePictureAdapter analyzePictureAdapter;

    public TextView summaryText;

    public TextView commentTotalText;

    public TextView viewTotalText;

    public TextView createTimeText;

    public CircleImageView avatarImage;

    public TextView nicknameText;

    public ImageView vipIcon;

    public TextView rankText;

    public TextView followButton;

    public TextView issueTotalText;

    public TextView adoptionTotalText;

    public TextView commentTotalText2;

    public TextView adoptedTotalText;

    public TextView likedTotalText;

    public RecyclerView commentsRecyclerView;

    public TextView collectButton;

    public LinearLayout contentLayout;

    public RepairCaseCommentAdapter commentAdapter;

    public RepairCaseDetail caseDetail;

    public RepairCase repairCase;

    /**
     * Covers the whole refresh layout, so a failed detail load replaces the entire page.
     */
    public StatusLayoutManager.LoadService detailState;

    /**
     * Covers only the comment list. This lets a comment reload change its status without hiding
     * the case body.
     */
    public StatusLayoutManager.LoadService commentState;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_repair_case_detail);

        this.refreshLayout = findViewById(R.id.refreshLayout);
        this.titleText = findViewById(R.id.titleText);
        this.brandSeriesText = findViewById(R.id.brandSeriesText);
        this.descriptionText = findViewById(R.id.descriptionText);
        this.descPicturesRecyclerView = findViewById(R.id.descPicturesRecyclerView);
        this.faultCodeText = findViewById(R.id.faultCodeText);
        this.analyzeText = findViewById(R.id.analyzeText);
        this.analyzePicturesRecyclerView = findViewById(R.id.analyzePicturesRecyclerView);
        this.summaryText = findViewById(R.id.summaryText);
        this.commentTotalText = findViewById(R.id.commentTotalText);
        this.viewTotalText = findViewById(R.id.viewTotalText);
        this.createTimeText = findViewById(R.id.createTimeText);
        this.avatarImage = findViewById(R.id.avatarImage);
        this.nicknameText = findViewById(R.id.nicknameText);
        this.vipIcon = findViewById(R.id.vipIcon);
        this.rankText = findViewById(R.id.rankText);
        this.followButton = findViewById(R.id.followButton);
        this.issueTotalText = findViewById(R.id.issueTotalText);
        this.adoptionTotalText = findViewById(R.id.adoptionTotalText);
        this.commentTotalText2 = findViewById(R.id.commentTotalText2);
        this.adoptedTotalText = findViewById(R.id.adoptedTotalText);
        this.likedTotalText = findViewById(R.id.likedTotalText);
        this.commentsRecyclerView = findViewById(R.id.commentsRecyclerView);
        TextView commentButton = findViewById(R.id.commentButton);
        this.collectButton = findViewById(R.id.collectButton);
        this.contentLayout = findViewById(R.id.contentLayout);

        this.repairCase = (RepairCase) getIntent().getSerializableExtra("repairCase");

        setupToolbar("维修案例详情", null, null);

        // The toolbar is set up with no right-button text or listener, and its right button is
        // then reused as an icon button. It gets a single space as text and the share_btn_selector
        // drawable on its left.
        TextView textView = findViewById(R.id.rightButton);
        textView.setText(" ");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.share_btn_selector);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        textView.setOnClickListener(new ActivityClickListener(this));

        // Pull-to-refresh is off; only load-more is used, and it drives onLoadMore for comment
        // paging. With auto load-more on, paging also fires when the list end scrolls into view,
        // without a drag.
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setEnableAutoLoadMore(true);
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setOnLoadMoreListener(this);

        // Both picture adapters start empty. bindViews fills them once the detail arrives and
        // hides either grid when it has no pictures.
        this.descPictureAdapter = new RepairCasePictureAdapter(this, new ArrayList<String>(0));
        this.descPictureAdapter.itemClickListener = new IndexedCallback(2, this);

        // Pictures are laid out in rows of three.
        this.descPicturesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.descPicturesRecyclerView.setAdapter(this.descPictureAdapter);
        this.descPicturesRecyclerView.addItemDecoration(new ImageMarginDecoration(this));

        CollectionUtils.setDefaultItemAnimator(this.descPicturesRecyclerView);
        this.descPicturesRecyclerView.setBackgroundResource(R.color.white);

        this.analyzePictureAdapter = new RepairCasePictureAdapter(this, new ArrayList<String>(0));
        this.analyzePictureAdapter.itemClickListener = new MultiCallback(19, this);

        this.analyzePicturesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.analyzePicturesRecyclerView.setAdapter(this.analyzePictureAdapter);
        this.analyzePicturesRecyclerView.addItemDecoration(new ImageMarginDecoration(this));

        CollectionUtils.setDefaultItemAnimator(this.analyzePicturesRecyclerView);
        this.analyzePicturesRecyclerView.setBackgroundResource(R.color.white);

        this.commentAdapter = new RepairCaseCommentAdapter(R.layout.case_comment_item, this, new ArrayList(0));
        // Lets the adapter report comment actions back here; a blacklist action arrives in
        // onBlacklist.
        this.commentAdapter.commentListener = this;
        this.commentAdapter.activity = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);

        this.commentsRecyclerView.setLayoutManager(layoutManager);
        this.commentsRecyclerView.setAdapter(this.commentAdapter);
        this.commentsRecyclerView.addItemDecoration(new CommentItemDecoration(this));

        CollectionUtils.setDefaultItemAnimator(this.commentsRecyclerView);
        this.commentsRecyclerView.setBackgroundResource(R.color.white);
        // Nested scrolling is turned off so the comment list moves with the surrounding layout
        // instead of scrolling on its own.
        this.commentsRecyclerView.setNestedScrollingEnabled(false);

        this.detailState = StatusLayoutManager.getInstance().wrapView(this.refreshLayout);
        this.detailState.retryAction = new ActivityActionRunnable(21, this);

        this.commentState = StatusLayoutManager.getInstance().wrapView(this.commentsRecyclerView);
        this.commentState.retryAction = new ReloadListener(14, this);

        // Called last, because the response callback writes into every view, adapter and status
        // layout set up above.
        loadDetail();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 9330 is the comment screen opened by onClickComment; comments are reloaded only
        // when it returns 9320. The return stops the second check from also running.
        if (requestCode == 9330 && resultCode == 9320)
        {
            reloadComments();
            return;
        }

        // A second pair, request 9363 with result 9752, triggers the same comment reload.
        if (requestCode == 9363 && resultCode == 9752)
        {
            reloadComments();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onBlacklist(BasicUserInfo blockedUser)
    {
        // Drops every comment written by the blocked user and, from each comment that remains,
        // every reply by that user. Replies are filtered on the same comment objects through
        // setReplies. Example: comment A by user 1 with replies by users 2 and 3, plus comment B
        // by user 2; blocking user 2 leaves only A, holding just user 3's reply.
        List<RepairCaseComment> comments = this.commentAdapter.data;

        List<RepairCaseComment> newComments = new ArrayList<>(comments.size());
        for (RepairCaseComment comment : comments)
        {
            if (comment.getUser().getId() == blockedUser.getId())
            {
                continue;
            }

            List<RepairCaseReply> replies = comment.getReplies();
            // Comments with no replies skip the inner loop and are kept unchanged.
            if (!RepairHelper.isEmptyCollection(replies))
            {
                List<RepairCaseReply> newCommentReplies = new ArrayList<>(5);
                for (RepairCaseReply reply : replies)
                {
                    if (reply.getUser().getId() == blockedUser.getId())
                    {
                        continue;
                    }

                    newCommentReplies.add(reply);
                }

                comment.setReplies(newCommentReplies);
            }

            newComments.add(comment);
        }

        this.commentAdapter.b(newComments);
    }

    public final void loadDetail()
    {
        // The page is hidden and the detail status set to 1 before the request. Both views are
        // shown again only on the success branch.
        this.refreshLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.GONE);
        this.detailState.switchStatus(1);

        Call<ApiResponse<RepairCaseDetail>> call = ApiClient.getApiService()
                .fetchRepairCaseDetail(this.repairCase.getId());
        call.enqueue(new Callback<ApiResponse<RepairCaseDetail>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<RepairCaseDetail>> call,
                    Response<ApiResponse<RepairCaseDetail>> response)
            {
                try
                {
                    // Four outcomes. A successful HTTP response with an ok body binds the views. A
                    // successful response without an ok body stores its error text in the status
                    // tag and switches to status 3. A login redirect is handed to RepairHelper.
                    // Anything else switches to status 3.
                    if (response.isSuccessful() && response.body().isOkey())
                    {
                        // caseDetail has to be assigned before bindViews, which reads almost every
                        // field from it.
                        caseDetail = response.body().getData();
                        bindViews();

                        detailState.switchStatus(2);

                        refreshLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                    else if (response.isSuccessful() && !response.body().isOkey())
                    {
                        detailState.tag = response.body().getError();
                        detailState.switchStatus(3);
                    }
                    else if (RepairHelper.isLoginRedirect(response))
                    {
                        RepairHelper.handleHttpRedirect(response, RepairCaseDetailActivity.this, true);
                    }
                    else
                    {
                        detailState.switchStatus(3);
                    }
                }
                catch (Throwable e)
                {
                    // If binding throws, the error is logged, reported through CrashReport and
                    // shown as status 3, so one bad field cannot crash the screen.
                    Log.e("Repair", "Render case detail failed.", e);
                    CrashReport.postCatchedException(e);
                    detailState.switchStatus(3);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<RepairCaseDetail>> call, Throwable t)
            {
                Log.e("Repair", "Fetch repair case detail failed.", t);
                detailState.switchStatus(3);
            }
        });
    }

    public final void bindViews()
    {
        // The author block is filled only when user info is present; otherwise those views keep
        // whatever the layout gives them.
        UserInfo user = this.caseDetail.getUserInfo();
        if (null != user)
        {
            this.nicknameText.setText(user.getNickname());

            if (!RepairHelper.isBlank(user.getHeaderUrl()))
            {
                ((RequestBuilder) Glide.with(this)
                        .load(user.getHeaderUrl())
                        .placeholder(R.drawable.default_avatar))
                        .into(this.avatarImage);
            }
            else
            {
                this.avatarImage.setImageResource(R.drawable.default_avatar);
            }

            this.vipIcon.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);

            this.rankText.setText(user.getRankText());

            // Appending "" turns each count into text. An int passed straight to setText would be
            // treated as a string resource id.
            this.issueTotalText.setText((user.getIssueTotal()) + "");
            this.adoptionTotalText.setText((user.getAdoptionTotal()) + "");
            this.commentTotalText2.setText((user.getCommentTotal()) + "");
            this.adoptedTotalText.setText((user.getAdoptedTotal()) + "");
            this.likedTotalText.setText((user.getLikedTotal()) + "");
        }

        this.titleText.setText(this.caseDetail.getTitle());

        // Brand and series are joined with " / ", e.g. brand X and series Y show as "X / Y".
        String brandSeries = this.caseDetail.getBrand() + " / " + this.caseDetail.getSeries();
        this.brandSeriesText.setText(brandSeries);

        this.descriptionText.setText(this.caseDetail.getDescription());

        this.faultCodeText.setText(this.caseDetail.getFaultCode());
        this.analyzeText.setText(this.caseDetail.getAnalyzeText());

        this.summaryText.setText(this.caseDetail.getSummary());

        this.commentTotalText.setText(this.caseDetail.getCommentTotal() + " 评论");

        // The view count comes from the repairCase extra, not from the fetched detail, and is
        // formatted by RepairHelper.formatCount before " 阅读" is added.
        String text = RepairHelper.formatCount(this.repairCase.getViewTotal());
        this.viewTotalText.setText(text + " 阅读");

        // The creation timestamp is shown as year-month-day then hours and minutes, using the
        // pattern given here.
        String createTime = DateUtils.format(this.caseDetail.getCtimeTs(), "yyyy-MM-dd HH:mm");
        this.createTimeText.setText(createTime);

        if (!RepairHelper.isEmptyCollection(this.caseDetail.getDescPictureUrls()))
        {
            this.descPicturesRecyclerView.setVisibility(View.VISIBLE);

            // The URLs are copied into a new list, so the adapter gets its own list rather than
            // the one held by caseDetail.
            List<String> descPictures = new ArrayList<>(this.caseDetail.getDescPictureUrls());
            this.descPictureAdapter.b(descPictures);
        }
        else
        {
            this.descPicturesRecyclerView.setVisibility(View.GONE);
        }

        if (!RepairHelper.isEmptyCollection(this.caseDetail.getAnalyzePictureUrls()))
        {
            this.analyzePicturesRecyclerView.setVisibility(View.VISIBLE);

            List<String> analyzePictures = new ArrayList<>(this.caseDetail.getAnalyzePictureUrls());
            this.analyzePictureAdapter.b(analyzePictures);
        }
        else
        {
            this.analyzePicturesRecyclerView.setVisibility(View.GONE);
        }

        // With comments, the comment area switches to status 2 and the list goes to the adapter.
        // Without any, the tag is set to 暂无评论 (no comments yet) and the status to 4.
        if (!RepairHelper.isEmptyCollection(this.caseDetail.getCaseComments()))
        {
            this.commentState.switchStatus(2);

            this.commentAdapter.b(this.caseDetail.getCaseComments());
        }
        else
        {
            this.commentState.tag = "暂无评论";
            this.commentState.switchStatus(4);
        }

        // Both buttons are updated last because they read the caseDetail that was just bound.
        updateCollectIcon();
        updateFollowButton();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        // The page cursor is the id of the last loaded comment, taken with
        // CollectionUtils.getFromEnd(1, …). With no comments loaded it stays 0, the same value
        // reloadComments sends for the first page.
        long caseId = this.repairCase.getId();

        long lastCommentId = 0;
        List<RepairCaseComment> comments = this.commentAdapter.data;
        if (!RepairHelper.isEmptyCollection(comments))
        {
            RepairCaseComment comment = (RepairCaseComment) CollectionUtils.getFromEnd(1, comments);
            lastCommentId = comment.getId();
        }

        Call<ApiResponse<CaseCommentsData>> call = ApiClient.getApiService()
                .fetchMoreRepairCaseComments(caseId, lastCommentId);
        call.enqueue(new Callback<ApiResponse<CaseCommentsData>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<CaseCommentsData>> call,
                    Response<ApiResponse<CaseCommentsData>> response)
            {
                if (response.isSuccessful() && response.body().isOkey())
                {
                    CaseCommentsData data = response.body().getData();

                    // An empty page marks the end of the list so the footer stops asking for more.
                    // finishLoadMore(true) still runs after either branch.
                    if (RepairHelper.isEmptyCollection(data.getCaseComments()))
                    {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    else
                    {
                        List<RepairCaseComment> newComments = data.getCaseComments();

                        // The new page is appended to the adapter's own data list, and that same
                        // list is then handed back to the adapter.
                        comments.addAll(newComments);
                        commentAdapter.b(comments);
                    }

                    refreshLayout.finishLoadMore(true);
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // Each failure path, here and in onFailure, calls finishLoadMore(false) so the
                    // load-more footer does not keep spinning.
                    refreshLayout.finishLoadMore(false);
                    showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    refreshLayout.finishLoadMore(false);
                    RepairHelper.handleHttpRedirect(response, RepairCaseDetailActivity.this, false);
                }
                else
                {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<CaseCommentsData>> call, Throwable t)
            {
                Log.e("Repair", "Fetch repair case comment failed.", t);

                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * 处理评论
     */
    public void onClickComment(View view)
    {
        Intent intent = new Intent(this, RepairCaseCommentActivity.class);
        // Passes the case under the "repairCase" key that RepairCaseCommentActivity reads. Request
        // code 9330 is the one onActivityResult answers with a comment reload.
        intent.putExtra("repairCase", this.repairCase);
        startActivityForResult(intent, 9330);
    }

    /**
     * 查看用户
     */
    public void onClickUserAvatar(View view)
    {
        // Uses the author id from the repairCase extra rather than from caseDetail;
        // onClickUserName does the same.
        Navigator.openUserHome(this, this.repairCase.getUserInfo().getId());
    }

    /**
     * 查看用户
     */
    public void onClickUserName(View view)
    {
        Navigator.openUserHome(this, this.repairCase.getUserInfo().getId());
    }

    /**
     * 收藏维修案例
     */
    public void onClickCollection(View view)
    {
        // Asks for the opposite of the current collected state. For example, if isCollected is
        // false, true is sent; on success caseDetail becomes collected and the user's collection
        // total rises by 1. Un-collecting subtracts 1.
        showLoadingDialog(R.string.msg_submit);

        CaseCollectInfo collectInfo = new CaseCollectInfo();
        collectInfo.setCaseId(this.caseDetail.getId());
        collectInfo.setCollected(!this.caseDetail.isCollected());

        Call<BaseResponse> call = ApiClient.getApiService().collectRepairCase(collectInfo);
        call.enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                dismissLoadingDialog();

                if (response.isSuccessful() && response.body().isOkey())
                {
                    boolean success = true;
                    showToast(RepairHelper.getCollectMessage(collectInfo.isCollected(), success));

                    // Local state changes only after the server confirms, so the icon and counters
                    // stay unchanged on any failure.
                    caseDetail.setCollected(collectInfo.isCollected());

                    int addNumber = !collectInfo.isCollected() ? -1 : 1;
                    // Adjusts the stored user's case-collection total and saves it back, keeping
                    // that count in step without refetching the user.
                    UserStats userStats = UserSession.getUser();
                    userStats.setRepairCaseCollTotal(userStats.getRepairCaseCollTotal() + addNumber);
                    UserSession.saveUser(userStats);

                    updateCollectIcon();
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, RepairCaseDetailActivity.this, false);
                }
                else
                {
                    // For HTTP failures that are not login redirects, the toast shows the failure
                    // message for the requested state.
                    boolean success = false;
                    showToast(RepairHelper.getCollectMessage(collectInfo.isCollected(), success));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                Log.e("Repair", "Collect repair case failed.", t);

                dismissLoadingDialog();

                boolean success = false;
                showToast(RepairHelper.getCollectMessage(collectInfo.isCollected(), success));
            }
        });
    }

    /**
     * 关注用户
     */
    public void onClickFollowUser(View view)
    {
        // FollowHelper gets the author from caseDetail and calls back after a follow change; the
        // button is then redrawn from caseDetail's user info.
        FollowCallback callback = new FollowCallback()
        {
            @Override
            public void onFollowChanged()
            {
                updateFollowButton();
            }
        };

        FollowHelper.toggleFollow(this, this.caseDetail.getUserInfo(), callback);
    }

    /**
     * Picks the solid or outline collect icon from caseDetail. setCompoundDrawables needs explicit
     * bounds, so each drawable is sized to its minimum width and height first.
     */
    public final void updateCollectIcon()
    {
        if (this.caseDetail.isCollected())
        {
            Drawable drawable = getResources().getDrawable(R.drawable.collect_solid_icon, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.collectButton.setCompoundDrawables(drawable, null, null, null);
        }
        else
        {
            Drawable drawable = getResources().getDrawable(R.drawable.collect_icon, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.collectButton.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Hides the follow button when the author is unknown or is the signed-in user. Otherwise its
     * selected state and its label, 已关注 or 关注, follow the author's isFollow flag.
     */
    public final void updateFollowButton()
    {
        long userId = UserSession.getUser().getId();
        UserInfo caseUser = this.caseDetail.getUserInfo();
        if (null != caseUser && userId != caseUser.getId())
        {
            this.followButton.setSelected(this.caseDetail.getUserInfo().isFollow());
            this.followButton.setText(this.caseDetail.getUserInfo().isFollow() ? "已关注" : "关注");

            this.followButton.setVisibility(View.VISIBLE);
        }
        else
        {
            this.followButton.setVisibility(View.GONE);
        }
    }

    public final void reloadComments()
    {
        // Sets the comment area to status 1 and clears the no-more-data flag, so paging works
        // again after the list had reached its end.
        this.commentState.switchStatus(1);
        this.refreshLayout.setNoMoreData(false);

        Call<ApiResponse<CaseCommentsData>> call = ApiClient.getApiService()
                .fetchMoreRepairCaseComments(this.repairCase.getId(), 0L);
        call.enqueue(new CommentsFetchCallback(this));
    }
}
