/*
 * Robolectric tests that drive the app's video tab end to end: each test launches the app through
 * AppStart, often signs in, walks from the main activity's fourth tab into course and case-video
 * screens, then checks what those screens show or what AppStart.store() recorded. Screens are
 * reached either by clicking views or by calling an adapter's child-click listener directly, and
 * each newly started activity is picked up with AppStart.followStarted. Data arrives after the
 * looper runs, so nearly every step polls with AppStart.idleUntil until the expected text, list or
 * store entry appears. The private helpers carry the navigation and filter steps; the tests share
 * only the app and store that AppStart provides.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.ui.common.activity.ReportActivity;
import com.ixvorix.repair.ui.document.activity.DocumentImgFileViewActivity;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.vod.adapter.CourseChapterAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.adapter.CaseVideoGroupAdapter;
import com.ixvorix.repair.ui.vod.adapter.CourseGroupAdapter;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoBuyActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;
import com.ixvorix.repair.ui.vod.course.CategoryCourseListActivity;
import com.ixvorix.repair.ui.vod.course.CourseBuyActivity;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.ixvorix.repair.ui.vod.course.CourseListActivity;
import com.ixvorix.repair.ui.vod.course.CourseSearchActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoListActivity;
import com.ixvorix.repair.ui.vod.activity.FollowBrandActivity;
import com.ixvorix.repair.ui.vod.mylearn.LearnRankingActivity;
import com.ixvorix.repair.ui.vod.mylearn.MyLearnOverviewActivity;
import com.ixvorix.repair.ui.vod.mylearn.TrainCertificateListActivity;
import unnamed.RepairHelper;
import com.ixvorix.repair.ui.vod.activity.VodVideoCommentActivity;
import com.ixvorix.repair.ui.vod.activity.VodVideoReplyActivity;
import com.ralsavia.widget.ratingstar.RatingStarView;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;
import com.ixvorix.repair.ui.vod.fragment.VideoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import repairserver.Shop;
import unnamed.BrandList;
import unnamed.CaseVideoItem;
import unnamed.CourseItem;
import unnamed.CourseGroup;
import unnamed.PlaybackState;
import unnamed.VideoGroup;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's size: the video tab's course page doesn't scroll
public class VideoJobsTest {

    /** The video tab (the fourth) of a freshly started app, its course page filled. */
    private static VideoMainFragment videoTab(MainActivity main) {
        // Index 3 is the fourth tab; the fragment is read from main.fragments at the same index
        // after the click, so the click comes first.
        main.tabs[3].performClick();
        VideoMainFragment video = (VideoMainFragment) main.fragments[3];
        // A known course name in the group list shows that the course page has loaded and bound
        // its data; openCourse and openCategory read courseFragment's adapters and recyclers right
        // after this returns.
        assertTrue(AppStart.idleUntil(() -> video.courseFragment != null
                && AppStart.visibleTexts(video.courseFragment.groupRecycler).contains("发动机原理与检修入门"), 10000));
        return video;
    }

    /** Taps the innermost clickable view under root that shows the given text, as a user taps a row. */
    private static void tap(View root, String text) {
        // find searches depth first, so the innermost clickable match wins over a clickable
        // ancestor.
        View row = find(root, text);
        if (row == null) {
            // The error lists every visible text under root, so a failing run shows what the
            // screen held instead.
            throw new AssertionError("nothing clickable shows " + text + ": " + AppStart.visibleTexts(root));
        }
        row.performClick();
    }

    /**
     * Children are searched before the view itself, so a clickable row inside a clickable list
     * yields the row; a view counts only if it has a click listener and AppStart.visibleTexts
     * reports the text for it.
     */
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
        // Only the first chapter (group 0) is used, which is why openCourse waits until the
        // chapter adapter has at least one group.
        CourseChapterAdapter adapter = detail.chapterFragment.chapterAdapter;
        // The listener is called directly with no row view, so the lesson is chosen by position
        // without the row having to be laid out or on screen.
        adapter.onChildClickListener.onChildClick(adapter, null, 0, index, adapter.getGroups().get(0));
    }

    /** Opens the course of that name from the video tab's course groups. */
    private static CourseDetailActivity openCourse(MainActivity main, String name) {
        // videoTab waits for the course page to load, so the adapter's groups are filled before
        // the scan below.
        CourseGroupAdapter groups = videoTab(main).courseFragment.courseGroupAdapter;
        // Every group and each of its courses are scanned in order; the first exact name match is
        // clicked with its group and child positions g and i.
        for (int g = 0; g < groups.getGroups().size(); g++) {
            CourseGroup group = (CourseGroup) groups.getGroups().get(g);
            for (int i = 0; i < group.courses.size(); i++) {
                if (name.equals(group.courses.get(i).getName())) {
                    groups.onChildClickListener.onChildClick(groups, null, g, i, group);
                    // The course screen is started from the main activity, so followStarted reads
                    // it from there.
                    CourseDetailActivity detail = (CourseDetailActivity) AppStart.followStarted(main);
                    // Waiting for a non-empty chapter list lets callers use playLesson, which
                    // reads group 0, right away.
                    assertTrue(AppStart.idleUntil(() -> detail.chapterFragment != null
                            && !detail.chapterFragment.chapterAdapter.getGroups().isEmpty(), 10000));
                    return detail;
                }
            }
        }
        // Reached only when no course in any group has the exact name.
        throw new AssertionError("no course group shows " + name);
    }

    /** Opens the case video of that name from the video tab's case page. */
    private static CaseVideoDetailActivity openCaseVideo(MainActivity main, String name) {
        VideoMainFragment video = videoTab(main);
        // The case videos are page 1 of the tab's pager; page 0 is the course page.
        video.viewPager.setCurrentItem(1);
        // Switching pages does not fill the case adapter at once, so the wait covers both its
        // creation and its first groups.
        assertTrue(AppStart.idleUntil(() -> video.caseVideoFragment.groupAdapter != null
                && !video.caseVideoFragment.groupAdapter.getGroups().isEmpty(), 10000));
        CaseVideoGroupAdapter groups = video.caseVideoFragment.groupAdapter;
        for (int g = 0; g < groups.getGroups().size(); g++) {
            VideoGroup group = (VideoGroup) groups.getGroups().get(g);
            for (int i = 0; i < group.items.size(); i++) {
                if (name.equals(group.items.get(i).getName())) {
                    groups.onChildClickListener.onChildClick(groups, null, g, i, group);
                    CaseVideoDetailActivity detail = (CaseVideoDetailActivity) AppStart.followStarted(main);
                    // caseVideoDetail being set shows the detail request has returned, which the
                    // purchase and report steps depend on.
                    assertTrue(AppStart.idleUntil(() -> detail.caseVideoDetail != null, 10000));
                    return detail;
                }
            }
        }
        throw new AssertionError("no case group shows " + name);
    }

    /** Confirms the latest dialog, as the user taps its confirm button. */
    private static void confirm() {
        // Relies on the latest dialog being the confirmation that a pay button opens, so callers
        // call it right after that click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_core_dialog_confirm).performClick();
    }

    /** Opens the tab of the filter bar and picks the option of that name, as the user taps it. */
    private static void filter(FilterTabView tabs, int tab, String option) {
        // Tab views and popups share an index, so clicking tab n shows popup n.
        tabs.tabViews.get(tab).performClick();
        BasePopupWindow popup = tabs.getPopupWs().get(tab);
        // Gives the popup up to one second of looper time to show before its content is read.
        AppStart.idleUntil(popup::isShowing, 1000);
        View content = popup.getContentView();
        // The option list is either the popup's content itself or a ListView nested somewhere
        // inside it.
        ListView list = content instanceof ListView ? (ListView) content : findList(content);
        if (list != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Items are matched with equals against the option string, so this path fits list
                // adapters whose items are the option labels.
                if (option.equals(list.getAdapter().getItem(i))) {
                    // Position i is passed as both position and row id, and no row view is given,
                    // so the item handler runs without the row being laid out.
                    list.performItemClick(null, i, i);
                    return;
                }
            }
            throw new AssertionError("the filter shows no " + option + ": " + AppStart.visibleTexts(content));
        }
        // With no ListView the popup is handled as a multi-select panel: the option is tapped,
        // then the panel's confirm button applies it.
        tap(content, option);
        content.findViewById(R.id.btn_popup_mul_select_confirm).performClick();
    }

    /**
     * Depth-first search returning the first ListView in child order; the loop condition stops at
     * once for views that are not groups.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test sits in the loop condition so a leaf view never gets cast to
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The names the list's adapter holds, once they equal the expected ones (or after 10 s). */
    private static List<String> names(List<?> items, List<String> expected) {
        // The list is cleared on every poll so a retry does not append to the previous attempt's
        // names.
        List<String> names = new ArrayList<>();
        AppStart.idleUntil(() -> {
            names.clear();
            for (Object item : items) {
                // Items that are not CourseItem are cast to CaseVideoItem, so the helper serves
                // both the course and case lists; any other item type throws ClassCastException.
                names.add(item instanceof CourseItem ? ((CourseItem) item).getName() : ((CaseVideoItem) item).getName());
            }
            // items is the adapter's live list and is re-read on every poll; if it never matches
            // within 10 s the last snapshot is returned, and the caller's assertEquals then shows
            // the actual order.
            return names.equals(expected);
        }, 10000);
        return names;
    }

    /** Opens the list of the video tab's course (page 0) or case (page 1) category at that place. */
    private static android.app.Activity openCategory(MainActivity main, int page, int index) {
        // Page 0 is the course categories and page 1 the case categories; index counts laid-out
        // children of that page's category recycler.
        VideoMainFragment video = videoTab(main);
        video.viewPager.setCurrentItem(page);
        RecyclerView categories = page == 0 ? video.courseFragment.categoryRecycler : video.caseVideoFragment.categoryRecycler;
        // The recycler must have laid out more than index children, so index 9 needs at least ten.
        assertTrue(AppStart.idleUntil(() -> categories.getChildCount() > index, 10000));
        categories.getChildAt(index).performClick();
        // The category screens are started from the main activity that hosts the tab, so
        // followStarted reads them from main.
        return AppStart.followStarted(main);
    }

    @Test
    public void courseListIsSortedAndFilteredThroughItsTabs() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        // The follow relation is written straight into the store before the list opens, so the
        // list's first load already sees it.
        AppStart.store().setRelation("follow-brand", 1001, 1, true); // 他关注了大众
        CourseListActivity list = (CourseListActivity) openCategory(main, 0, 0);
        assertEquals(List.of("内部培训：柴油共轨系统", "DSG双离合变速箱维修", "发动机原理与检修入门"),
                names(list.courseAdapter.items, List.of("内部培训：柴油共轨系统", "DSG双离合变速箱维修", "发动机原理与检修入门")));
        // the followed-brand strip shows all its entries, ending in its "add" entry
        assertTrue(AppStart.idleUntil(() -> list.followedBrandRecycler.getChildCount() > 1, 10000));
        // Equal counts show every entry of the followed-brand strip is laid out, none cut off.
        assertEquals(list.followedBrandRecycler.getAdapter().getItemCount(), list.followedBrandRecycler.getChildCount());
        assertTrue(AppStart.visibleTexts(list.followedBrandRecycler).contains(list.getString(R.string.vod_follow)));
        // Sorting by highest price keeps the same three courses in the default order.
        filter(list.filterTabView, 0, "价格最高排序");
        assertEquals(List.of("内部培训：柴油共轨系统", "DSG双离合变速箱维修", "发动机原理与检修入门"),
                names(list.courseAdapter.items, List.of("内部培训：柴油共轨系统", "DSG双离合变速箱维修", "发动机原理与检修入门")));
        // The filter on tab 2 drops the first course, leaving two.
        filter(list.filterTabView, 2, "普通课程");
        assertEquals(List.of("DSG双离合变速箱维修", "发动机原理与检修入门"),
                names(list.courseAdapter.items, List.of("DSG双离合变速箱维修", "发动机原理与检修入门")));
        // Sorting by lowest price reverses the two that are left, so the earlier filter still
        // holds after a re-sort.
        filter(list.filterTabView, 0, "价格最低排序");
        assertEquals(List.of("发动机原理与检修入门", "DSG双离合变速箱维修"),
                names(list.courseAdapter.items, List.of("发动机原理与检修入门", "DSG双离合变速箱维修")));
        // With the tab 2 filter and this brand on tab 1 together, no course is left.
        filter(list.filterTabView, 1, "丰田");
        assertEquals(List.of(), names(list.courseAdapter.items, List.of()));
    }

    @Test
    public void categoryCoursesAreListedAndFilteredByClassification() throws Exception {
        // The fifth course category opens a CategoryCourseListActivity rather than the plain
        // course list.
        CategoryCourseListActivity list = (CategoryCourseListActivity) openCategory((MainActivity) AppStart.launch(), 0, 4);
        List<String> all = List.of("内部培训：柴油共轨系统", "新能源高压安全与诊断", "DSG双离合变速箱维修", "发动机原理与检修入门");
        assertEquals(all, names(list.courseAdapter.items, all));
        assertTrue(list.courseRecyclerView.getChildCount() > 1); // a row wraps its content
        // The classification labels load apart from the course list, so they are polled for
        // separately.
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(list.classificationRecyclerView).containsAll(List.of("发动机", "变速箱", "汽车电气", "高压系统")), 10000));
        CommunityJobsTest.tap(list.classificationRecyclerView, "变速箱");
        // Choosing one classification narrows the four courses to a single one.
        assertEquals(List.of("DSG双离合变速箱维修"), names(list.courseAdapter.items, List.of("DSG双离合变速箱维修")));
    }

    @Test
    public void caseVideoListIsFilteredByBrand() throws Exception {
        // The first case category opens the case video list with both seeded case videos.
        CaseVideoListActivity list = (CaseVideoListActivity) openCategory((MainActivity) AppStart.launch(), 1, 0);
        assertEquals(List.of("朗逸冷启动困难排查", "卡罗拉ABS灯常亮"),
                names(list.caseVideoAdapter.items, List.of("朗逸冷启动困难排查", "卡罗拉ABS灯常亮")));
        // Tab 1 filters by brand, leaving one of the two videos.
        filter(list.filterTabView, 1, "丰田");
        assertEquals(List.of("卡罗拉ABS灯常亮"), names(list.caseVideoAdapter.items, List.of("卡罗拉ABS灯常亮")));
        // Adding the tab 2 option on top of the brand filter leaves no video, so the filters
        // combine.
        filter(list.filterTabView, 2, "免费");
        assertEquals(List.of(), names(list.caseVideoAdapter.items, List.of()));
    }

    @Test
    public void brandFollowedFromTheCaseVideoListIsSaved() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000002", "repair123");
        CaseVideoListActivity list = (CaseVideoListActivity) openCategory(main, 1, 0);
        // The strip is laid out only once the brands load, and its last child is read next.
        assertTrue(AppStart.idleUntil(() -> list.brandRecyclerView.getChildCount() > 0, 10000));
        // the strip ends in the "add" entry, which opens the brands of the category to follow
        list.brandRecyclerView.getChildAt(list.brandRecyclerView.getChildCount() - 1).performClick();
        // The follow screen is started from the list screen, not from main.
        FollowBrandActivity follow = (FollowBrandActivity) AppStart.followStarted(list);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(follow.recyclerView).contains("丰田"), 10000));
        // Every laid-out row is checked and only the row showing that brand gets its follow button
        // clicked.
        for (int i = 0; i < follow.recyclerView.getChildCount(); i++) {
            View row = follow.recyclerView.getChildAt(i);
            if (AppStart.visibleTexts(row).contains("丰田")) {
                row.findViewById(R.id.vod_brand_follow).performClick();
            }
        }
        // The latest toast is the failure message, so a screen that did not finish reports what
        // the app said.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(follow::isFinishing, 10000));
        // The store holds a follow relation for the pair (1002, 2) and none for (1002, 1), so
        // exactly that one pair was saved.
        assertTrue(AppStart.store().has("follow-brand", 1002, 2));
        assertTrue(!AppStart.store().has("follow-brand", 1002, 1));
        // The follow screen hands its choice back in the result intent's multiBrand extra, headed
        // by the followed brand.
        BrandList followed = (BrandList) shadowOf(follow).getResultIntent().getSerializableExtra("multiBrand");
        assertEquals("丰田", followed.getBrands().get(0).getName());
    }

    @Test
    public void courseSearchFindsByKeyword() throws Exception {
        VideoMainFragment video = videoTab((MainActivity) AppStart.launch());
        video.courseFragment.searchHint.performClick();
        // The search screen is started from the fragment's host activity, so that activity is
        // where followStarted looks.
        CourseSearchActivity search = (CourseSearchActivity) AppStart.followStarted(video.getActivity());
        ((EditText) search.findViewById(R.id.et_keyword)).setText("变速箱");
        AppStart.click(search, "搜索");
        // First the adapter's data is checked, then the next line checks the result list actually
        // displays it.
        assertEquals(List.of("DSG双离合变速箱维修"), names(search.courseAdapter.items, List.of("DSG双离合变速箱维修")));
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(search.resultRecycler).contains("DSG双离合变速箱维修"), 10000));
    }

    @Test
    public void courseIsCommentedWithStars() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000002", "repair123");
        CourseDetailActivity detail = openCourse(main, "DSG双离合变速箱维修");
        AppStart.click(detail, detail.getString(R.string.vod_write_comment));
        VodVideoCommentActivity comment = (VodVideoCommentActivity) AppStart.followStarted(detail);
        ((RatingStarView) comment.findViewById(R.id.ratingView)).setRating(4);
        ((EditText) comment.findViewById(R.id.contentInput)).setText("离合器基本设定讲得细");
        // The toolbar's right-hand text view is the submit action of the comment screen.
        comment.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(comment::isFinishing, 10000));
        // setRating(4) is stored as starValue 40, ten times the star count; 8002 is the store id
        // this course carries, the same id the purchase test finds in boughtCourses.
        assertTrue(AppStart.store().shop.vod.comments.stream().anyMatch(c -> c.userId == 1002
                && c.businessId == 8002 && c.starValue == 40 && c.content.equals("离合器基本设定讲得细")));
    }

    @Test
    @Config(qualifiers = "h900dp") // a phone's height, that the detail page's comment page gets room under the player
    public void commentIsRepliedToFromTheCourse() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123"); // 1003 blocks 1002 in the community tests
        CourseDetailActivity detail = openCourse(main, "发动机原理与检修入门");
        // The comment page is the last page of the detail screen's pager, so its index is count
        // minus one.
        detail.viewPager.setCurrentItem(detail.viewPager.getAdapter().getCount() - 1);
        RecyclerView comments = detail.commentFragment.commentRecycler;
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(comments).contains("讲得很清楚，适合入门。"), 10000));
        // The first row holds the comment whose text was just waited for.
        comments.getChildAt(0).findViewById(R.id.reply_view).performClick();
        VodVideoReplyActivity reply = (VodVideoReplyActivity) AppStart.followStarted(detail);
        ((EditText) reply.findViewById(R.id.replyContentInput)).setText("谢谢推荐");
        reply.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(reply::isFinishing, 10000));
        // The reply is checked on the store's first comment: written by 1001 and addressed to
        // 1002.
        assertTrue(AppStart.store().shop.vod.comments.get(0).replies.stream()
                .anyMatch(r -> r.userId == 1001 && r.toUserId == 1002 && r.content.equals("谢谢推荐")));
    }

    /** Taps a comment row's menu arrow, 举报 in its menu, and submits the report's first type. */
    private static void report(Activity screen, View arrow) {
        // Clicking the arrow opens the row's menu, which appears only after the looper runs.
        arrow.performClick();
        // A condition that is never true just runs the looper for 300 ms so the menu can show.
        AppStart.idleUntil(() -> false, 300);
        // The whole decor view is searched because the menu is not part of the row's own views.
        CommunityJobsTest.tap(screen.getWindow().getDecorView(), "举报");
        ReportActivity report = (ReportActivity) AppStart.followStarted(screen);
        assertTrue(AppStart.idleUntil(() -> report.adapter.getItemCount() > 0, 10000));
        // The first report type is chosen and the submit handler is called directly, with no view
        // passed.
        report.onItemClick(0);
        report.editText.setText("与视频内容无关");
        report.onClickSubmit(null);
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(report::isFinishing, 10000));
    }

    @Test
    @Config(qualifiers = "h1200dp") // the case video's comment list takes what its page leaves, a comment row its height
    public void courseCommentAndCaseVideoReplyAreReportedFromTheirMenus() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        CaseVideoDetailActivity video = openCaseVideo(main, "朗逸冷启动困难排查");
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(video.commentList)
                .contains("新手阿强 回复 重卡李师傅：传感器阻值表在哪看？"), 10000));
        // The first comment row's nested reply list; its first reply is the one waited for above.
        RecyclerView replies = video.commentList.getChildAt(0).findViewById(R.id.replyListView);
        report(video, replies.getChildAt(0).findViewById(R.id.comment_show_children_view));

        // The main activity is still alive after the case video report, so the course is opened
        // from it in the same test.
        CourseDetailActivity course = openCourse(main, "发动机原理与检修入门");
        course.viewPager.setCurrentItem(course.viewPager.getAdapter().getCount() - 1);
        RecyclerView comments = course.commentFragment.commentRecycler;
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(comments).contains("讲得很清楚，适合入门。"), 10000));
        report(course, comments.getChildAt(0).findViewById(R.id.show_children_view));

        // 9: a course comment, 8: a case video reply (the report's sourceType)
        assertTrue(AppStart.store().reports.stream().anyMatch(r -> r.userId == 1001 && r.sourceType == 9 && r.sourceId == 8601));
        assertTrue(AppStart.store().reports.stream().anyMatch(r -> r.userId == 1001 && r.sourceType == 8 && r.sourceId == 8604));
    }

    @Test
    public void courseIsCollected() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000002", "repair123");
        CourseDetailActivity detail = openCourse(main, "新能源高压安全与诊断");
        // Collecting takes one tap on the bottom bar's collect icon.
        detail.bottomView.collectIcon.performClick();
        // The relation is polled because collecting is saved asynchronously; the toast text
        // becomes the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(),
                AppStart.idleUntil(() -> AppStart.store().has("collect-course", 1002, 8003), 10000));
    }

    @Test
    public void courseShareOpensTheShareDialog() throws Exception {
        CourseDetailActivity detail = openCourse((MainActivity) AppStart.launch(), "发动机原理与检修入门");
        detail.bottomView.shareIcon.performClick();
        // Sharing needs no sign-in: the tap alone opens a ShareDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof unnamed.ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myLearningShowsTheTotalAndLeadsToTheRankings() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        // "我的课程" is the last of the course page's categories
        MyLearnOverviewActivity overview = (MyLearnOverviewActivity) openCategory(main, 0, 9);
        // the seed's two lessons of 600 s and 840 s
        String total = RepairHelper.getDurationBreakdown(1440);
        // The expected text is made with the app's own duration formatter, so the test does not
        // depend on its format.
        assertTrue(AppStart.idleUntil(() -> total.equals(overview.monthHoursText.getText().toString()), 10000));
        // the bought courses, or the words that there are none
        assertTrue(AppStart.idleUntil(() -> !AppStart.visibleTexts(overview.viewPager).isEmpty(), 10000));
        // The ranking entry on the overview opens the learning ranking screen.
        overview.findViewById(R.id.text_ranking).performClick();
        LearnRankingActivity ranking = (LearnRankingActivity) AppStart.followStarted(overview);
        // Both seeded user names must show somewhere in the ranking window.
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(ranking.getWindow().getDecorView()).containsAll(List.of("老张修车", "新手阿强")), 10000));
    }

    @Test
    public void certificatesOfTheUserAreListed() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        // Category 9 of the course page is the same overview screen used above.
        Activity overview = openCategory(main, 0, 9);
        AppStart.click(overview, "培训证书");
        // The certificate list is started from the overview, where its entry was clicked.
        TrainCertificateListActivity list = (TrainCertificateListActivity) AppStart.followStarted(overview);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(list.getWindow().getDecorView()).contains("发动机检修结业证书"), 10000));
    }

    @Test
    public void videoTabShowsCourseGroupsAndCaseVideos() throws Exception {
        VideoMainFragment video = videoTab((MainActivity) AppStart.launch());
        assertTrue(AppStart.visibleTexts(video.courseFragment.groupRecycler).contains("新能源高压安全与诊断"));
        // with no avatar, the entry to my learning shows the default picture
        assertTrue(((android.widget.ImageView) video.getView().findViewById(R.id.header_img)).getDrawable() != null);
        // The case page loads on its own after the switch, so its first video name is polled for.
        video.viewPager.setCurrentItem(1);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(video.caseVideoFragment.getView()).contains("朗逸冷启动困难排查"), 10000));
    }

    @Test
    @Config(qualifiers = "h900dp") // a phone's height, that the course material page gets room under the player
    public void courseIsBoughtWithTheBalance() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        CourseDetailActivity detail = openCourse(main, "DSG双离合变速箱维修");
        // Waiting for the lesson names shows the chapter page has loaded before the buy button is
        // used.
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(detail.viewPager).containsAll(List.of("DSG结构总览", "机电单元拆装")), 10000));
        detail.bottomView.payButton.performClick();
        Activity buy = AppStart.followStarted(detail);
        // The order must be loaded before paying, as the pay button acts on it.
        assertTrue(AppStart.idleUntil(() -> ((CourseBuyActivity) buy).order != null, 10000));
        Shop.Wallet wallet = AppStart.store().shop.wallet(1001);
        // The balance is read from the store's wallet object itself, so the later check sees the
        // balance after payment.
        long before = wallet.available;
        buy.findViewById(R.id.pay_button).performClick();
        confirm();
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(buy::isFinishing, 10000));
        // The balance drops by exactly 9900, the price charged for this course.
        assertEquals(before - 9900, wallet.available);
        assertTrue(wallet.boughtCourses.contains(8002L));
        // the bought course's material: its row shows under the group header, and opens as the picture it is
        detail.viewPager.setCurrentItem(1);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(detail.viewPager).contains("DSG油路图"), 10000));
        tap(detail.viewPager, "DSG油路图");
        // Opening the material may start its screen later, so the wait precedes followStarted.
        AppStart.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, 10000);
        DocumentImgFileViewActivity material = (DocumentImgFileViewActivity) AppStart.followStarted(detail);
        assertTrue(AppStart.idleUntil(() -> material.imageLoader.status == 2, 10000));
    }

    @Test
    public void caseVideoIsBoughtWithTheBalance() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        CaseVideoDetailActivity detail = openCaseVideo(main, "卡罗拉ABS灯常亮");
        detail.bottomView.chargeButton.performClick();
        CaseVideoBuyActivity buy = (CaseVideoBuyActivity) AppStart.followStarted(detail);
        // The account must be loaded before paying, as the pay step uses it.
        assertTrue(AppStart.idleUntil(() -> buy.userAccount != null, 10000));
        Shop.Wallet wallet = AppStart.store().shop.wallet(1001);
        long before = wallet.available;
        buy.findViewById(R.id.btn_case_video_buy_pay).performClick();
        confirm();
        assertTrue(ShadowToast.getTextOfLatestToast(), AppStart.idleUntil(buy::isFinishing, 10000));
        // The balance drops by exactly 1990, the price charged for this case video.
        assertEquals(before - 1990, wallet.available);
        assertTrue(wallet.boughtCaseVideos.contains(8502L));
    }

    @Test
    public void retryingTheCommentsOfACaseVideoTheServerNoLongerHasKeepsTheScreen() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        // A case video item is built from JSON with only an id the store has no video for; all its
        // other fields keep their defaults.
        CaseVideoDetailActivity.launch(main, new Gson().fromJson("{\"id\":99999}", CaseVideoItem.class));
        CaseVideoDetailActivity detail = (CaseVideoDetailActivity) AppStart.followStarted(main);
        // The comment area must reach the status value 3 before the retry is tried.
        assertTrue(AppStart.idleUntil(() -> detail.commentStatus.status == 3, 10000));
        // Clicking the status view triggers the retry; right after it the status must still read
        // 3, so the screen stays as it was.
        detail.commentStatus.currentView.performClick();
        assertEquals(3, detail.commentStatus.status);
    }

    @Test
    public void freeCaseVideoPlaysAndLeavesALearnRecord() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000003", "repair123");
        CaseVideoDetailActivity detail = openCaseVideo(main, "朗逸冷启动困难排查");
        assertTrue(AppStart.visibleTexts(detail.getWindow().getDecorView()).contains("冷却液温度传感器信号偏差"));
        // Tapping the start button shows the player view at once, checked on the next line.
        detail.findViewById(R.id.iv_case_video_detail_start_play).performClick();
        assertEquals(View.VISIBLE, detail.playerView.getVisibility());
        // A seek to 45 s is reported as 45 s watched, which the store records as a learn record of
        // duration 45 for user 1003 on item 8501.
        detail.playTracker.onSeekTo(45);
        assertTrue(AppStart.idleUntil(() -> AppStart.store().shop.vod.learns.stream()
                .anyMatch(l -> l.userId == 1003 && l.businessId == 8501 && l.duration == 45), 10000));

        // once the screen is gone its watch timer counts no more
        ActivityController<CaseVideoDetailActivity> closed = Robolectric.buildActivity(CaseVideoDetailActivity.class, detail.getIntent()).setup();
        PlaybackState timer = closed.get().playTracker;
        // The screen goes through pause, stop and destroy before its timer is tested.
        closed.pause().stop().destroy();
        // Clearing the paused flag would let the timer count if anything still drove it, so three
        // seconds of looper time test that the destroyed screen stops it.
        timer.paused = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, timer.getElapsed());
    }

    @Test
    public void lessonThatIsNotViewableAsksToBuyAndPlaysNothing() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000004", "repair123");
        CourseDetailActivity detail = openCourse(main, "DSG双离合变速箱维修");
        // Index 1 is the second lesson of the first chapter, which this user cannot view.
        playLesson(detail, 1);
        // Runs the looper for 300 ms so the toast is posted before it is read.
        AppStart.idleUntil(() -> false, 300);
        assertEquals("课程是付费视频，请购买后再看", ShadowToast.getTextOfLatestToast());
        // The player stays hidden, so nothing started playing.
        assertEquals(View.GONE, detail.playerView.getVisibility());
    }

    @Test
    public void viewableLessonPlaysAndLeavesALearnRecord() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000004", "repair123");
        CourseDetailActivity detail = openCourse(main, "发动机原理与检修入门");
        // Index 0 is the first lesson of the first chapter, which this user can view.
        playLesson(detail, 0);
        assertTrue(AppStart.idleUntil(() -> detail.playerView.getVisibility() == View.VISIBLE, 10000));
        // the player stand-in holds no licence and plays nothing: it stands in for a minute watched
        detail.playTimer.onSeekTo(60);
        // The learn record names lesson 8111 and the 60 s reported by the seek, for user 1004.
        assertTrue(AppStart.idleUntil(() -> AppStart.store().shop.vod.learns.stream()
                .anyMatch(l -> l.userId == 1004 && l.lessonId == 8111 && l.duration == 60), 10000));
    }
}
