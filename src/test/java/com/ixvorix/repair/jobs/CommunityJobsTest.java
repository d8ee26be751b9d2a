/*
 * Tests the community features under Robolectric: browsing and searching questions and repair
 * cases, posting with a picture, a vehicle series and a reward, answering, replying, liking,
 * adopting, collecting, reporting and blocking, plus reading and commenting on articles. Each test
 * signs in through AppStart, opens a screen with one of the open helpers, acts on the UI, and then
 * checks the store from AppStart.store() for the expected records. tap and find locate a shown
 * text and click its list row or nearest clickable ancestor, and AfterSaleJobsTest reuses them.
 * pickPicture and pickSeries stand in for the two picker screens by handing the launching activity
 * a result.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.article.activity.ArticleCommentActivity;
import com.ixvorix.repair.ui.article.activity.ArticleDetailActivity;
import com.ixvorix.repair.ui.article.activity.ArticleReplyActivity;
import com.ixvorix.repair.ui.article.fragment.ArticleLatestListFragment;
import com.ixvorix.repair.ui.common.activity.ReportActivity;
import com.ixvorix.repair.ui.community.fragment.CommunityHomeTabFragment;
import com.ixvorix.repair.ui.issue.activity.IssueActivity;
import com.ixvorix.repair.ui.issue.activity.IssueCommentActivity;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.issue.activity.IssueNewActivity;
import com.ixvorix.repair.ui.issue.activity.IssueReplyActivity;
import com.ixvorix.repair.ui.issue.activity.IssueSearchActivity;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseCommentActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseReplyActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseSearchActivity;
import com.ixvorix.repair.ui.vehicle.activity.VehicleSeriesActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import repairserver.Store;
import unnamed.ArticleItem;
import unnamed.Issue;
import unnamed.RepairCase;
import unnamed.ShareDialog;

@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /** 从启动登录，在社区页点“问答”，等最新提问列表出来 */
    static IssueActivity openIssues(String phone) throws Exception {
        // Every account is signed in with the same password; fragments[0] is the community home
        // tab.
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn(phone, "repair123");
        CommunityHomeTabFragment home = (CommunityHomeTabFragment) main.fragments[0];
        // Item 0 on the community home opens the question list; item 1 opens repair cases.
        home.onItemClick(0);
        IssueActivity issues = (IssueActivity) AppStart.followStarted(main);
        // The adapter is created asynchronously, so the test checks it is non-null before it
        // counts the items.
        assertTrue(AppStart.idleUntil(() -> issues.latestListFragment.adapter != null
                && issues.latestListFragment.adapter.getItemCount() > 0, 10000));
        return issues;
    }

    /** 列表里标题为 title 的那一行 */
    static <T> int rowOf(List<T> items, Function<T, String> titleOf, String title) {
        // Linear scan that returns the first row whose title matches; duplicates resolve to the
        // earliest row.
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(titleOf.apply(items.get(i)))) {
                return i;
            }
        }
        // An AssertionError names the missing title, so the test fails clearly instead of clicking
        // row -1.
        throw new AssertionError("no row " + title);
    }

    /** 在问答的最新提问里点这个标题，等详情和回答出来 */
    static IssueDetailActivity openIssue(String phone, String title) throws Exception {
        IssueActivity issues = openIssues(phone);
        issues.latestListFragment.onItemClick(rowOf(issues.latestListFragment.adapter.items, Issue::getTitle, title));
        IssueDetailActivity detail = (IssueDetailActivity) AppStart.followStarted(issues);
        assertTrue(AppStart.idleUntil(() -> detail.issueDetail != null, 10000));
        // The condition never holds, so this waits 300 ms more for the answer rows to render after
        // the detail arrives.
        AppStart.idleUntil(() -> false, 300);
        return detail;
    }

    /** 点回答列表里这段内容所在的行里的这个按钮 */
    static void tapInAnswer(IssueDetailActivity detail, String content, int buttonId) {
        RecyclerView list = detail.commentRecycler;
        // Only attached rows are searched, so the answer must be on screen without scrolling.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches a shown text exactly, as find does with trimming, anywhere within the row's
            // views.
            if (AppStart.visibleTexts(list.getChildAt(i)).contains(content)) {
                list.getChildAt(i).findViewById(buttonId).performClick();
                return;
            }
        }
        // The message lists what the list does show, which makes a wording mismatch easy to spot.
        throw new AssertionError("no answer shows " + content + ": " + AppStart.visibleTexts(list));
    }

    /** 点屏上显示这段文字的项：列表菜单里的一项，或可点的那一行 */
    static void tap(View view, String text) {
        View found = find(view, text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text + ": " + AppStart.visibleTexts(view));
        }
        // Walks up from the matched text looking for a row whose parent is an AdapterView, which
        // is how popup menu lists are laid out.
        for (View row = found; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                // 手指先按下（DialogX 的菜单按按下时的位置认点击）
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getX() + 1, row.getY() + 1, 0));
                // CANCEL ends the gesture without producing a click, so the only selection is the
                // performItemClick below.
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, row.getX() + 1, row.getY() + 1, 0));
                int position = list.getPositionForView(row);
                // The item id comes from the adapter, so listeners that read the id see the same
                // value a real tap would give.
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Outside an AdapterView, the click goes to the nearest ancestor with a click listener,
        // such as a whole row or button.
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first and pre-order: the first shown TextView whose trimmed text equals the target
        // wins, and hidden views are skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        // The loop condition stops at once for a view that is not a ViewGroup, so leaves only get
        // the check above.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * 等条件成立，其间像系统那样每帧画一遍窗口：抽屉的滑出动画只在画的时候前进（DrawerLayout.computeScroll），
     * 主循环空转时不画，车系抽屉就一直停在屏外
     */
    static boolean idleDrawing(Activity activity, BooleanSupplier condition) {
        // A 480×800 ARGB_8888 bitmap gives the decor view something to draw into; the drawn pixels
        // are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        return AppStart.idleUntil(() -> {
            // The window is drawn before each check, so every poll moves the drawer animation one
            // step forward.
            activity.getWindow().getDecorView().draw(canvas);
            return condition.getAsBoolean();
        }, 10000);
    }

    /** 在 from 打开的选车系页点品牌，等车系抽屉滑出，点车系，结果交回 from */
    static void pickSeries(Activity from, String brand, String name) {
        // The start intent is read before followStarted takes it, so it can be matched when the
        // result goes back.
        Intent pick = shadowOf(from).peekNextStartedActivity();
        VehicleSeriesActivity series = (VehicleSeriesActivity) AppStart.followStarted(from);
        AppStart.idleUntil(() -> false, 200);
        // tap only finds shown rows, so the list is scrolled to its last brand and allowed to
        // settle before the brand is looked up.
        series.brandList.scrollToPosition(series.brandAdapter.getItemCount() - 1);
        AppStart.idleUntil(() -> false, 200);
        tap(series.brandList, brand);
        // The series list fills only after the drawer has slid out, which idleDrawing moves
        // forward by drawing.
        assertTrue(idleDrawing(series, () -> AppStart.visibleTexts(series.seriesList).contains(name)));
        tap(series.seriesList, name);
        // Picking a series must finish the picker; the result it set is then handed to the opening
        // screen with RESULT_OK.
        assertTrue(series.isFinishing());
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, shadowOf(series).getResultIntent());
    }

    /** 从启动登录，在社区页点“维修案例”，等最新案例列表出来 */
    static RepairCaseActivity openRepairCases(String phone) throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn(phone, "repair123");
        ((CommunityHomeTabFragment) main.fragments[0]).onItemClick(1);
        RepairCaseActivity cases = (RepairCaseActivity) AppStart.followStarted(main);
        assertTrue(AppStart.idleUntil(() -> cases.latestFragment.adapter != null
                && cases.latestFragment.adapter.getItemCount() > 0, 10000));
        return cases;
    }

    /** 在最新案例里点这个标题，等详情出来 */
    static RepairCaseDetailActivity openRepairCase(String phone, String title) throws Exception {
        RepairCaseActivity cases = openRepairCases(phone);
        cases.latestFragment.onItemClick(rowOf(cases.latestFragment.adapter.items, RepairCase::getTitle, title));
        RepairCaseDetailActivity detail = (RepairCaseDetailActivity) AppStart.followStarted(cases);
        assertTrue(AppStart.idleUntil(() -> detail.caseDetail != null, 10000));
        AppStart.idleUntil(() -> false, 300);
        return detail;
    }

    /**
     * 从启动登录，在社区页的“热门文章”点这个标题，等详情出来；正文页像网页引擎那样取来（由 read 收下）、载完，
     * 评论随之出来
     */
    static ArticleDetailActivity openArticle(String phone, String title, List<String> read) throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn(phone, "repair123");
        CommunityHomeTabFragment home = (CommunityHomeTabFragment) main.fragments[0];
        // Tab 1 of the community home holds the article list, which is also fragment 1.
        home.tabLayout.getTabAt(1).select();
        ArticleLatestListFragment articles = (ArticleLatestListFragment) home.fragments.get(1);
        assertTrue(AppStart.idleUntil(() -> articles.adapter != null && articles.adapter.getItemCount() > 0, 10000));
        articles.onItemClick(rowOf(articles.adapter.items, ArticleItem::getTitle, title));
        ArticleDetailActivity detail = (ArticleDetailActivity) AppStart.followStarted(main);
        // The WebView shadow only records the URL, so the test waits for the load request and then
        // fetches the page itself.
        assertTrue(AppStart.idleUntil(() -> shadowOf(detail.webView).getLastLoadedUrl() != null, 10000));
        try (InputStream page = new URL(shadowOf(detail.webView).getLastLoadedUrl()).openStream()) {
            // The page is read fully and decoded as UTF-8 so callers can check what it says.
            read.add(new String(page.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Reporting 100% progress stands in for the engine finishing the load; the comments and
        // the bottom bar follow from it.
        shadowOf(detail.webView).getWebChromeClient().onProgressChanged(detail.webView, 100);
        // The bottom bar showing marks the detail as ready; a further 300 ms wait lets the comment
        // rows lay out.
        assertTrue(AppStart.idleUntil(() -> detail.bottomLayout.isShown(), 10000));
        AppStart.idleUntil(() -> false, 300);
        return detail;
    }

    /**
     * 点 openPicker 打开选图页，从相册选这个文件，如选图页交回的那样。选图库防连点的时间是静态的，
     * 而每个测试的系统时钟从头走：点之前拨到 1 秒前，点完拨回初值，不留给别的测试
     */
    static void pickPicture(Activity activity, Runnable openPicker, String file) throws Exception {
        // The guard field is static and read by reflection, because the library keeps it across
        // tests.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // One second before now is far enough back that the library's guard lets the next click
        // through.
        last.set(null, SystemClock.elapsedRealtime() - 1000);
        openPicker.run();
        last.set(null, 0L);
        // getNextStartedActivity takes the picker intent off the queue; null means the click did
        // not open a picker.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertTrue(picker != null);
        // The file path is relative to the working directory, which here is the project root that
        // holds the stubs folder.
        LocalMedia media = LocalMedia.generateLocalMedia(activity, new File(file).getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult builds the result intent in the library's own format, which the screen
        // reads as a real pick.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** 从问答点提问，选丰田卡罗拉，填标题和现象，点这个悬赏金额（元） */
    static IssueNewActivity askForm(String phone, String title, String reward) throws Exception {
        IssueActivity issues = openIssues(phone);
        issues.publishButton.performClick();
        IssueNewActivity ask = (IssueNewActivity) AppStart.followStarted(issues);
        ask.vehicleText.performClick();
        pickSeries(ask, "丰田", "卡罗拉");
        // The chosen brand and series show as "brand / series".
        assertEquals("丰田 / 卡罗拉", ask.vehicleText.getText().toString());
        ask.titleEdit.setText(title);
        ask.descriptionEdit.setText("冷车怠速一千五不降");
        // 选车系的结果刷新了金额列表，重新布局之前它的行还没有位置，点了不算
        AppStart.idleUntil(() -> false, 300);
        // The reward is picked by the text of its amount row, such as "20".
        tap(ask.costRecycler, reward);
        return ask;
    }

    @Test
    public void browseAndSearchIssues() throws Exception {
        IssueActivity issues = openIssues("13800000001");
        assertTrue(AppStart.visibleTexts(issues.latestListFragment.getView()).contains("雅阁空调不制冷，压缩机不吸合"));
        issues.searchView.performClick();
        IssueSearchActivity search = (IssueSearchActivity) AppStart.followStarted(issues);
        search.searchEdit.setText("J6P");
        // Sends the keyboard's search action, which is what starts the query; setting the text
        // alone does not.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> search.issueAdapter.getItemCount() > 0, 10000));
        // The keyword matches only one seeded question, whose row must also show its reward.
        assertEquals(1, search.issueAdapter.getItemCount());
        List<String> found = AppStart.visibleTexts(search.issueRecycler);
        assertTrue(found.contains("解放J6P高速行驶时动力不足"));
        assertTrue(found.contains("悬赏：50元"));
    }

    @Test
    public void askAnIssueWithAPictureASeriesAndAReward() throws Exception {
        IssueNewActivity ask = askForm("13800000003", "卡罗拉怠速偏高", "20");
        pickPicture(ask, () -> ask.imageRecycler.getChildAt(0).findViewById(R.id.iv_grid_image).performClick(),
                "stubs/server/data/cabin-filter.png");
        // In this seed, the user ids follow the phone number's last digits: 13800000003 signs in
        // as user 1003.
        long balance = AppStart.store().shop.wallet(1003).available;
        // The toolbar's right-hand text is the publish action on these forms.
        ask.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(AppStart.idleUntil(ask::isFinishing, 10000));
        Store.Post asked = AppStart.store().issues.values().stream()
                .filter(p -> "卡罗拉怠速偏高".equals(p.title)).findFirst().get();
        // The stored series id must be the one the series picker chose.
        assertEquals(7003, asked.seriesId);
        assertEquals(1, asked.pictureUrls.size());
        // A 20 yuan reward is stored as 2000, a hundred times the yuan amount, and the same 2000
        // is taken off the wallet's available balance.
        assertEquals(2000, asked.rewardAmount);
        assertEquals(balance - 2000, AppStart.store().shop.wallet(1003).available);
    }

    @Test
    public void rewardAboveTheBalanceIsRefused() throws Exception {
        IssueNewActivity ask = askForm("13800000004", "朗逸仪表灯全亮", "10");
        ask.findViewById(R.id.common_toolbar_right_tv).performClick();
        // This account cannot cover a 10 yuan reward, so publishing must be refused with the
        // "insufficient balance" toast.
        assertTrue(AppStart.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refused publish leaves the form open and stores no post with that title.
        assertTrue(!ask.isFinishing() && AppStart.store().issues.values().stream().noneMatch(p -> "朗逸仪表灯全亮".equals(p.title)));
    }

    @Test
    public void answerAnIssueFromItsDetail() throws Exception {
        IssueDetailActivity detail = openIssue("13800000001", "雅阁空调不制冷，压缩机不吸合");
        assertEquals(detail.issueDetail.getTitle(), detail.titleView.getText().toString());
        // The comment area at the foot of the detail screen opens the answer form.
        detail.findViewById(R.id.ll_issue_detail_comment_layout).performClick();
        IssueCommentActivity answer = (IssueCommentActivity) AppStart.followStarted(detail);
        ((EditText) answer.findViewById(R.id.et_issue_comment_content)).setText("换个继电器试试");
        answer.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(AppStart.idleUntil(answer::isFinishing, 10000));
        Store store = AppStart.store();
        assertTrue(store.comments.values().stream().anyMatch(c -> "换个继电器试试".equals(c.content)));
    }

    @Test
    public void replyToAnAnswer() throws Exception {
        IssueDetailActivity detail = openIssue("13800000003", "朗逸冷车启动困难，热车正常");
        tapInAnswer(detail, "先检查一下冷却液温度传感器，冷车时信号不对会导致喷油量不足。", R.id.item_comment_replyTextView);
        IssueReplyActivity reply = (IssueReplyActivity) AppStart.followStarted(detail);
        reply.contentEdit.setText("同意，顺便看看节气门");
        reply.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(AppStart.idleUntil(reply::isFinishing, 10000));
        // Answer 5001 must gain this reply, addressed to user 1001.
        assertTrue(AppStart.store().comments.get(5001L).replies.stream()
                .anyMatch(r -> "同意，顺便看看节气门".equals(r.content) && r.toUserId == 1001));
    }

    @Test
    public void likeAnAnswer() throws Exception {
        IssueDetailActivity detail = openIssue("13800000004", "朗逸冷车启动困难，热车正常");
        tapInAnswer(detail, "也可能是喷油嘴雾化不好，建议做一下喷油嘴清洗。", R.id.item_comment_likeNumTextView);
        // The like is stored in the answer's likes set as the signed-in user's id.
        assertTrue(AppStart.idleUntil(() -> AppStart.store().comments.get(5002L).likes.contains(1004L), 10000));
    }

    @Test
    public void adoptAnAnswerClosesTheIssue() throws Exception {
        IssueDetailActivity detail = openIssue("13800000004", "雅阁空调不制冷，压缩机不吸合");
        // This row button opens a confirm dialog; confirming adopts answer 5007 and closes
        // question 2004.
        tapInAnswer(detail, "先查压缩机离合器线圈和空调继电器。", R.id.item_comment_replyDeleteTextView);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_core_dialog_confirm).performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.store().issues.get(2004L).closed, 10000));
        assertTrue(AppStart.store().comments.get(5007L).adopt);
    }

    @Test
    public void collectAnIssue() throws Exception {
        IssueDetailActivity detail = openIssue("13800000003", "卡罗拉仪表盘ABS灯常亮");
        detail.collectButton.performClick();
        // has checks a record of the given kind for this user and target: user 1003 and question
        // 2002.
        assertTrue(AppStart.idleUntil(() -> AppStart.store().has(Store.COLLECT_ISSUE, 1003, 2002), 10000));
    }

    @Test
    public void reportAnAnswer() throws Exception {
        IssueDetailActivity detail = openIssue("13800000002", "朗逸冷车启动困难，热车正常");
        tapInAnswer(detail, "先检查一下冷却液温度传感器，冷车时信号不对会导致喷油量不足。", R.id.item_comment_moreImageView);
        // The row's more button opens a popup menu; the wait lets it show before "Report" is
        // tapped.
        AppStart.idleUntil(() -> false, 300);
        tap(detail.getWindow().getDecorView(), "举报");
        ReportActivity report = (ReportActivity) AppStart.followStarted(detail);
        assertTrue(AppStart.idleUntil(() -> report.adapter.getItemCount() > 0, 10000));
        // Picks the first report reason and calls the submit handler directly with a null view.
        report.onItemClick(0);
        report.editText.setText("答非所问，广告引流");
        report.onClickSubmit(null);
        assertTrue(AppStart.idleUntil(report::isFinishing, 10000));
        // The report is stored against answer 5001 by user 1002.
        assertTrue(AppStart.store().reports.stream().anyMatch(r -> r.userId == 1002 && r.sourceId == 5001));
    }

    @Test
    public void blockAnAnswererHidesTheirAnswers() throws Exception {
        IssueDetailActivity detail = openIssue("13800000003", "朗逸冷车启动困难，热车正常");
        String answer = "也可能是喷油嘴雾化不好，建议做一下喷油嘴清洗。";
        tapInAnswer(detail, answer, R.id.item_comment_moreImageView);
        AppStart.idleUntil(() -> false, 300);
        tap(detail.getWindow().getDecorView(), "加入黑名单");
        // The confirm dialog appears only after a longer, one-second wait.
        AppStart.idleUntil(() -> false, 1000);
        tap(detail.getWindow().getDecorView(), "确定");
        assertTrue(AppStart.idleUntil(() -> AppStart.store().has(Store.BLOCK, 1003, 1002), 10000));
        // Once blocked, the answerer's answer must drop out of the shown rows within 5 s.
        assertTrue(AppStart.idleUntil(() -> !AppStart.visibleTexts(detail.commentRecycler).contains(answer), 5000));
    }

    @Test
    public void browseAndSearchRepairCases() throws Exception {
        RepairCaseActivity cases = openRepairCases("13800000001");
        assertTrue(AppStart.visibleTexts(cases.latestFragment.getView()).contains("J6P共轨压力过低故障"));
        cases.searchView.performClick();
        RepairCaseSearchActivity search = (RepairCaseSearchActivity) AppStart.followStarted(cases);
        search.searchInput.setText("高压互锁");
        // As with the question search, the keyboard's search action starts the query, and exactly
        // one case must match.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.idleUntil(() -> search.resultAdapter.getItemCount() > 0, 10000));
        assertEquals(1, search.resultAdapter.getItemCount());
        assertTrue(AppStart.visibleTexts(search.resultList).contains("秦PLUS无法上高压电"));
    }

    @Test
    public void postARepairCaseWithPictures() throws Exception {
        RepairCaseActivity cases = openRepairCases("13800000004");
        cases.addButton.performClick();
        RepairCaseNewActivity post = (RepairCaseNewActivity) AppStart.followStarted(cases);
        post.titleInput.setText("卡罗拉ABS泵故障案例");
        post.vehicleSeriesText.performClick();
        pickSeries(post, "丰田", "卡罗拉");
        post.descriptionInput.setText("ABS灯亮，刹车踏板偏硬");
        post.analyzeInput.setText("泵电机电刷磨损，更换ABS泵总成");
        post.summaryInput.setText("电机故障先测供电和搭铁");
        // The picker opens in two steps: "Add" shows the source popup, and its album item opens
        // the picker.
        pickPicture(post, () -> {
            AppStart.click(post, "添加");
            post.imageSourcePopup.getContentView().findViewById(R.id.tv_album).performClick();
        }, "stubs/server/data/oil-drain-plug.png");
        // One picked image must reach the adapter's data before publishing.
        assertEquals(1, post.faultImageAdapter.data.size());
        post.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(AppStart.idleUntil(post::isFinishing, 10000));
        Store.Post posted = AppStart.store().repairCases.values().stream()
                .filter(p -> "卡罗拉ABS泵故障案例".equals(p.title)).findFirst().get();
        assertEquals(7003, posted.seriesId);
        assertEquals(1, posted.pictureUrls.size());
    }

    @Test
    public void commentOnARepairCase() throws Exception {
        RepairCaseDetailActivity detail = openRepairCase("13800000001", "J6P共轨压力过低故障");
        assertEquals("J6P共轨压力过低故障", detail.titleText.getText().toString());
        detail.findViewById(R.id.commentButton).performClick();
        RepairCaseCommentActivity comment = (RepairCaseCommentActivity) AppStart.followStarted(detail);
        comment.contentEditText.setText("粗滤要按里程换");
        comment.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(AppStart.idleUntil(comment::isFinishing, 10000));
        // Comments share one store map and are told apart by kind and target id: "repaircase" and
        // 3003 here.
        assertTrue(AppStart.store().comments.values().stream()
                .anyMatch(c -> "repaircase".equals(c.kind) && c.targetId == 3003 && "粗滤要按里程换".equals(c.content)));
    }

    @Test
    public void replyToARepairCaseComment() throws Exception {
        RepairCaseDetailActivity detail = openRepairCase("13800000004", "帕萨特变速箱换挡冲击维修案例");
        RecyclerView list = detail.commentsRecyclerView;
        assertTrue(AppStart.visibleTexts(list).contains("分析得很到位，机电单元的问题确实常见。"));
        // Clicking this view on the first comment row starts the reply screen.
        list.getChildAt(0).findViewById(R.id.tv_comment_thumbsup).performClick();
        RepairCaseReplyActivity reply = (RepairCaseReplyActivity) AppStart.followStarted(detail);
        reply.contentInput.setText("机电单元换完要做基本设定");
        reply.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(AppStart.idleUntil(reply::isFinishing, 10000));
        // The reply to comment 5004 must be addressed to user 1003.
        assertTrue(AppStart.store().comments.get(5004L).replies.stream()
                .anyMatch(r -> "机电单元换完要做基本设定".equals(r.content) && r.toUserId == 1003));
    }

    @Test
    public void collectARepairCase() throws Exception {
        RepairCaseDetailActivity detail = openRepairCase("13800000002", "帕萨特变速箱换挡冲击维修案例");
        detail.collectButton.performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.store().has(Store.COLLECT_CASE, 1002, 3001), 10000));
    }

    @Test
    public void readAnArticleWithItsComments() throws Exception {
        List<String> read = new ArrayList<>();
        ArticleDetailActivity detail = openArticle("13800000002", "冬季车辆保养的五个要点", read);
        // The page fetched in openArticle must hold the article's text, while the comment list
        // must show a seeded comment.
        assertTrue(read.get(0).contains("检查防冻液冰点"));
        assertTrue(AppStart.visibleTexts(detail.commentList).contains("很实用，收藏了。"));
    }

    @Test
    public void commentOnAnArticle() throws Exception {
        ArticleDetailActivity detail = openArticle("13800000002", "如何快速读懂故障码", new ArrayList<>());
        // "Write a comment" is found by its shown text, since the test has no field for it.
        tap(detail.getWindow().getDecorView(), "写评论");
        ArticleCommentActivity comment = (ArticleCommentActivity) AppStart.followStarted(detail);
        comment.contentInput.setText("U码先查总线终端电阻");
        comment.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(AppStart.idleUntil(comment::isFinishing, 10000));
        assertTrue(AppStart.store().comments.values().stream()
                .anyMatch(c -> "article".equals(c.kind) && c.targetId == 4003 && "U码先查总线终端电阻".equals(c.content)));
    }

    @Test
    public void replyToAnArticleComment() throws Exception {
        ArticleDetailActivity detail = openArticle("13800000001", "冬季车辆保养的五个要点", new ArrayList<>());
        // The first comment row's reply button starts the reply screen; the reply to 5006 must be
        // addressed to user 1004.
        detail.commentList.getChildAt(0).findViewById(R.id.repair_reply).performClick();
        ArticleReplyActivity reply = (ArticleReplyActivity) AppStart.followStarted(detail);
        reply.contentInput.setText("电瓶亏电冬天最常见");
        reply.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(AppStart.idleUntil(reply::isFinishing, 10000));
        assertTrue(AppStart.store().comments.get(5006L).replies.stream()
                .anyMatch(r -> "电瓶亏电冬天最常见".equals(r.content) && r.toUserId == 1004));
    }

    @Test
    public void collectAnArticle() throws Exception {
        ArticleDetailActivity detail = openArticle("13800000001", "新能源汽车高压安全操作规范", new ArrayList<>());
        detail.collectButton.performClick();
        // Collecting article 4002 is stored for user 1001.
        assertTrue(AppStart.idleUntil(() -> AppStart.store().has(Store.COLLECT_ARTICLE, 1001, 4002), 10000));
    }

    @Test
    public void shareDialogOpensOnAnArticle() throws Exception {
        ArticleDetailActivity detail = openArticle("13800000003", "新能源汽车高压安全操作规范", new ArrayList<>());
        // The share control is tapped by its shown text; ShadowDialog then gives back the dialog
        // it opened.
        tap(detail.getWindow().getDecorView(), "分享");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        // The dialog counts as open only if it is a ShareDialog, is showing, and its share target
        // view is shown.
        assertTrue(share.findViewById(R.id.tv_share_wechat).isShown());
    }
}
