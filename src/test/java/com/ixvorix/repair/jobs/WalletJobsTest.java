package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.wallet.activity.BalWithdrawRecordActivity;
import com.ixvorix.repair.ui.wallet.activity.BalanceWithdrawActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletTransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import repairserver.Shop;
import unnamed.TransactionItem;
import unnamed.WithdrawRecord;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** 从启动进“我的”页的钱包，等余额显示出来 */
    static WalletActivity openWallet(String phone) throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn(phone, "repair123");
        main.tabs[4].performClick();
        AppStart.idleUntil(() -> false, 300);
        main.findViewById(R.id.my_home_shop_view).performClick();
        WalletActivity wallet = (WalletActivity) AppStart.followStarted(main);
        assertTrue(AppStart.idleUntil(() -> wallet.contentLayout.isShown(), 10000));
        return wallet;
    }

    static BalanceWithdrawActivity openWithdraw(WalletActivity wallet) {
        AppStart.click(wallet, "提现");
        BalanceWithdrawActivity withdraw = (BalanceWithdrawActivity) AppStart.followStarted(wallet);
        assertTrue(AppStart.idleUntil(() -> withdraw.scrollContainer.isShown(), 10000));
        return withdraw;
    }

    @Test
    public void withdrawShowsInRecordsAndInTransactionsOfItsType() throws Exception {
        WalletActivity wallet = openWallet("13800000001");
        Shop.Wallet held = AppStart.store().shop.wallet(1001);
        long before = held.available;
        assertEquals(Shop.yuan(before), wallet.availableAmountView.getText().toString());
        assertEquals("已认证", wallet.authStatusView.getText().toString());

        BalanceWithdrawActivity withdraw = openWithdraw(wallet);
        assertEquals(Shop.yuan(before), withdraw.availableAmountText.getText().toString());
        AppStart.click(withdraw, "提现");
        assertTrue(AppStart.idleUntil(withdraw::isFinishing, 10000));
        assertEquals("申请提现成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 5000, held.available);

        AppStart.click(wallet, "提现记录");
        BalWithdrawRecordActivity records = (BalWithdrawRecordActivity) AppStart.followStarted(wallet);
        assertTrue(AppStart.idleUntil(() -> records.adapter.items.stream().anyMatch(r -> "审核中".equals(((WithdrawRecord) r).getStatusText())), 10000));

        AppStart.click(wallet, "交易记录");
        WalletTransactionActivity txns = (WalletTransactionActivity) AppStart.followStarted(wallet);
        assertTrue(AppStart.idleUntil(() -> txns.adapter.items.stream().anyMatch(t -> "-50.00".equals(((TransactionItem) t).getAmountText())), 10000));
        txns.findViewById(R.id.common_toolbar_right_tv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(AppStart.idleUntil(() -> txns.adapter.items.isEmpty(), 10000));
        txns.findViewById(R.id.common_toolbar_right_tv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertTrue(AppStart.idleUntil(() -> txns.adapter.items.stream().anyMatch(t -> "余额提现".equals(((TransactionItem) t).getTitle())), 10000));
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() throws Exception {
        WalletActivity wallet = openWallet("13800000001");
        long before = AppStart.store().shop.wallet(1001).available;
        BalanceWithdrawActivity withdraw = openWithdraw(wallet);
        withdraw.optionAdapter.f.onItemClick(3);
        AppStart.click(withdraw, "提现");
        assertTrue(AppStart.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(before, AppStart.store().shop.wallet(1001).available);
    }
}
