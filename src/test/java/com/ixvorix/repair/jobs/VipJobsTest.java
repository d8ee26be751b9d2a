/*
 * Robolectric tests walk the rebate commission, membership and VIP purchase flows, starting from
 * the My tab or a document list and ending at the WeChat payment step. Purchases go through
 * payByWechat, which installs the recording WeChat API from WalletJobsTest, confirms payment and
 * checks the fee stored for the order in AppStart.store(). Each purchase test then pauses and
 * resumes the pay screen without paying and asserts that no membership time was recorded. Lists
 * are checked by polling adapter sizes, since their data arrives asynchronously after each screen
 * opens.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.mm.opensdk.modelpay.PayReq;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.document.activity.DocumentTableActivity;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.rebate.activity.MonthlyCommissionActivity;
import com.ixvorix.repair.ui.rebate.activity.RebateRecordActivity;
import com.ixvorix.repair.ui.vip.activity.MemberActivityActivity;
import com.ixvorix.repair.ui.vip.activity.MyVIPActivity;
import com.ixvorix.repair.ui.vip.activity.VIPExperientialGoodsActivity;
import com.ixvorix.repair.ui.vip.activity.VIPGoodsActivity;
import com.ixvorix.repair.ui.vip.activity.VIPOrderPayActivity;
import com.ixvorix.repair.ui.vip.activity.VIPRecordActivity;
import com.ixvorix.repair.ui.vip.activity.VIPUpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import repairserver.Shop;
import unnamed.MonthlyCommission;
import unnamed.OrderRecord;

@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    /** 确认支付 from 刚打开的会员支付页（微信替身不付款），查微信下单的金额（分） */
    private static ActivityController<VIPOrderPayActivity> payByWechat(android.app.Activity from, long fee) {
        // Installed before the pay screen is built, so the payment request sent on confirming
        // lands in this list.
        java.util.List<Object> sent = WalletJobsTest.wechat();
        // getNextStartedActivity consumes the intent that from just started, so from must have
        // started the pay screen and no other helper may follow it first.
        ActivityController<VIPOrderPayActivity> pay = Robolectric
                .buildActivity(VIPOrderPayActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        AppStart.click(pay.get(), "确认支付");
        assertTrue(AppStart.idleUntil(() -> !sent.isEmpty(), 10000));
        // PayReq.extData is the key of the stored pay order; fee is in fen, so 59800 is 598.00
        // yuan, shown as "598".
        assertEquals(fee, AppStart.store().shop.payOrders.get(((PayReq) sent.get(0)).extData).fee);
        // The controller is returned so the caller can pause and resume the pay screen as if
        // coming back from WeChat.
        return pay;
    }

    /** 我的页 → 我的VIP，等会员活动列表出来 */
    private static MyVIPActivity openMyVip(String phone) throws Exception {
        MainActivity main = AppStart.myTab(phone);
        main.findViewById(R.id.ll_my_home_tab_vip).performClick();
        MyVIPActivity vip = (MyVIPActivity) AppStart.followStarted(main);
        // Waits until the member activity list holds exactly one entry, so the page's data has
        // loaded before the caller uses it.
        assertTrue(AppStart.idleUntil(() -> vip.activityAdapter.e.size() == 1, 10000));
        return vip;
    }

    @Test
    public void rebateRecordsShowAndAMonthsCommissionIsWithdrawn() throws Exception {
        MainActivity main = AppStart.myTab("13800000001");
        main.findViewById(R.id.ll_my_home_tab_rebate).performClick();
        MonthlyCommissionActivity months = (MonthlyCommissionActivity) AppStart.followStarted(main);
        // Two monthly commission rows are expected; their amounts are then checked as displayed
        // text.
        assertTrue(AppStart.idleUntil(() -> months.adapter.e.size() == 2, 10000));
        // The condition is never true, so this only waits out the 300 limit, giving rows time to
        // bind before their texts are read.
        AppStart.idleUntil(() -> false, 300);
        assertTrue(AppStart.visibleTexts(months.recyclerView).containsAll(java.util.List.of("29.80", "59.60")));
        android.view.View commission = months.recyclerView.getChildAt(0);
        // Non-zero widths show that the title and status columns were laid out rather than
        // squeezed to nothing.
        assertTrue(commission.findViewById(R.id.titleText).getWidth() > 0 && commission.findViewById(R.id.statusText).getWidth() > 0);
        // Row 1 opens the rebate records of that month.
        months.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        RebateRecordActivity november = (RebateRecordActivity) AppStart.followStarted(months);
        assertTrue(AppStart.idleUntil(() -> november.adapter.e.size() == 1, 10000));
        // Order 8951 must be among the records the month lists.
        assertTrue(november.adapter.e.stream().anyMatch(r -> ((OrderRecord) r).getId() == 8951));
        AppStart.idleUntil(() -> false, 300);
        java.util.List<String> rows = AppStart.visibleTexts(november.recyclerView);
        assertTrue(rows.containsAll(java.util.List.of("电路小王", "59.60", "好友开通金牌会员·年卡")));
        assertTrue(rows.stream().anyMatch(t -> t.startsWith("2026-11-12 ")));
        android.view.View record = november.recyclerView.getChildAt(0);
        assertTrue(record.findViewById(R.id.titleText).getWidth() > 0 && record.findViewById(R.id.buyTimeText).getWidth() > 0);

        // The toolbar's right action asks to withdraw the commission; confirming the dialog sends
        // the request.
        months.findViewById(R.id.common_toolbar_right_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_generic_confirm).performClick();
        // Commission 8902 is read from the store so its status can be polled directly; get()
        // throws if it is absent.
        Shop.Commission december = AppStart.store().shop.commissions.stream().filter(m -> m.id == 8902).findFirst().get();
        // Status 2 is the store's state after the withdrawal request; the first list row then has
        // to show 审核中.
        assertTrue(AppStart.idleUntil(() -> december.status == 2, 10000));
        assertTrue(AppStart.idleUntil(() -> "审核中".equals(((MonthlyCommission) months.adapter.e.get(0)).getStatusText()), 10000));
        // A second request finds nothing left to withdraw and only shows a toast.
        months.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertEquals("暂无可提现的佣金", ShadowToast.getTextOfLatestToast());

        // Row 0 still opens its month's records after the withdrawal has changed its status.
        months.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        RebateRecordActivity month = (RebateRecordActivity) AppStart.followStarted(months);
        assertTrue(AppStart.idleUntil(() -> month.adapter.e.size() == 1, 10000));
    }

    @Test
    public void myVipShowsItsRecordAndAnUpgradeLeftUnpaidChangesNothing() throws Exception {
        MyVIPActivity vip = openMyVip("13800000001");
        // A member sees the upgrade label rather than the one for opening membership.
        assertEquals("立即升级", vip.upgradeButton.getText().toString());

        vip.findViewById(R.id.rightTxt).performClick();
        VIPRecordActivity records = (VIPRecordActivity) AppStart.followStarted(vip);
        assertTrue(AppStart.idleUntil(() -> records.adapter.e.size() == 1, 10000));

        vip.upgradeButton.performClick();
        VIPUpgradeActivity upgrade = (VIPUpgradeActivity) AppStart.followStarted(vip);
        assertTrue(AppStart.idleUntil(() -> upgrade.goodsAdapter.e.size() == 3, 10000));
        // Installed before confirming the default goods, so any pay request from this step is
        // captured instead of sent.
        WalletJobsTest.wechat();
        AppStart.click(upgrade, "立即升级");
        VIPOrderPayActivity bronze = (VIPOrderPayActivity) AppStart.followStarted(upgrade);
        AppStart.click(bronze, "确认支付");
        // The goods selected by default is refused for this member's current level.
        assertTrue(AppStart.idleUntil(() -> "当前会员不能升级到该等级".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // Row 2 is the goods whose order costs 59800 fen, which this member may upgrade to.
        upgrade.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppStart.click(upgrade, "立即升级");
        ActivityController<VIPOrderPayActivity> pay = payByWechat(upgrade, 59800);
        assertEquals("598", pay.get().priceView.getText().toString());
        // Pausing and resuming the pay screen acts out returning from WeChat without paying; the
        // screen then reports the failure.
        pay.pause().resume();
        assertEquals("购买VIP会员失败", ShadowToast.getTextOfLatestToast());
        // vipExpire(1001, 3) stays 0, so no membership time was recorded for the unpaid order.
        assertEquals(0, AppStart.store().shop.vipExpire(1001, 3));
    }

    @Test
    public void aNonMemberOpensMembershipFromMyVip() throws Exception {
        MyVIPActivity vip = openMyVip("13800000002");
        // A user without membership sees the open label, which leads to the goods list instead of
        // the upgrade screen.
        assertEquals("立即开通", vip.upgradeButton.getText().toString());
        vip.upgradeButton.performClick();
        VIPGoodsActivity goods = (VIPGoodsActivity) AppStart.followStarted(vip);
        assertTrue(AppStart.idleUntil(() -> goods.goodsAdapter.dataSource.size() == 3, 10000));
    }

    @Test
    public void trialVipFromADocumentListLeftUnpaidGrantsNothing() throws Exception {
        unnamed.VipTrialState.state.valid = false; // other tests leave it cached for a day
        DocumentTableActivity table = DocumentJobsTest.openSeries("13800000002", "维修资料", "大众", "朗逸");
        // Waits for the trial entry to become visible on the document table before tapping it.
        assertTrue(AppStart.idleUntil(() -> table.vipTrialView.getVisibility() == android.view.View.VISIBLE, 10000));
        table.vipTrialView.performClick();
        VIPExperientialGoodsActivity trial = (VIPExperientialGoodsActivity) AppStart.followStarted(table);
        assertTrue(AppStart.idleUntil(() -> trial.goodsAdapter.e.size() == 1, 10000));
        AppStart.click(trial, "立即体验");
        // The single trial goods costs 100 fen, that is 1.00 yuan.
        ActivityController<VIPOrderPayActivity> pay = payByWechat(trial, 100);
        pay.pause().resume();
        assertEquals("购买VIP会员失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppStart.store().shop.vipExpire(1002, 1));
    }

    @Test
    public void vipBoughtFromARefusedDocumentLeftUnpaidGrantsNothing() throws Exception {
        DocumentTableActivity table = DocumentJobsTest.openSeries("13800000002", "维修资料", "大众", "朗逸");
        // Opening this folder and then a document in it as a non-member brings up a dialog;
        // confirming it leads to the VIP goods list.
        DocumentJobsTest.pick(table.adapter, DocumentJobsTest::docName, "电路图");
        DocumentTableActivity folder = (DocumentTableActivity) AppStart.followStarted(table);
        DocumentJobsTest.open(folder, "整车线束图");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_core_dialog_confirm).performClick();
        VIPGoodsActivity goods = (VIPGoodsActivity) AppStart.followStarted(folder);
        assertTrue(AppStart.idleUntil(() -> goods.goodsAdapter.dataSource.size() == 3, 10000));
        // Row 1 is the goods whose order fee is 29800 fen.
        goods.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppStart.click(goods, "立即开通");
        ActivityController<VIPOrderPayActivity> pay = payByWechat(goods, 29800);
        pay.pause().resume();
        // The unpaid order leaves vipExpire(1002, 1) at 0.
        assertEquals(0, AppStart.store().shop.vipExpire(1002, 1));
    }

    @Test
    public void memberActivityGoodsIsChosenBeforePaying() throws Exception {
        MyVIPActivity vip = openMyVip("13800000001");
        vip.activityRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        MemberActivityActivity activity = (MemberActivityActivity) AppStart.followStarted(vip);
        // The page must have started loading before a progress value is reported to it.
        assertTrue(AppStart.idleUntil(() -> shadowOf(activity.webView).getLastLoadedUrl() != null, 10000));
        // Reporting progress 100 to the WebChromeClient acts as the finished load, after which the
        // goods rows are expected to appear.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertTrue(AppStart.idleUntil(() -> activity.goodsRecycler.findViewHolderForAdapterPosition(1) != null, 10000));
        // 第一件是默认选中的，点它取消
        activity.goodsRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.submitButton.performClick();
        assertEquals("请选择活动商品", ShadowToast.getTextOfLatestToast());
        // The wait's result is ignored; it only gives the list time to rebind after the refusal
        // toast.
        AppStart.idleUntil(() -> activity.goodsRecycler.findViewHolderForAdapterPosition(1) != null, 3000);
        // Selecting row 1 and submitting leads to a WeChat order of 59800 fen.
        activity.goodsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.submitButton.performClick();
        payByWechat(activity, 59800);
    }
}
