/*
 * Robolectric tests that drive the app's "my" tab screens end to end. Each test logs in with a
 * seeded phone number, clicks an entry, follows the activity it starts, and then checks visible
 * text, a dialog, a toast or the server-side Store. The helper openFromMyTab waits for a start to
 * be recorded before following it, and shows polls the on-screen texts for up to 10 seconds. Store
 * data can carry over from other tests, so some checks derive expected values from the Store or
 * search adapter items instead of the screen.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.message.activity.MessageCenterActivity;
import com.ixvorix.repair.ui.message.activity.UserNoticeListActivity;
import com.ixvorix.repair.ui.my.activity.FeedbackDetailActivity;
import com.ixvorix.repair.ui.my.activity.FeedbackListActivity;
import com.ixvorix.repair.ui.my.activity.FeedbackNewActivity;
import com.ixvorix.repair.ui.my.activity.MyAttentionActivity;
import com.ixvorix.repair.ui.my.activity.MyCollectionActivity;
import com.ixvorix.repair.ui.my.activity.MyInvitationCodeActivity;
import com.ixvorix.repair.ui.my.fragment.MyFollowingListFragment;
import com.ixvorix.repair.ui.user.activity.UserOverviewActivity;
import com.ixvorix.repair.ui.user.fragment.UserIssueListFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import repairserver.Store;
import unnamed.Issue;
import unnamed.LoadMode;
import unnamed.PosterDialog;
import unnamed.UserInfo;
import unnamed.WXApiManager;

@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /** 从启动登录，进“我的”页，点 id 这一项，返回它打开的界面 */
    private static Activity openFromMyTab(String phone, int id) throws Exception {
        MainActivity main = AppStart.myTab(phone);
        main.findViewById(id).performClick();
        // peekNextStartedActivity leaves the intent queued, so followStarted can still pick it up;
        // without the wait, followStarted could run before the click has started anything.
        AppStart.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        return AppStart.followStarted(main);
    }

    /** 等界面显示出这段文字 */
    private static boolean shows(Activity activity, String text) {
        // Returns the idleUntil result instead of failing, so callers assert on it; the text must
        // equal one whole visible text, since a partial match does not count.
        return AppStart.idleUntil(() -> AppStart.visibleTexts(activity.getWindow().getDecorView()).contains(text), 10000);
    }

    @Test
    public void inviteFriendsSharesTheDownloadedPoster() throws Exception {
        MyInvitationCodeActivity invite = (MyInvitationCodeActivity) openFromMyTab("13800000001", R.id.my_home_shop);
        assertEquals("100001", invite.invitationCodeText.getText().toString());
        AppStart.click(invite, "分享海报");
        // The first share click starts a chooser, and the chooser carries the real send intent in
        // EXTRA_INTENT, hence the two-step unpacking below.
        assertTrue(AppStart.idleUntil(() -> shadowOf(invite).peekNextStartedActivity() != null, 10000));
        Intent send = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri poster = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", poster.getScheme());
        assertEquals("100001.png", poster.getLastPathSegment());
        // A first read of -1 would mean an empty stream, so reading one byte proves the provider
        // serves a non-empty poster file.
        try (java.io.InputStream in = invite.getContentResolver().openInputStream(poster)) {
            assertTrue(in.read() >= 0);
        }

        // 海报已下载：再点一次，弹出海报分享，发给微信好友
        java.util.List<Object> sent = WalletJobsTest.wechat();
        AppStart.click(invite, invite.getString(R.string.account_label_on_click_share_poster));
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PosterDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_poster_share_wechat).performClick();
        WXApiManager.wxApi = null;
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // WXSceneSession is the chat-to-friend scene, as opposed to the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }

    @Test
    public void friendsHomepageFollowedAndUnfollowedAndTheFriendNoticed() throws Exception {
        Activity friends = openFromMyTab("13800000001", R.id.my_home_business);
        // The friends list splits invited users into activated (2) and not activated (1), and
        // shows each count in its tab title.
        assertTrue(shows(friends, "已激活(2)"));
        assertTrue(shows(friends, "未激活(1)"));
        AppStart.click(friends, "新手阿强");
        UserOverviewActivity home = (UserOverviewActivity) AppStart.followStarted(friends);
        // 主页上关注列表的入口也写着“关注”，所以看按钮自己的字
        assertTrue(AppStart.idleUntil(() -> "关注".contentEquals(home.followButton.getText()), 10000));
        assertEquals("新手阿强", home.nicknameView.getText().toString());
        // 主页的三个数：他关注了老张修车，没有粉丝；维修案例按他发过的数（别的测试可能以他的账号发过一个）
        Store store = AppStart.store();
        assertTrue(shows(home, "1 关注"));
        assertTrue(shows(home, "0 粉丝"));
        // The expected case count is counted from the Store for user 1004, so the label stays
        // right if another test posted a case with his account, e.g. 3 seeded plus 1 posted gives
        // "4 维修案例".
        assertTrue(shows(home, store.repairCases.values().stream().filter(p -> p.userId == 1004).count() + " 维修案例"));
        UserIssueListFragment issues = (UserIssueListFragment) home.fragments.get(0);
        // Checks the adapter rather than the screen, so the issue matches even when it is scrolled
        // off the visible list.
        assertTrue(AppStart.idleUntil(() -> issues.adapter.items.stream()
                .anyMatch(i -> "朗逸冷车启动困难，热车正常".equals(((Issue) i).getTitle())), 10000));
        home.followButton.performClick();
        assertTrue(shows(home, "已关注"));
        // Follow rows are checked as (follower, followee): the logged-in user 1001 now follows
        // 1004.
        assertTrue(store.has(Store.FOLLOW, 1001, 1004));
        // 再打开他的主页，粉丝数多了一个
        AppStart.click(friends, "新手阿强");
        UserOverviewActivity again = (UserOverviewActivity) AppStart.followStarted(friends);
        assertTrue(shows(again, "1 粉丝"));
        again.followButton.performClick();
        assertTrue(AppStart.idleUntil(() -> "关注".contentEquals(again.followButton.getText()), 10000));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(store.has(Store.FOLLOW, 1001, 1004));
        // Logs in as the followed user; the notice is still listed after the unfollow above, so
        // unfollowing does not remove it.
        assertTrue(shows(openFromMyTab("13800000004", R.id.my_home_my_notice), "老张修车 关注了你"));
    }

    @Test
    public void messageCenterOpensFromItsEntry() throws Exception {
        MainActivity main = AppStart.myTab("13800000001");
        AppStart.click(main, "消息中心");
        assertTrue(AppStart.followStarted(main) instanceof MessageCenterActivity);
    }

    @Test
    public void collectionsListCollectedCasesAndArticles() throws Exception {
        MyCollectionActivity collections = (MyCollectionActivity) openFromMyTab("13800000004", R.id.my_home_collection);
        View bar = collections.findViewById(R.id.my_collection_bottom_bar);
        AppStart.click(collections, "编辑");
        // The bottom bar only shows select-all and delete once edit mode is on.
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(bar).containsAll(java.util.List.of("全选", "删除")), 10000));
        // 两个全选都勾选全部：点第一个，两个都选中
        AppStart.click(collections, "全选");
        assertTrue(collections.selectAllTopView.isSelected() && collections.selectAllBottomView.isSelected());
        // Pages 2 and 3 of the pager hold the collected cases and the collected articles.
        collections.viewPager.setCurrentItem(2);
        assertTrue(shows(collections, "帕萨特变速箱换挡冲击维修案例"));
        collections.viewPager.setCurrentItem(3);
        assertTrue(shows(collections, "冬季车辆保养的五个要点"));
    }

    @Test
    public void purchasesCountedAndListedBoughtDocuments() throws Exception {
        MainActivity main = AppStart.myTab("13800000001");
        TextView count = main.findViewById(R.id.my_home_buy_count);
        assertTrue(AppStart.idleUntil(() -> "1".contentEquals(count.getText()), 10000));
        // The parent layout must hold exactly the label and the count, in that order.
        assertEquals(java.util.List.of("已购", "1"), AppStart.visibleTexts((View) count.getParent()));
        count.performClick();
        assertTrue(shows(AppStart.followStarted(main), "DSG变速箱维修手册"));
    }

    @Test
    public void profileShowsTheCityOfTheAccount() throws Exception {
        assertTrue(shows(openFromMyTab("13800000003", R.id.logged_in_layout), "山东省 济南市"));
    }

    @Test
    public void followsListFollowingsAndFollowers() throws Exception {
        MyAttentionActivity follows = (MyAttentionActivity) openFromMyTab("13800000001", R.id.my_home_attention);
        assertTrue(shows(follows, "重卡李师傅"));
        MyFollowingListFragment following = (MyFollowingListFragment) follows.fragments.get(0);
        // the next page starts after the last follow shown, by the follow's id
        following.loadType = LoadMode.PullUpToLoad;
        UserInfo last = (UserInfo) following.adapter.data.get(following.adapter.data.size() - 1);
        // offsetId is the extendId of the last loaded follow, not its user id.
        assertEquals(String.valueOf(last.getExtendId()), following.createCall().request().url().queryParameter("offsetId"));
        follows.viewPager.setCurrentItem(1);
        assertTrue(shows(follows, "新手阿强"));
        assertTrue(shows(follows, "电路小王"));
    }

    @Test
    public void myQuestionsListTheUsersIssues() throws Exception {
        assertTrue(shows(openFromMyTab("13800000004", R.id.ll_my_home_tab_issue), "朗逸冷车启动困难，热车正常"));
    }

    @Test
    public void myCasesListTheUsersRepairCases() throws Exception {
        assertTrue(shows(openFromMyTab("13800000001", R.id.ll_my_home_tab_repair_case), "帕萨特变速箱换挡冲击维修案例"));
    }

    @Test
    public void feedbackSentShowsInTheListAndARepliedOneShowsItsReply() throws Exception {
        FeedbackListActivity list = (FeedbackListActivity) openFromMyTab("13800000004", R.id.ll_my_home_tab_comment);
        assertTrue(shows(list, "希望问答可以按车型筛选。"));
        AppStart.click(list, "+新增");
        // The intent is peeked before it is followed, so the same intent can be handed back with
        // receiveResult once the form is done.
        Intent started = shadowOf(list).peekNextStartedActivity();
        FeedbackNewActivity add = (FeedbackNewActivity) AppStart.followStarted(list);
        AppStart.click(add, "产品建议");
        add.contentEdit.setText("希望能加个夜间模式");
        AppStart.click(add, "提交");
        assertTrue(AppStart.idleUntil(add::isFinishing, 10000));
        // The "产品建议" choice is stored as type 2 and tied to user 1004.
        assertTrue(AppStart.store().feedbacks.values().stream()
                .anyMatch(f -> f.userId == 1004 && f.type == 2 && "希望能加个夜间模式".equals(f.content)));
        // Delivers RESULT_OK to the list as if the form had returned it, which makes the list
        // reload and show the new entry.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(shows(list, "希望能加个夜间模式"));

        AppStart.click(list, "希望问答可以按车型筛选。");
        FeedbackDetailActivity detail = (FeedbackDetailActivity) AppStart.followStarted(list);
        assertTrue(shows(detail, "感谢建议，我们会在后续版本中加入车型筛选。"));
    }

    @Test
    public void feedbackShorterThanFiveCharactersIsNotSent() throws Exception {
        FeedbackListActivity list = (FeedbackListActivity) openFromMyTab("13800000004", R.id.ll_my_home_tab_comment);
        AppStart.click(list, "+新增");
        FeedbackNewActivity add = (FeedbackNewActivity) AppStart.followStarted(list);
        int before = AppStart.store().feedbacks.size();
        AppStart.click(add, "其他");
        // "太慢" is two characters, below the five-character minimum the form enforces.
        add.contentEdit.setText("太慢");
        AppStart.click(add, "提交");
        assertEquals("请输入5个以上字符", ShadowToast.getTextOfLatestToast());
        // The condition is never true, so this only idles for 500 ms, giving any wrongly sent
        // request time to land before the checks below.
        AppStart.idleUntil(() -> false, 500);
        assertFalse(add.isFinishing());
        assertEquals(before, AppStart.store().feedbacks.size());
    }

    @Test
    public void noticesReadMarksThemReadAtTheServer() throws Exception {
        UserNoticeListActivity notices = (UserNoticeListActivity) openFromMyTab("13800000004", R.id.my_home_my_notice);
        // 别的测试给他添的通知在前，这条种子通知可能排在屏外
        assertTrue(AppStart.idleUntil(() -> notices.adapter.items.stream()
                .anyMatch(n -> "朗逸冷车启动困难，热车正常".equals(n.getSourceContent())), 10000));
        // Opening the notice list records a read time for user 1004 in the Store, so the value
        // moves above zero.
        assertTrue(AppStart.store().users.get(1004L).noticeReadTime > 0);
    }
}
