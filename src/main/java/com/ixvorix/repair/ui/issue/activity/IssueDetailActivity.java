/*
 * Shows one repair issue. The summary in the "issue" intent extra supplies only the id, and that
 * id drives a detail request whose payload fills the author card, issue text, picture grid and
 * first page of comments. Later comment pages come through the refresh layout's load-more
 * callback, using the last loaded comment's id as a cursor. reloadComments starts again from
 * cursor 0 when the comment screen returns. The issueDetail field is the shared state: it is set
 * only in the detail callback and read by the binding, icon, follow and click methods, so those
 * need a successful load first.
 */
package com.ixvorix.repair.ui.issue.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvorix.repair.base.CommentItemDecoration;
import com.ixvorix.repair.base.ImageMarginDecoration;
import com.ixvorix.repair.ui.issue.adapter.IssueCommentAdapter;
import com.ixvorix.repair.ui.issue.adapter.IssuePictureAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseResponse;
import unnamed.StatusLayoutManager;
import unnamed.Issue;
import unnamed.CollectRequest;
import unnamed.UserInfo;
import unnamed.CommentPage;
import unnamed.IssueComment;
import unnamed.CommentRetryListener;
import unnamed.FollowHelper;
import unnamed.ApiResponse;
import unnamed.UserSession;
import unnamed.IssueReply;
import unnamed.ApiClient;
import unnamed.FollowCallback;
import com.bumptech.glide.RequestBuilder;
import unnamed.Navigator;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.CollectionUtils;
import unnamed.CommentActions;
import unnamed.IssueDetail;
import unnamed.IssueActionListener;
import unnamed.UserStats;
import unnamed.ResultCallback;
import unnamed.DateUtils;
import unnamed.BasicUserInfo;

/**
 * Serves as the refresh layout's load-more listener and as the comment update listener whose
 * onBlacklist prunes the loaded comments.
 */
public class IssueDetailActivity extends ToolbarActivity implements OnLoadMoreListener, CommentActions.CommentUpdateListener
{
    public static final int DEFAULT_STATE;

    static
    {
        DEFAULT_STATE = 0;
    }

    /**
     * Only its id is used here, for the detail and comment requests. The object itself is passed
     * on unchanged to IssueCommentActivity.
     */
    public Issue issueSummary;
    
    /**
     * Stays null until the first successful detail response. Binding, the collect and follow
     * buttons and the avatar and name clicks all dereference it.
     */
    public IssueDetail issueDetail;

    /**
     * Pull-to-refresh is switched off, so this layout only pages comments. It stays hidden while
     * the detail request is pending.
     */
    public SmartRefreshLayout refreshLayout;

    public TextView titleView;

    public TextView descriptionView;

    // 检测
    public TextView detectionView;

    public TextView commentCountView;

    public TextView viewCountView;

    public TextView brandSeriesView;

    public TextView timeView;

    public TextView rewardView;

    // 图片集合
    public IssuePictureAdapter pictureAdapter;

    public RecyclerView pictureRecycler;

    // 留言布局
    public LinearLayoutCompat commentEntry;

    /**
     * Its left compound drawable is swapped by updateCollectIcon whenever the collected flag
     * changes.
     */
    public TextView collectButton;

    // 用户
    public CircleImageView avatarView;

    public TextView nicknameView;

    public ImageView vipBadge;

    public TextView rankView;

    /**
     * Hidden when the issue has no user info or belongs to the logged-in user.
     */
    public TextView followButton;

    public TextView issueTotalView;

    public TextView adoptionTotalView;

    public TextView commentTotalView;

    public TextView adoptedTotalView;

    public TextView likedCountView;

    // 问题留言
    public IssueCommentAdapter commentAdapter;

    public RecyclerView commentRecycler;

    /**
     * Kept gone until the first bind, so the comment area only appears once detail data exists.
     */
    public LinearLayout commentSection;
    
    /**
     * Wraps the refresh layout. Its tag is set to the server error text before switching, so the
     * error view can show that message.
     */
    public StatusLayoutManager.LoadService detailStatus;
    
    /**
     * Wraps the comment list. Its tag carries the empty-state text when the issue has no comments.
     */
    public StatusLayoutManager.LoadService commentStatus;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Views, adapters and status wrappers are all set up before loadIssueDetail runs last,
        // because that call touches refreshLayout and detailStatus at once.
        super.onCreate(savedInstanceState);

        setContentView(2131492947);

        // 初始化参数
        issueSummary = (Issue) getIntent().getSerializableExtra("issue");

