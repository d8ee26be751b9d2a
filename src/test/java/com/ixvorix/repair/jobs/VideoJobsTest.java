package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.vod.adapter.CourseChapterAdapter;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.ixvorix.repair.ui.vod.fragment.VideoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /** The video tab (the fourth) of a freshly started app, its course page filled. */
    private static VideoMainFragment videoTab(MainActivity main) {
        main.tabs[3].performClick();
        VideoMainFragment video = (VideoMainFragment) main.fragments[3];
        assertTrue(AppStart.idleUntil(() -> video.courseFragment != null
                && AppStart.visibleTexts(video.courseFragment.groupRecycler).contains("发动机原理与检修入门"), 10000));
        return video;
    }

    /** Taps the innermost clickable view under root that shows the given text, as a user taps a row. */
    private static void tap(View root, String text) {
        View row = find(root, text);
        if (row == null) {
            throw new AssertionError("nothing clickable shows " + text + ": " + AppStart.visibleTexts(root));
        }
        row.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.hasOnClickListeners() && AppStart.visibleTexts(view).contains(text) ? view : null;
    }

    /** Taps the lesson at the given place of the course's first chapter. */
    private static void playLesson(CourseDetailActivity detail, int index) {
        CourseChapterAdapter adapter = detail.chapterFragment.chapterAdapter;
        adapter.onChildClickListener.onChildClick(adapter, null, 0, index, adapter.getGroups().get(0));
    }

    @Test
    public void videoTabShowsCourseGroupsAndCaseVideos() throws Exception {
        VideoMainFragment video = videoTab((MainActivity) AppStart.launch());
        assertTrue(AppStart.visibleTexts(video.courseFragment.groupRecycler).contains("新能源高压安全与诊断"));
        video.viewPager.setCurrentItem(1);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(video.caseVideoFragment.getView()).contains("朗逸冷启动困难排查"), 10000));
    }

    @Test
    public void viewableLessonPlaysAndLeavesALearnRecord() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000004", "repair123");
        VideoMainFragment video = videoTab(main);
        tap(video.courseFragment.groupRecycler, "发动机原理与检修入门");
        CourseDetailActivity detail = (CourseDetailActivity) AppStart.followStarted(main);
        assertTrue(AppStart.idleUntil(() -> detail.chapterFragment != null
                && !detail.chapterFragment.chapterAdapter.getGroups().isEmpty(), 10000));
        playLesson(detail, 0);
        assertTrue(AppStart.idleUntil(() -> detail.playerView.getVisibility() == View.VISIBLE, 10000));
        // the player stand-in holds no licence and plays nothing: it stands in for a minute watched
        detail.playTimer.onSeekTo(60);
        assertTrue(AppStart.idleUntil(() -> AppStart.store().shop.vod.learns.stream()
                .anyMatch(l -> l.userId == 1004 && l.lessonId == 8111 && l.duration == 60), 10000));
    }
}
