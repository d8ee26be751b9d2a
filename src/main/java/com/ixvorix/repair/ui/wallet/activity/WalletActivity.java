/*
 * Wallet home screen: loadWalletDetail fetches the wallet, fills in the available amount, the
 * frozen amount and the real-name label, and moves the status layout through 1 (before the
 * request), 2 (success, content shown) and 3 (error). The latest WalletInfo is kept in
 * walletAccount and passed as the "WALLET" extra to the settings, withdraw and authentication
 * screens. Results from those screens either replace it or trigger a reload. The transaction, bank
 * card and withdraw-record entries first send a logged-out user to login.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Navigator;
import unnamed.RealNameStatus;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.UserSession;
import unnamed.WalletInfo;

public class WalletActivity extends ToolbarActivity {
    public static final int defaultValue = 0;



    public StatusLayoutManager.LoadService statusLayout;

    public LinearLayout contentLayout;

    public TextView availableAmountView;

    public TextView frozenAmountView;

    public TextView authStatusView;

    /**
     * Null until the first successful fetch or a 11101 result.
     */
    public WalletInfo walletAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_balance_query);

        contentLayout = this.findViewById(R.id.ll_content);

        availableAmountView = this.findViewById(R.id.txt_amount);
        frozenAmountView = this.findViewById(R.id.txt_freeze_amount);
        authStatusView = this.findViewById(R.id.txt_auth_status);

        v("我的钱包", null, null);

        statusLayout = StatusLayoutManager.getInstance().wrapView(contentLayout);
        // Retry is wired to ReloadListener with 19 and this activity.
        statusLayout.retryAction = new ReloadListener(19, WalletActivity.this);

        loadWalletDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 钱包信息变更
        if (requestCode == 12000
                && resultCode == 11101) {

            WalletInfo info = (WalletInfo) data.getSerializableExtra("WALLET");
            this.walletAccount = info;
            return;
        }

        // RESULT_OK from either 12000 screen refetches the wallet instead of reading data.
        if (requestCode == 12000
                && resultCode == Activity.RESULT_OK) {

            loadWalletDetail();
            return;
        }

        // Request 94234 reloads on result 94236 or 3495; any other result from it is ignored.
        if (requestCode == 94234
                && resultCode == 94236) {
            loadWalletDetail();
            return;
        }

        if (requestCode == 94234
                && resultCode == 3495) {
            loadWalletDetail();
            return;
        }

        // 实名认证
        if (requestCode == 11000 && resultCode == 11001) {
            loadWalletDetail();
        }
    }

    public void onClickRecharge(View view) {
        Navigator.startRecharge(this);
    }

    public void onClickTransaction(View view) {
        // 交易记录
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(this, false);
            return;
        }

        Intent intent = new Intent(this, WalletTransactionActivity.class);
        startActivity(intent);
    }

    public void onClickBankcard(View view) {
        // 银行卡
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(this, false);
            return;
        }

        Intent intent = new Intent(this, BankCardActivity.class);
        startActivity(intent);
    }

    public void onClickPayManagement(View view) {
        // 钱包设置
        Intent intent = new Intent(this, WalletSettingActivity.class);
        intent.putExtra("WALLET", this.walletAccount);
        this.startActivityForResult(intent, 12000);
    }

    public void onClickWithdraw(View view) {
        // 余额提现
        Intent intent = new Intent(this, BalanceWithdrawActivity.class);
        intent.putExtra("WALLET", this.walletAccount);
        this.startActivityForResult(intent, 12000);
    }

    public void onClickWithdrawRecord(View view) {
        // 提现记录
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(this, false);
            return;
        }

        Intent intent = new Intent(this, BalWithdrawRecordActivity.class);
        startActivity(intent);
    }

    public void onClickAuthentication(View v) {
        // 立即认证
        Intent intent = new Intent(this, WalletAuthenticationActivity.class);
        intent.putExtra("WALLET", this.walletAccount);
        this.startActivityForResult(intent, 11000);
    }


    // 请求钱包信息。
    public final void loadWalletDetail() {
        // 请求钱包详情
        contentLayout.setVisibility(View.GONE);
        statusLayout.switchStatus(1);

        ApiClient.getService().fetchWalletDetail().enqueue(new Callback<ApiResponse<WalletInfo>>() {
            @Override
            public void onResponse(Call<ApiResponse<WalletInfo>> call, Response<ApiResponse<WalletInfo>> response) {
                if (response.isSuccessful() && response.body().isOkey()) {
                    // 数据请求成功
                    WalletInfo account = response.body().getData();
                    // The field is updated before the views, so any later click passes the newest
                    // wallet.
                    walletAccount = account;

                    // 可用余额
                    availableAmountView.setText(account.getAvailableAmountText());

                    // 冻结金额
                    frozenAmountView.setText(walletAccount.getFrozenAmountText());

                    // 实名认证状态
                    String statusName;
                    // Status mapping: the authenticating status shows "审核中", the succeeded status
                    // shows "已认证", and any other value, including an unknown one, shows the "立即认证"
                    // prompt.
                    if (RealNameStatus.REAL_NAME_AUTHCING.isSelf(walletAccount.getStatus())) {
                        statusName = "审核中";

                    } else if (RealNameStatus.REAL_NAME_AUTHC_SUCCEED.isSelf(walletAccount.getStatus())) {
                        statusName = "已认证";

                    } else {
                        statusName = "立即认证";
                    }

                    authStatusView.setText(statusName);

                    contentLayout.setVisibility(View.VISIBLE);
                    statusLayout.switchStatus(2);

                    return;
                }

                if (response.isSuccessful() && !response.body().isOkey()) {
                    // 请求出错
                    statusLayout.tag = response.body().getError();
                    statusLayout.switchStatus(3);

                } else if (RepairHelper.isLoginRedirect(response)) {
                    // 请求重定向
                    RepairHelper.handleHttpRedirect(response, WalletActivity.this, true);

                } else {
                    // 请求失败
                    statusLayout.switchStatus(3);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<WalletInfo>> call, Throwable e) {
                Log.e("Repair", "Fetch wallet detail failed.", e);

                // 网络请求失败
                statusLayout.switchStatus(3);
            }
        });
    }

}
