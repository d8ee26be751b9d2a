/*
 * Shows the star rating distribution and the comments of the course held by CourseDetailActivity,
 * with paging through load-more. bindRatingAndComments fills the rating view and the first page
 * from the course detail. onLoadMore requests the page after the last comment the adapter holds
 * and hands the reply to a ResultCallback. onBlacklist removes a blocked user's comments and
 * replies from the current list. The adapter receives this fragment as its CommentUpdateListener.
 */
package com.ixvorix.repair.ui.vod.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.fragment.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ixvorix.repair.base.CommentItemDecoration;
import com.ixvorix.repair.ui.vod.adapter.VodCommentAdapter;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.ixvorix.repair.ui.vod.view.VideoRatingStarView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentReply;
import unnamed.StatusLayoutManager;
import unnamed.Comment;
import unnamed.CommentCallback;
import unnamed.ApiClient;
import unnamed.RepairHelper;
import unnamed.ResourceType;
import unnamed.CollectionUtils;
import unnamed.CommentActions;
import unnamed.CommentRequest;
import unnamed.CourseDetail;
import unnamed.ResultCallback;
import unnamed.MultiComment;
import unnamed.BasicUserInfo;

public class CourseCommentFragment extends BaseFragment //
        implements OnLoadMoreListener, CommentActions.CommentUpdateListener {
    public CourseDetailActivity detailActivity;

    public VodCommentAdapter commentAdapter;

    public StatusLayoutManager.LoadService loadService;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView commentRecycler;

    public VideoRatingStarView ratingView;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493072, container, false);

        refreshLayout = rootView.findViewById(2131297528);
        commentRecycler = rootView.findViewById(2131297369);
        ratingView = rootView.findViewById(2131297348);

        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        // detailActivity is set only when the host is a CourseDetailActivity, and the code below
        // dereferences it, so the fragment needs that host.
        if (activity != null && activity instanceof CourseDetailActivity) {
            detailActivity = (CourseDetailActivity) activity;
        }

        // The adapter is built with the course resource type, the course comment and reply
        // callback values, and this fragment as its update listener.
        commentAdapter = new VodCommentAdapter(detailActivity, ResourceType.COURSE.getValue(),
                CommentCallback.COURSE_COMMENT, CommentCallback.COURSE_REPLY, this);

        // 评论列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(detailActivity, //
                RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);

        commentRecycler.setLayoutManager(layoutManager);
        commentRecycler.setAdapter(commentAdapter);
        commentRecycler.addItemDecoration(new CommentItemDecoration(detailActivity));
        CollectionUtils.disableOverScroll(commentRecycler);
        commentRecycler.setBackgroundResource(android.R.color.white);
        commentRecycler.setNestedScrollingEnabled(false);

        // Only the comment list is wrapped, so the rating view stays outside the status layout.
        loadService = StatusLayoutManager.getInstance().wrapView(commentRecycler);

        // Only load-more is on, and it fires automatically at the end of the list; there is no
        // pull-down refresh.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setNestedScrollingEnabled(true);
        if (detailActivity.courseDetail != null) bindRatingAndComments(detailActivity.courseDetail);
    } // onViewCreated

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        CommentRequest request = new CommentRequest();
        request.setCourseId(detailActivity.courseDetail.getId());
        // An offset of 0 is sent when the adapter holds no comments. Otherwise the id of the
        // comment taken by getFromEnd(1, ...) becomes the offset, so the next page is keyed on
        // that comment.
        request.setOffsetId(0);

        List<Comment> comments = commentAdapter.data;
        if (!RepairHelper.isEmptyCollection(comments)) {
            Comment lastCommentOnScreen = (Comment) CollectionUtils.getFromEnd(1, comments);
            request.setOffsetId(lastCommentOnScreen.getId());
        }

        // The reply is handled by a ResultCallback built with code 16 and this fragment.
        ApiClient.getInstance().fetchMoreCourseComments(request).enqueue(new ResultCallback(16, this));
    }

    @Override
    public final void onBlacklist(BasicUserInfo user) {
        List<Comment> data = commentAdapter.data;
        List<Comment> comments = new ArrayList<>(data.size());
        // A new list is built, so the adapter's own data list is not changed during the loop,
        // though the comments that are kept have their reply lists replaced. For example, when
        // blocking user 7, a comment by 7 is dropped, while a comment by 5 with replies from 7 and
        // 9 stays with only the reply from 9.
        for (Comment comment : data) {
            // 删除用户发的评论
            if (comment.getUser().getId() == user.getId()) {
                continue;
            }

            // 删除用户发的回复
            List<CommentReply> replies = comment.getReplies();
            // Comments with no replies keep their reply list as it is.
            if (!RepairHelper.isEmptyCollection(replies)) {
                List<CommentReply> rs = new ArrayList<>(5);
                for (CommentReply r : replies) {
                    if (r.getUser().getId() != user.getId()) {
                        rs.add(r);
                    }
                }

                comment.setReplies(rs);
            }

            comments.add(comment);
        }

        commentAdapter.b(comments);
    }

    public final void bindRatingAndComments(CourseDetail response) {
        // A null rating view means the views were never created, so nothing is bound.
        if (ratingView == null) {
            Log.i("Repair", "Activity is destroyed.");
            return;
        }

        // 评分
        ratingView.updateRatingDistribution(//
                response.getStar1Num(), response.getStar2Num(), response.getStar3Num(), //
                response.getStar4Num(), response.getStar5Num());

        // 评论
        MultiComment multiComment = response.getMultiComment();
        // The status switches to 2 and the comments go to the adapter when the first page has
        // comments. It switches to 4 when the MultiComment is missing or its list is empty.
        if (multiComment != null && !RepairHelper.isEmptyCollection(multiComment.getComments())) {
            loadService.switchStatus(2);
            commentAdapter.b(multiComment.getComments());
        } else {
            loadService.switchStatus(4);
        }
    }
}