        refreshLayout = findViewById(2131297536);

        titleView = findViewById(2131298060);
        descriptionView = findViewById(2131298056);
        detectionView = findViewById(2131298057);

        commentCountView = findViewById(2131298053);
        viewCountView = findViewById(2131298069);
        brandSeriesView = findViewById(2131298059);
        timeView = findViewById(2131298055);
        rewardView = findViewById(2131298054);

        pictureRecycler = findViewById(2131298058);

        commentEntry = findViewById(2131297023);

        TextView commentButton = findViewById(2131298052);
        collectButton = findViewById(2131298051);

        avatarView = findViewById(2131296469);
        nicknameView = findViewById(2131298067);
        vipBadge = findViewById(2131296825);
        rankView = findViewById(2131298068);
        followButton = findViewById(2131298063);
        issueTotalView = findViewById(2131298065);
        adoptionTotalView = findViewById(2131298062);
        commentTotalView = findViewById(2131298064);
        adoptedTotalView = findViewById(2131298061);
        likedCountView = findViewById(2131298066);

        commentRecycler = findViewById(2131297390);
        commentSection = findViewById(2131297022);

        // The back view gets a single-space text and a start drawable, so only the icon shows.
        setupToolbar("问题详情", null, null);
        TextView backAction = findViewById(2131296497);
        backAction.setText(" ");
        Drawable drawable = ContextCompat.getDrawable(this, 2131231047);
        backAction.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        backAction.setOnClickListener(new IssueActionListener(this));

        /*
         * 处理刷新组件
         */
        commentSection.setVisibility(View.GONE);

        // 不能手动下拉刷新
        refreshLayout.setEnableRefresh(false);

        // With auto load-more on, reaching the bottom of the content calls onLoadMore without a
        // manual pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);

        // 绑定回调
        refreshLayout.setOnLoadMoreListener(this);

        /*
         * 相册
         */
        pictureAdapter = new IssuePictureAdapter(2131493156, this, new ArrayList<>(0));
        pictureAdapter.itemClickListener = new ResultCallback(19, this);

        // Pictures are laid out three per row.
        pictureRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        pictureRecycler.setAdapter(pictureAdapter);
        pictureRecycler.addItemDecoration(new ImageMarginDecoration(this));

        CollectionUtils.setDefaultItemAnimator(pictureRecycler);
        pictureRecycler.setBackgroundResource(R.color.white);

        /*
         * 留言
         */
        commentAdapter = new IssueCommentAdapter(2131493154, this, new ArrayList<>(0));
        commentAdapter.activity = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        commentRecycler.setLayoutManager(linearLayoutManager);
        commentRecycler.setAdapter(commentAdapter);
        commentRecycler.addItemDecoration(new CommentItemDecoration(this));

        CollectionUtils.setDefaultItemAnimator(commentRecycler);
        commentRecycler.setBackgroundResource(R.color.white);
        // Nested scrolling is off, so the comment list moves with its parent instead of scrolling
        // on its own.
        commentRecycler.setNestedScrollingEnabled(false);

        // 绑定状态布局
        detailStatus = StatusLayoutManager.getInstance().wrapView(refreshLayout);
        detailStatus.retryAction = new ReloadListener(10, this);

        commentStatus = StatusLayoutManager.getInstance().wrapView(commentRecycler);
        commentStatus.retryAction = new CommentRetryListener(16, this);

