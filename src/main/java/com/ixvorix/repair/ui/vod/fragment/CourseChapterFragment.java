/*
 * Lists the chapters and lessons of the course held by CourseDetailActivity and decides what
 * tapping a lesson does. renderChapters fills the grouped adapter either from real chapters or
 * from one made-up chapter that holds loose lessons. The child click listener is given this
 * fragment. playLesson checks, in turn, whether the lesson is viewable, whether the course is
 * locked, whether the user is logged in and the charge type. For a playable lesson it enqueues a
 * lesson detail request, whose RetrofitCallbackHandler carries this fragment and the lesson.
 */
package com.ixvorix.repair.ui.vod.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.fragment.BaseFragment;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.vod.adapter.CourseChapterAdapter;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;
import unnamed.MembershipDialog;
import unnamed.UserSession;
import unnamed.ApiClient;
import unnamed.PurchaseType;
import unnamed.CourseChapter;
import unnamed.RepairHelper;
import unnamed.RetrofitCallbackHandler;
import unnamed.LessonPresenter;
import unnamed.CourseDetail;
import unnamed.ChapterClickListener;
import unnamed.ChargeType;
import unnamed.Lesson;
import unnamed.LessonRequest;

public class CourseChapterFragment extends BaseFragment {
    /**
     * Must be assigned before the view is created, because onViewCreated and playLesson read
     * courseDetail through it.
     */
    public CourseDetailActivity detailActivity;

    public LessonPresenter lessonPresenter;

    // 正在播放的课时
    public Lesson currentLesson;

    public View chapterContainer;

    public RecyclerView chapterRecycler;

    public CourseChapterAdapter chapterAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493071, container, false);

        chapterContainer = rootView.findViewById(2131297367);
        chapterRecycler = rootView.findViewById(2131297368);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chapterAdapter = new CourseChapterAdapter(activity);
        chapterAdapter.setOnChildClickListener(new ChapterClickListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        chapterRecycler.setLayoutManager(layoutManager);
        chapterRecycler.setAdapter(chapterAdapter);
        // Chapters are rendered here only if the course detail has already arrived; otherwise the
        // list stays empty until renderChapters is called.
        if (detailActivity.courseDetail != null) renderChapters(detailActivity.courseDetail);
    }

    public final void renderChapters(CourseDetail r) {
        // A null container means onCreateView has not run, so there are no views to fill and the
        // call does nothing.
        if (chapterContainer == null) {
            Log.i("Repair", "Activity is destroyed.");
            return;
        }

        // When real chapters exist they are shown as they are and the container is hidden. Loose
        // lessons are checked only when the chapter list is empty.
        if (!RepairHelper.isEmptyCollection(r.getChapters())) {
            chapterContainer.setVisibility(View.GONE);

            List<CourseChapter> chapters = r.getChapters();
            chapterAdapter.setGroups(chapters);
            return;
        }

        if (!RepairHelper.isEmptyCollection(r.getLessons())) {
            chapterContainer.setVisibility(View.VISIBLE);

            // Lessons without chapters are wrapped in one chapter with id -1, so the grouped
            // adapter still has a group to show. If both lists are empty, the adapter keeps its
            // old groups.
            List<CourseChapter> groups = new ArrayList<>(10);

            CourseChapter chapter = new CourseChapter();
            chapter.setId(-1);
            chapter.setLessons(r.getLessons());

            groups.add(chapter);
            chapterAdapter.setGroups(groups);
        }

    }

    public final void playLesson(Lesson lesson) {
        if (lesson == null) {
            this.showToast("暂无可播放的视频");
            return;
        }

        // A null lesson has already returned, but courseDetail itself must be non-null by this
        // point.
        int courseCharge = detailActivity.courseDetail.getCharge();

        // 预览视频
        if (lesson.isViewable()) {
            // A locked course refuses any viewable lesson and makes no request. It shows one of
            // two messages, chosen by login state.
            if (detailActivity.courseDetail.isLockView()) {
                if (!UserSession.isLoggedIn()) {
                    ToastUtils.show(getView(), ToastUtils.context.getResources().getString(2131886861));
                } else {
                    ToastUtils.show(getView(), ToastUtils.context.getResources().getString(2131886858));
                }

                return;
            }

            if (!UserSession.isLoggedIn()) {
                // A logged-out user is sent to login for a result; this method does not play the
                // lesson afterwards.
                AccountLoginActivity.launchForResult(detailActivity, false);
            } else {
                // The loading indicator is shown before the request, and the callback that
                // receives this fragment and the lesson handles the reply.
                detailActivity.showLoading();

                LessonRequest request = new LessonRequest();
                request.setId(lesson.getId());

                ApiClient.getInstance().fetchCourseLessonDetail(request)
                        .enqueue(new RetrofitCallbackHandler(4, this, lesson));
            }
        }

        // 免费或者付费
        else if (ChargeType.CHARGE.isSelf(courseCharge)) {
            // A lesson that is not viewable in a charged course only shows a message, worded by
            // whether the course is an internal purchase.
            if (PurchaseType.INTERNAL_PURCHASE.isSelf(detailActivity.courseDetail.getType())) {
                this.showToast("课程仅限已报名的学员学习，可联系客服单独购买");
            } else {
                this.showToast("课程是付费视频，请购买后再看");
            }
        } else {
            // Any other lesson that is not viewable, meaning its course is not of the CHARGE type,
            // opens the membership dialog.
            Dialog dialog = new MembershipDialog(detailActivity, "此课程只有会员才能学习，您不是会员或已过期，请先购买会员");
            dialog.create();
            dialog.show();
        }
    }

}
