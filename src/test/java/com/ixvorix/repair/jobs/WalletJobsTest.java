/*
 * Robolectric tests drive the wallet screens: pay password setting, changing and resetting,
 * top-up, real-name verification, bank card removal and re-adding, and balance withdrawal. Each
 * test opens the wallet from the My tab, follows one started activity at a time, and polls
 * AppStart.store() for the effect each step leaves in the shop data. The static helpers cover
 * repeated chores such as clicking buttons by text, typing on the pay password keypad, submitting
 * SMS codes and recording WeChat pay requests, and VipJobsTest reuses the WeChat one. Child
 * screens' results are handed back by hand with returnTo, so a parent screen reacts only after
 * that call.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.main.activity.MainActivity;
import com.ixvorix.repair.ui.wallet.activity.BalWithdrawRecordActivity;
import com.ixvorix.repair.ui.wallet.activity.BalanceWithdrawActivity;
import com.ixvorix.repair.ui.wallet.activity.BankCardActivity;
import com.ixvorix.repair.ui.wallet.activity.BankCardDeleteActivity;
import com.ixvorix.repair.ui.wallet.activity.BankCardNewActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetCheckActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetConfirmActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetNewActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetVerifyActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyCheckActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyConfirmActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyNewActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyVerifyActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdSetActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdSetConfirmActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdSetVerifyActivity;
import com.ixvorix.repair.ui.wallet.activity.TopupGoodsActivity;
import com.ixvorix.repair.ui.wallet.activity.TopupPayActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletAuthenticationActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletSettingActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletTransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import repairserver.Shop;
import unnamed.TransactionItem;
import unnamed.WithdrawRecord;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** 从启动进“我的”页的钱包，等余额显示出来 */
    static WalletActivity openWallet(String phone) throws Exception {
        MainActivity main = AppStart.myTab(phone);
        main.findViewById(R.id.my_home_shop_view).performClick();
        WalletActivity wallet = (WalletActivity) AppStart.followStarted(main);
        // Polling isShown means the helper returns only once the content is on screen, so later
        // reads of amounts see loaded values.
        assertTrue(AppStart.idleUntil(() -> wallet.contentLayout.isShown(), 10000));
        return wallet;
    }

    static BalanceWithdrawActivity openWithdraw(WalletActivity wallet) {
        AppStart.click(wallet, "提现");
        BalanceWithdrawActivity withdraw = (BalanceWithdrawActivity) AppStart.followStarted(wallet);
        // Waits for the withdraw form to be visible, so its amounts and options are loaded before
        // the caller acts.
        assertTrue(AppStart.idleUntil(() -> withdraw.scrollContainer.isShown(), 10000));
        return withdraw;
    }

    /** Clicks the button that shows this text (a title may show it too) */
    static void tap(android.view.View view, String text) {
        // Only a Button whose whole text matches is clicked; a TextView title with the same text
        // is passed over.
        if (view instanceof android.widget.Button && text.equals(((android.widget.Button) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            // Every child is searched even after a match, so each matching button in the tree is
            // clicked, not only the first.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                tap(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** 交易记录的类型框里点这个类型 */
    private static void pickType(String type) {
        // The type choices live in the latest dialog's window, not in the activity's own view
        // tree.
        android.view.View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(types).contains(type), 10000));
        CommunityJobsTest.tap(types, type);
    }

    /** Taps digits (or "<" to delete) on the screen's pay password keyboard */
    static void keyIn(android.app.Activity screen, String keys) {
        // The screen must contain a GridView; grid returns the first one found depth-first.
        android.widget.GridView grid = grid(screen.getWindow().getDecorView());
        for (char k : keys.toCharArray()) {
            // Keys map to keypad positions: '1' to '9' become 0 to 8, '0' becomes 10 and '<'
            // becomes 11, so position 9 is never tapped; "246810" taps 1, 3, 5, 7, 0, 10.
            grid.performItemClick(null, k == '<' ? 11 : k == '0' ? 10 : k - '1', 0);
        }
    }

    private static android.widget.GridView grid(android.view.View view) {
        if (view instanceof android.widget.GridView) {
            return (android.widget.GridView) view;
        }
        // The ViewGroup check sits in the loop condition, so a leaf that is not a GridView skips
        // the loop and yields null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.GridView found = grid(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Asks for the SMS code on a verify screen and submits the code the stand-in sent */
    static void verifyByCode(android.app.Activity verify, android.widget.EditText codeInput, String phone, String purpose) {
        AppStart.click(verify, "发送验证码");
        // Codes are keyed as purpose, colon, phone, for example "paypwd-set:" plus the phone;
        // requiring an unused code keeps one consumed by an earlier step from being submitted.
        assertTrue(AppStart.idleUntil(() -> AppStart.store().smsCodes.containsKey(purpose + ":" + phone)
                && !AppStart.store().smsCodes.get(purpose + ":" + phone).used, 10000));
        codeInput.setText(AppStart.store().smsCodes.get(purpose + ":" + phone).code);
        tap(verify.getWindow().getDecorView(), "提交");
        // Submitting should finish the verify screen; the wait fails if the code is refused.
        assertTrue(AppStart.idleUntil(verify::isFinishing, 10000));
    }

    @Test
    public void payPasswordIsSetOnlyWhenTypedTheSameTwice() throws Exception {
        WalletActivity wallet = openWallet("13800000003");
        AppStart.click(wallet, "支付管理");
        WalletSettingActivity setting = (WalletSettingActivity) AppStart.followStarted(wallet);
        AppStart.click(setting, "设置支付密码");
        PayPasswdSetActivity set = (PayPasswdSetActivity) AppStart.followStarted(setting);
        // Six digits move to the confirm screen without any wait, so the set screen is expected to
        // start it synchronously.
        keyIn(set, "246810");
        PayPasswdSetConfirmActivity confirm = (PayPasswdSetConfirmActivity) AppStart.followStarted(set);
        // The last digit differs, so the confirm screen refuses and starts nothing.
        keyIn(confirm, "246811");
        assertEquals("支付密码不一样", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(confirm).peekNextStartedActivity());
        // Six deletions clear the wrong entry before the matching password is typed again.
        keyIn(confirm, "<<<<<<246810");
        PayPasswdSetVerifyActivity verify = (PayPasswdSetVerifyActivity) AppStart.followStarted(confirm);
        verifyByCode(verify, verify.codeInput, "13800000003", "paypwd-set");
        // Results travel back by hand, from verify to confirm and then from confirm to set, which
        // is what lets set finish.
        returnTo(confirm, verify);
        returnTo(set, confirm);
        assertTrue(set.isFinishing());
        // The new password is stored on wallet 1003 after the SMS step succeeds.
        assertEquals("246810", AppStart.store().shop.wallet(1003).payPassword);
    }

    /** Starts the next screen once the stand-in has answered */
    static android.app.Activity next(android.app.Activity from) {
        assertTrue(AppStart.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
        return AppStart.followStarted(from);
    }

    @Test
    public void payPasswordIsChangedWithTheOldOneAndResetWithTheIdCard() throws Exception {
        WalletActivity wallet = openWallet("13800000001");
        // held is the store's Wallet object and is read again after both flows, so the assertions
        // rely on the store updating that same object.
        Shop.Wallet held = AppStart.store().shop.wallet(1001);
        AppStart.click(wallet, "支付管理");
        WalletSettingActivity setting = (WalletSettingActivity) AppStart.followStarted(wallet);
        AppStart.click(setting, "修改支付密码");
        PayPasswdModifyCheckActivity check = (PayPasswdModifyCheckActivity) AppStart.followStarted(setting);
        // A wrong password is refused after a round trip, hence the wait for the toast, and the
        // check screen starts nothing.
        keyIn(check, "000000");
        assertTrue(AppStart.idleUntil(() -> "支付密码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, shadowOf(check).peekNextStartedActivity());
        // Six deletions clear the wrong entry; the current password is then read from the store
        // rather than assumed.
        keyIn(check, "<<<<<<" + held.payPassword);
        PayPasswdModifyNewActivity fresh = (PayPasswdModifyNewActivity) next(check);
        keyIn(fresh, "112233");
        PayPasswdModifyConfirmActivity confirm = (PayPasswdModifyConfirmActivity) next(fresh);
        keyIn(confirm, "112233");
        PayPasswdModifyVerifyActivity verify = (PayPasswdModifyVerifyActivity) next(confirm);
        verifyByCode(verify, verify.codeInput, "13800000001", "paypwd-modify");
        assertEquals("112233", held.payPassword);

        // The setting screen is still open under the finished change flow, so the reset starts
        // from it directly.
        AppStart.click(setting, "忘记支付密码");
        PayPasswdForgetCheckActivity forget = (PayPasswdForgetCheckActivity) AppStart.followStarted(setting);
        // The reset flow checks real name and ID card number instead of the old password.
        forget.realnameInput.setText("张建国");
        forget.idCardInput.setText("110101198001010053");
        forget.nextButton.performClick();
        PayPasswdForgetNewActivity again = (PayPasswdForgetNewActivity) next(forget);
        keyIn(again, "135790");
        PayPasswdForgetConfirmActivity twice = (PayPasswdForgetConfirmActivity) next(again);
        keyIn(twice, "135790");
        PayPasswdForgetVerifyActivity code = (PayPasswdForgetVerifyActivity) next(twice);
        verifyByCode(code, code.codeInput, "13800000001", "paypwd-forget");
        // The reset password replaces the one set moments earlier in the same test.
        assertEquals("135790", held.payPassword);
    }

    /** The WeChat client as the test stands it in: installed, takes the pay request, and the user comes back unpaid */
    static java.util.List<Object> wechat() {
        // A fresh list per call; installing again replaces the static wxApi, so lists from earlier
        // calls stop receiving requests.
        java.util.List<Object> sent = new java.util.ArrayList<>();
        unnamed.WXApiManager.wxApi = (com.tencent.mm.opensdk.openapi.IWXAPI) java.lang.reflect.Proxy.newProxyInstance(
                WalletJobsTest.class.getClassLoader(), new Class<?>[]{com.tencent.mm.opensdk.openapi.IWXAPI.class},
                (proxy, method, args) -> {
                    // Only sendReq is recorded; its first argument is the request, such as a
                    // PayReq.
                    if (method.getName().equals("sendReq")) {
                        sent.add(args[0]);
                    }
                    // Methods returning boolean answer true, so any yes or no query the app makes
                    // succeeds; every other method returns null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        return sent;
    }

    @Test
    public void topupThroughWechatLeftUnpaidAddsNothing() throws Exception {
        WalletActivity wallet = openWallet("13800000001");
        // Balance is read first and compared at the end, showing that an unpaid top-up adds
        // nothing.
        long before = AppStart.store().shop.wallet(1001).available;
        AppStart.click(wallet, "充值");
        TopupGoodsActivity goods = (TopupGoodsActivity) AppStart.followStarted(wallet);
        assertTrue(AppStart.idleUntil(() -> goods.scrollView.isShown(), 10000));
        // Selects option 1 through the activity's item handler; its price then shows as 50.
        goods.onItemClick(1);
        tap(goods.getWindow().getDecorView(), "立即充值");
        // Built by hand from the started intent so the test holds the controller and can pause and
        // resume the pay screen.
        org.robolectric.android.controller.ActivityController<TopupPayActivity> pay = org.robolectric.Robolectric
                .buildActivity(TopupPayActivity.class, shadowOf(goods).getNextStartedActivity()).setup();
        assertEquals("50", pay.get().priceView.getText().toString());
        // Installed after the pay screen is set up but before confirming, the moment the pay
        // request is sent.
        java.util.List<Object> sent = wechat();
        AppStart.click(pay.get(), "确认支付");
        assertTrue(AppStart.idleUntil(() -> !sent.isEmpty(), 10000));
        Shop.PayOrder order = AppStart.store().shop.payOrders.get(((com.tencent.mm.opensdk.modelpay.PayReq) sent.get(0)).extData);
        // 5000 fen matches the 50 yuan shown on the pay screen.
        assertEquals(5000, order.fee);
        // Pause then resume acts out returning from WeChat unpaid; the screen reports failure,
        // starts nothing, and leaves the balance as it was.
        pay.pause().resume();
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(pay.get()).peekNextStartedActivity());
        assertEquals(before, AppStart.store().shop.wallet(1001).available);
    }

    @Test
    public void wechatPayThatFailsToSendClosesItsEntryScreen() throws Exception {
        // Launching first initialises the app before the entry screen is built directly.
        AppStart.launch();
        wechat();
        com.ixvorix.repair.wxapi.WXPayEntryActivity entry = org.robolectric.Robolectric
                .buildActivity(com.ixvorix.repair.wxapi.WXPayEntryActivity.class).setup().get();
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        // ERR_SENT_FAILED is the response for a request that never reached WeChat; the entry
        // screen has to close on it.
        resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_SENT_FAILED;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void realNameIsVerifiedWithTheIdCardPicture() throws Exception {
        WalletActivity wallet = openWallet("13800000004");
        // This wallet has no real-name verification yet, so it shows the prompt to verify.
        assertEquals("立即认证", wallet.authStatusView.getText().toString());
        AppStart.click(wallet, "实名认证");
        WalletAuthenticationActivity auth = (WalletAuthenticationActivity) AppStart.followStarted(wallet);
        auth.nameInput.setText("王强");
        auth.idcardInput.setText("110105199003071239");
        tap(auth.getWindow().getDecorView(), "提交");
        // Submitting without the front picture of the ID card is refused with a toast.
        assertEquals("请选择上传身份证正面图片", ShadowToast.getTextOfLatestToast());

        // the album hands back a picture of the card, as the picture picker does
        auth.findViewById(R.id.uploadLayout).performClick();
        auth.popupWindow.getContentView().findViewById(R.id.from_album).performClick();
        // The picker intent is captured so the selection can later be delivered against it.
        android.content.Intent picker = shadowOf(auth).getNextStartedActivity();
        // the picker keeps its last tap time across tests; later tests start their clock near 0 again
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        // A real 64x40 JPEG is written to the cache directory, so code that reads the picture
        // finds a decodable file.
        java.io.File card = new java.io.File(auth.getCacheDir(), "idcard.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(card)) {
            android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        // Path and real path both point at the same file, covering whichever one the screen reads.
        media.setPath(card.getPath());
        media.setRealPath(card.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        // Delivered as the picture library's selection extra with RESULT_OK, the form the picker
        // returns.
        shadowOf(auth).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putParcelableArrayListExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, picked));
        tap(auth.getWindow().getDecorView(), "提交");
        Shop.Wallet held = AppStart.store().shop.wallet(1004);
        // realNameStatus 2 is the state the store reaches after verification; the upload is why
        // this wait allows 15000.
        assertTrue(AppStart.idleUntil(() -> held.realNameStatus == 2, 15000));
        assertEquals("110105199003071239", held.idcard);
        assertTrue(held.idcardPictureUrl != null);
    }

    /** Hands the result the child finished with back to the screen that started it */
    static void returnTo(android.app.Activity parent, android.app.Activity child) {
        // child.getIntent() is used as the request, so this works only when parent started child
        // with that very intent.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void bankCardIsDeletedAndAddedAgain() throws Exception {
        WalletActivity wallet = openWallet("13800000001");
        Shop.Wallet held = AppStart.store().shop.wallet(1001);
        // The card number is saved before deletion so the same card can be added back.
        String bankNo = held.bankNo;
        AppStart.click(wallet, "银行卡");
        BankCardActivity cards = (BankCardActivity) AppStart.followStarted(wallet);
        assertTrue(AppStart.idleUntil(() -> cards.cardView.isShown(), 10000));
        assertEquals(bankNo, cards.bankNoText.getText().toString());

        cards.cardView.performClick();
        BankCardDeleteActivity delete = (BankCardDeleteActivity) AppStart.followStarted(cards);
        tap(delete.getWindow().getDecorView(), "删除银行卡");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_core_dialog_confirm).performClick();
        // The card list refreshes only after the delete screen's result is handed back.
        assertTrue(AppStart.idleUntil(delete::isFinishing, 10000));
        returnTo(cards, delete);
        assertTrue(AppStart.idleUntil(() -> cards.emptyView.isShown(), 10000));
        // Deletion clears bankNo on the store's wallet object itself.
        assertEquals(null, held.bankNo);

        AppStart.click(cards, "添加银行卡");
        BankCardNewActivity add = (BankCardNewActivity) AppStart.followStarted(cards);
        add.realnameInput.setText("张建国");
        add.idCardInput.setText("110101198001010053");
        add.bankCardNoInput.setText(bankNo);
        add.bankNameInput.setText("中国工商银行");
        // With four fields filled and the branch still empty, submit stays disabled.
        assertFalse(add.submitButton.isEnabled());
        add.bankBranchInput.setText("广州天河支行");
        add.submitButton.performClick();
        assertTrue(AppStart.idleUntil(add::isFinishing, 10000));
        returnTo(cards, add);
        assertTrue(AppStart.idleUntil(() -> cards.cardView.isShown(), 10000));
        // The re-added card's number is stored back on the same wallet.
        assertEquals(bankNo, held.bankNo);
    }

    @Test
    public void withdrawShowsInRecordsAndInTransactionsOfItsType() throws Exception {
        WalletActivity wallet = openWallet("13800000001");
        Shop.Wallet held = AppStart.store().shop.wallet(1001);
        long before = held.available;
        // Shop.yuan formats the fen balance the way the wallet screen shows it.
        assertEquals(Shop.yuan(before), wallet.availableAmountView.getText().toString());
        assertEquals("已认证", wallet.authStatusView.getText().toString());
        // A non-zero width shows that the frozen amount was laid out rather than squeezed away.
        assertTrue(wallet.findViewById(R.id.txt_freeze_amount).getWidth() > 0);

        BalanceWithdrawActivity withdraw = openWithdraw(wallet);
        assertEquals(Shop.yuan(before), withdraw.availableAmountText.getText().toString());
        // No option is picked, so the default amount is withdrawn; it takes 5000 fen, 50.00 yuan,
        // off the available balance.
        AppStart.click(withdraw, "提现");
        assertTrue(AppStart.idleUntil(withdraw::isFinishing, 10000));
        assertEquals("申请提现成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 5000, held.available);

        AppStart.click(wallet, "提现记录");
        BalWithdrawRecordActivity records = (BalWithdrawRecordActivity) AppStart.followStarted(wallet);
        assertTrue(AppStart.idleUntil(() -> records.adapter.items.stream().anyMatch(r -> "审核中".equals(((WithdrawRecord) r).getStatusText())), 10000));
        // The last entry of the store's withdraw list is the one just made.
        Shop.Withdraw made = AppStart.store().shop.withdraws.get(AppStart.store().shop.withdraws.size() - 1);
        AppStart.idleUntil(() -> false, 300);
        // The row shows the withdrawal's creation time formatted to the second.
        assertTrue(AppStart.visibleTexts(records.getWindow().getDecorView()).containsAll(java.util.List.of("余额提现",
                unnamed.DateUtils.format(made.ctime, "yyyy-MM-dd HH:mm:ss"))));
        android.view.View record = records.recyclerView.getChildAt(0);
        assertTrue(record.findViewById(R.id.titleText).getWidth() > 0 && record.findViewById(R.id.buyTimeText).getWidth() > 0);

        AppStart.click(wallet, "交易记录");
        WalletTransactionActivity txns = (WalletTransactionActivity) AppStart.followStarted(wallet);
        // "-50.00" is the same 5000 fen shown as a debit.
        assertTrue(AppStart.idleUntil(() -> txns.adapter.items.stream().anyMatch(t -> "-50.00".equals(((TransactionItem) t).getAmountText())), 10000));
        assertTrue(AppStart.idleUntil(() -> txns.recyclerView.getChildCount() > 0 && txns.recyclerView.getChildAt(0).findViewById(R.id.titleText).getWidth() > 0, 10000));
        // the newest row shows its time
        Shop.Txn booked = AppStart.store().shop.txns.stream().filter(t -> t.userId == 1001).reduce((a, b) -> b).get();
        assertTrue(AppStart.visibleTexts(txns.recyclerView.getChildAt(0)).contains(unnamed.DateUtils.format(booked.ctime, "yyyy-MM-dd HH:mm:ss")));
        txns.findViewById(R.id.common_toolbar_right_tv).performClick();
        // Filtering by top-up is expected to leave the list empty.
        pickType("充值");
        assertTrue(AppStart.idleUntil(() -> txns.adapter.items.isEmpty(), 10000));
        txns.findViewById(R.id.common_toolbar_right_tv).performClick();
        // Filtering by withdrawal brings back the row titled 余额提现.
        pickType("提现");
        assertTrue(AppStart.idleUntil(() -> txns.adapter.items.stream().anyMatch(t -> "余额提现".equals(((TransactionItem) t).getTitle())), 10000));
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() throws Exception {
        WalletActivity wallet = openWallet("13800000001");
        long before = AppStart.store().shop.wallet(1001).available;
        BalanceWithdrawActivity withdraw = openWithdraw(wallet);
        // f is the adapter's item listener; the option at index 3 is expected to exceed the
        // available balance.
        withdraw.optionAdapter.f.onItemClick(3);
        AppStart.click(withdraw, "提现");
        assertTrue(AppStart.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The refused request leaves the available balance unchanged.
        assertEquals(before, AppStart.store().shop.wallet(1001).available);
    }
}