        // Starts the first detail request once every view and wrapper above exists.
        loadIssueDetail();
    }

    /**
     * 加载问题详情
     */
    public final void loadIssueDetail()
    {
        // The content is hidden and the status wrapper switched before the call, so only the
        // status view shows while waiting.
        refreshLayout.setVisibility(View.GONE);
        detailStatus.switchStatus(1);

        Call<ApiResponse<IssueDetail>> call = ApiClient.getApiService().fetchIssueDetail(issueSummary.getId());
        call.enqueue(new Callback<ApiResponse<IssueDetail>>()
        {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<IssueDetail>> call, @NonNull Response<ApiResponse<IssueDetail>> response1)
            {
                // Any throwable from parsing or binding is caught, logged and reported to Bugly,
                // and ends in the error status instead of escaping the callback.
                try
                {
                    if (response1.isSuccessful() && response1.body().isOkey())
                    {
                        // 基本信息
                        issueDetail = response1.body().getData();

                        // Views are filled before the status switch and visibility change, so
                        // content never appears half bound.
                        bindIssueViews();
                        
                        detailStatus.switchStatus(2);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    else if (response1.isSuccessful() && !response1.body().isOkey())
                    {
                        // 接口响应错误
                        detailStatus.tag = response1.body().getError();
                        detailStatus.switchStatus(3);
                    }
                    else if (RepairHelper.isLoginRedirect(response1))
                    {
                        // This call passes true to the redirect helper, while the comment and
                        // collect calls pass false. The layout stays hidden in this branch.
                        RepairHelper.handleHttpRedirect(response1, IssueDetailActivity.this, true);
                    }
                    else
                    {
                        // 请求失败
                        detailStatus.switchStatus(3);
                    }
                }
                catch (Throwable t)
                {
                    Log.e("Repair", "Render issue detail failed.", t);
                    CrashReport.postCatchedException(t);
                    detailStatus.switchStatus(3);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse<IssueDetail>> call, @NonNull Throwable t)
            {
                Log.e("Repair", "Fetch issue detail failed.", t);
                detailStatus.switchStatus(3);
            }
        });
    }

    /**
     * 绑定问题详情
     */
    public final void bindIssueViews()
    {
        // 用户信息
        UserInfo userInfo = issueDetail.getUserInfo();
        // Without user info the author views keep their layout defaults; updateFollowButton hides
        // the follow button for that case.
        if (null != userInfo)
        {
            nicknameView.setText(userInfo.getNickname());

            if (!RepairHelper.isBlank(userInfo.getHeaderUrl()))
            {
                ((RequestBuilder) Glide.with(this).load(userInfo.getHeaderUrl()).placeholder(2131230999)).into(avatarView);
            }
            else
            {
                avatarView.setImageResource(2131230999);
            }

            vipBadge.setVisibility(userInfo.isVip() ? View.VISIBLE : View.GONE);
            rankView.setText(userInfo.getRankText());
            // Joining with an empty string turns the count into text. An int passed straight to
            // setText would be read as a string resource ID.
            issueTotalView.setText(userInfo.getIssueTotal() + "");
            adoptionTotalView.setText(userInfo.getAdoptionTotal() + "");
            commentTotalView.setText(userInfo.getCommentTotal() + "");
            adoptedTotalView.setText(userInfo.getAdoptedTotal() + "");
            likedCountView.setText(userInfo.getLikedTotal() + "");
        }

        // 问题详情
        titleView.setText(issueDetail.getTitle());
        descriptionView.setText(issueDetail.getDescription());
        detectionView.setText(issueDetail.getDetection());
        commentCountView.setText(issueDetail.getCommentTotal() + " 回答");

        String viewCount = RepairHelper.formatCount(issueDetail.getViewTotal());
        viewCountView.setText(viewCount + " 阅读");

        brandSeriesView.setText(issueDetail.getBrand() + " / " + issueDetail.getSeries());
        timeView.setText(DateUtils.format(issueDetail.getCtimeTs(), "yyyy-MM-dd HH:mm"));

        // 处理悬赏信息
        if (issueDetail.isReward())
        {
            rewardView.setVisibility(View.VISIBLE);
            rewardView.setText("悬赏：" + (issueDetail.getRewardAmount() / 100) + "元");
        }
        else
        {
            rewardView.setVisibility(View.GONE);
        }

        // 图片
        if (RepairHelper.isEmptyCollection(issueDetail.getPictureUrls()))
        {
            pictureRecycler.setVisibility(View.GONE);
        }
        else
        {
            pictureRecycler.setVisibility(View.VISIBLE);
            pictureAdapter.b(issueDetail.getPictureUrls());
        }

        // 留言
        if (!RepairHelper.isEmptyCollection(issueDetail.getIssueComments()))
        {
            commentStatus.switchStatus(2);
            commentAdapter.b(issueDetail.getIssueComments());
        }
        else
        {
            // The tag is set first so the empty view picked by the switch below can show this
            // text.
            commentStatus.tag = "暂无评论";
            commentStatus.switchStatus(4);
        }

        commentSection.setVisibility(View.VISIBLE);
        // Once the issue is closed, the comment entry is hidden so no new comments can be started.
        commentEntry.setVisibility(issueDetail.isClosed() ? View.GONE : View.VISIBLE);

        // 更新收藏标志
        updateCollectIcon();

        // 更新关注按钮
        updateFollowButton();
    }

    /**
     * 删除用户相关回答和评论
     *
     * @param userInfo 用户
     */
    @Override
    public final void onBlacklist(BasicUserInfo userInfo)
    {
        // Drops every comment written by the given user and, from the comments that remain, that
        // user's replies. For example, comments A (user 1, replies by 2 and 5) and B (user 5)
        // become just A with the reply by 2 when user 5 is blacklisted.
        List<IssueComment> newaIssueComments = commentAdapter.items;

        ArrayList<IssueComment> arrayList = new ArrayList<>(newaIssueComments.size());
        for (IssueComment issueComment : newaIssueComments)
        {
            if (issueComment.getUser().getId() != userInfo.getId())
            {
                List<IssueReply> newIssueReplies = issueComment.getReplies();

                if (!RepairHelper.isEmptyCollection(newIssueReplies))
                {
                    // Five is only a starting capacity; the list grows past it as needed.
                    ArrayList<IssueReply> arrayList1 = new ArrayList<>(5);
                    for (IssueReply issueReply : newIssueReplies)
                    {
                        if (issueReply.getUser().getId() != userInfo.getId())
                        {
                            arrayList1.add(issueReply);
                        }
                    }

                    // Surviving comments keep their objects, and only their reply lists are
                    // swapped. Comments with no replies are left as they are.
                    issueComment.setReplies(arrayList1);
                }

                arrayList.add(issueComment);
            }
        }

        commentAdapter.b(arrayList);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 3320 is the one onClickCommentIssue uses. Either listed request/result pair
        // reloads comments from the first page, and other results are ignored.
        if (requestCode == 3320 && resultCode == 3310)
        {
            reloadComments();
        }
        else if (requestCode == 3363 && resultCode == 3751)
        {
            reloadComments();
        }
    }

    /**
     * 加载更多评论
     *
     * @param refreshLayout 刷新组件
     */
    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        List<IssueComment> commentList = commentAdapter.items;

        // The cursor is the id of the comment CollectionUtils.getFromEnd(1, commentList) returns,
        // or 0 when nothing is loaded. 0 is also the cursor reloadComments sends for the first
        // page.
        long lastCommentId = RepairHelper.isEmptyCollection(commentList) ? 0L : ((IssueComment) CollectionUtils.getFromEnd(1, commentList)).getId();

        Call<ApiResponse<CommentPage>> call = ApiClient.getApiService().fetchMoreIssueComments(issueSummary.getId(), lastCommentId);
        call.enqueue(new Callback<ApiResponse<CommentPage>>()
        {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<CommentPage>> call, @NonNull Response<ApiResponse<CommentPage>> response)
            {
                if (response.isSuccessful() && response.body().isOkey())
                {
                    CommentPage commentPage = response.body().getData();

                    if (!RepairHelper.isEmptyCollection(commentPage.getIssueComments()))
                    {
                        List<IssueComment> newIssueComments = commentPage.getIssueComments();
                        // New comments are appended to the adapter's own items list, captured
                        // before the call, and that same list is then handed back to the adapter.
                        commentList.addAll(newIssueComments);

                        commentAdapter.b(commentList);
                        refreshLayout.finishLoadMore(true);
                    }
                    else
                    {
                        // An empty page marks paging as finished, so auto load-more stops until
                        // reloadComments calls setNoMoreData(false). Every branch of both
                        // callbacks ends the load-more state, so the footer never keeps spinning.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    showToast(response.body().getError());
                    refreshLayout.finishLoadMore(false);
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    refreshLayout.finishLoadMore(false);
                    RepairHelper.handleHttpRedirect(response, IssueDetailActivity.this, false);
                }
                else
                {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse<CommentPage>> call, @NonNull Throwable t)
            {
                Log.e("Repair", "Fetch issue comment failed.", t);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * 更新收藏图标
     */
    public final void updateCollectIcon()
    {
        Drawable drawable;

        if (issueDetail.isCollected())
        {
            drawable = getResources().getDrawable(2131230992, null);
            // setCompoundDrawables uses the drawable's own bounds, unlike the intrinsic-bounds
            // variant used for the back icon. Without setBounds the icon would have empty bounds
            // and draw nothing.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectButton.setCompoundDrawables(drawable, null, null, null);
        }
        else
        {
            drawable = getResources().getDrawable(2131230991, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectButton.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 更新关注按钮状态
     */
    public final void updateFollowButton()
    {
        // With no user info there is no one to follow, so the button is hidden and the session
        // user is never read.
        if (null == issueDetail.getUserInfo())
        {
            followButton.setVisibility(View.GONE);
            return;
        }

        long selfId = UserSession.getUser().getId();
        long userId = this.issueDetail.getUserInfo().getId();

        if (selfId != userId)
        {
            // The selected state and the label both come from the same isFollow flag, so they
            // always agree.
            followButton.setSelected(issueDetail.getUserInfo().isFollow());
            followButton.setText(issueDetail.getUserInfo().isFollow() ? "已关注" : "关注");
            followButton.setVisibility(View.VISIBLE);
        }
        else
        {
            followButton.setVisibility(View.GONE);
        }
    }

    /**
     * 重新加载问题评论
     */
    public final void reloadComments()
    {
        // Clearing the no-more-data flag lets load-more run again after a page came back empty.
        refreshLayout.setNoMoreData(false);

        // Cursor 0 asks for the first page, as onLoadMore does when nothing is loaded.
        Call<ApiResponse<CommentPage>> call = ApiClient.getApiService().fetchMoreIssueComments(issueSummary.getId(), 0L);
        call.enqueue(new Callback<ApiResponse<CommentPage>>()
        {
            @Override
            public void onResponse(@NonNull Call<ApiResponse<CommentPage>> call, @NonNull Response<ApiResponse<CommentPage>> response)
            {
                if (response.isSuccessful() && response.body().isOkey())
                {
                    CommentPage commentPage = response.body().getData();

                    // An empty first page leaves the current list and comment status as they were.
                    if (!RepairHelper.isEmptyCollection(commentPage.getIssueComments()))
                    {
                        commentAdapter.b(commentPage.getIssueComments());
                        commentStatus.switchStatus(2);
                    }

                    refreshLayout.finishLoadMore(true);
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, IssueDetailActivity.this, false);
                }
                else
                {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse<CommentPage>> call, @NonNull Throwable t)
            {
                Log.e("Repair", "Fetch issue comment failed.", t);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * 留言按钮
     *
     * @param view View
     */
    public void onClickCommentIssue(View view)
    {
        // The same summary is forwarded. Request code 3320 ties the result back to
        // onActivityResult, where result 3310 triggers reloadComments.
        Intent intent = new Intent(this, IssueCommentActivity.class);
        intent.putExtra("issue", issueSummary);

        startActivityForResult(intent, 3320);
    }

    /**
     * 点击收藏
     *
     * @param view View
     */
    public void onClickCollection(View view)
    {
        showLoading(2131886473);

        // The request asks for the opposite of the current flag. Local state changes only after
        // the server answers ok.
        CollectRequest request = new CollectRequest();
        request.setIssueId(issueDetail.getId());
        request.setCollected(!issueDetail.isCollected());

        Call<BaseResponse> call = ApiClient.getApiService().collectIssue(request);
        call.enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response)
            {
                // The loading dialog is dismissed first in every callback path, before any toast
                // or redirect.
                hideLoading();

                if (response.isSuccessful() && response.body().isOkey())
                {
                    // Messages read request.isCollected(), the requested state, not issueDetail,
                    // which may not have changed yet.
                    showToast(RepairHelper.getCollectMessage(request.isCollected(), true));

                    issueDetail.setCollected(request.isCollected());

                    // 更新本地收藏数
                    int offset = request.isCollected() ? 1 : -1;

                    UserStats currentUser = UserSession.getUser();
                    currentUser.setIssueCollTotal(currentUser.getIssueCollTotal() + offset);
                    UserSession.saveUser(currentUser);

                    // 更新收藏图标
                    updateCollectIcon();
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, IssueDetailActivity.this, false);
                }
                else
                {
                    showToast(RepairHelper.getCollectMessage(request.isCollected(), false));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t)
            {
                Log.e("Repair", "Collect issue failed.", t);
                hideLoading();
                showToast(RepairHelper.getCollectMessage(request.isCollected(), false));
            }
        });
    }

    /**
     * 点击头像
     *
     * @param view View
     */
    public void onClickUserAvatar(View view)
    {
        // Needs issueDetail with non-null user info. Avatar and name clicks open the same author
        // profile.
        Navigator.openUserProfile(this, issueDetail.getUserInfo().getId());
    }

    /**
     * 点击用户昵称
     *
     * @param view View
     */
    public void onClickUserName(View view)
    {
        Navigator.openUserProfile(this, issueDetail.getUserInfo().getId());
    }

    /**
     * 关注或取消关注用户
     *
     * @param view View
     */
    public void onClickFollowUser(View view)
    {
        // When FollowHelper reports a change, the button is redrawn from issueDetail's user info.
        FollowCallback callback = new FollowCallback()
        {
            @Override
            public void onFollowChanged()
            {
                updateFollowButton();
            }
        };

        FollowHelper.toggleFollow(this, issueDetail.getUserInfo(), callback);
    }
}
