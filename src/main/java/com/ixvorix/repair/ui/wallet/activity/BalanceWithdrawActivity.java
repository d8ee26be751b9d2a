/*
 * Lets the user pick one withdrawal amount from a four-column grid of options and submit a
 * withdrawal request. onCreate reads the WalletInfo passed under "WALLET" before initialize runs,
 * because initialize writes its available and frozen amounts into the text views. initialize also
 * hides the scroll container and sets status 1. loadWithdrawOptions then enqueues a request whose
 * BalanceWithdrawCallback receives this activity. onItemClick keeps at most one option selected,
 * and onClickSubmit sends the amount of the first selected option it finds.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GridSpacingItemDecoration;
import com.ixvorix.repair.ui.wallet.adapter.WithdrawOptionAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewHelper;
import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.BalanceWithdrawCallback;
import unnamed.CollectionUtils;
import unnamed.MultiCallback;
import unnamed.OnItemClickListener;
import unnamed.StatusLayoutManager;
import unnamed.StatusLayoutManager.LoadService;
import unnamed.WalletInfo;
import unnamed.WithdrawOption;
import unnamed.WithdrawRequest;

/**
 * 余额提现页面。
 *
 */
public class BalanceWithdrawActivity extends ToolbarActivity implements OnItemClickListener {
    public static final int DEFAULT_INDEX = 0;

    public LoadService loadingHelper;

    public WalletInfo walletInfo;

    public ScrollView scrollContainer;

    public WithdrawOptionAdapter optionAdapter;

    public TextView availableAmountText;

    public TextView frozenAmountText;

    public RecyclerView optionList;

    private void initialize() {
        scrollContainer = findViewById(R.id.scroll_container);

        optionList = findViewById(R.id.list_withdraw_options);
        availableAmountText = findViewById(R.id.text_available_bal);
        frozenAmountText = findViewById(R.id.text_fronze_bal);

        v("钱包提现", null, null);

        optionAdapter = new WithdrawOptionAdapter(R.layout.item_wallet_balance_withdraw_option, this, new ArrayList<>(0));
        optionAdapter.f = this;
        // The spacing decoration is given the same span count of 4 as the grid layout manager.
        optionList.setLayoutManager(new GridLayoutManager(this, 4));
        optionList.setAdapter(optionAdapter);
        optionList.addItemDecoration(new GridSpacingItemDecoration(4, 40, true));
        ViewHelper.setupRecyclerView(optionList);
        optionList.setBackgroundResource(R.color.white);
        // Turning off nested scrolling lets the grid scroll along with the enclosing ScrollView
        // instead of on its own.
        optionList.setNestedScrollingEnabled(false);

        loadingHelper = StatusLayoutManager.getInstance().wrapView(scrollContainer);
        // A retry runs ActivityActionRunnable(2, this).
        loadingHelper.retryAction = new ActivityActionRunnable(2, this);

        availableAmountText.setText(walletInfo.getAvailableAmountText());
        frozenAmountText.setText(walletInfo.getFrozenAmountText());

        // The container stays hidden while status 1 is shown; this method does not make it visible
        // again.
        scrollContainer.setVisibility(View.GONE);
        loadingHelper.switchStatus(1);
    }

    private void loadWithdrawOptions() {
        ApiClient.getInstance().initiateWithdrawal().enqueue(new BalanceWithdrawCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_balance_withdraw);

        Intent intent = getIntent();
        walletInfo = (WalletInfo) intent.getSerializableExtra("WALLET");

        initialize();

        loadWithdrawOptions();
    }

    public void onClickSubmit(View view) {
        WithdrawOption selected = null;
        // Takes the first selected option. onItemClick allows at most one, so this is the only one
        // when it exists.
        for (WithdrawOption option : optionAdapter.e) {
            if (option.isSelected()) {
                selected = option;
                break;
            }
        }

        // With nothing selected, a prompt to choose an amount goes to s and no request is sent.
        if (null == selected) {
            s("请选择提现金额");
        } else {
            q("申请提现中...");

            WithdrawRequest request = new WithdrawRequest();
            // Only the option's amount is sent; the outcome is handled by MultiCallback(4, this).
            request.setAmount(selected.getAmount());

            ApiClient.getInstance().requestWithdrawBalance(request).enqueue(new MultiCallback(4, this));
        }
    }

    @Override
    public final void onItemClick(int pos) {
        // The tapped option is toggled and every other option is cleared. With A, B, C where B is
        // selected, tapping C leaves only C selected, and tapping C again leaves none. The whole
        // list is refreshed because up to two rows change.
        List<WithdrawOption> list = optionAdapter.e;
        for (int i = 0; i < list.size(); i++) {
            WithdrawOption option = list.get(i);
            if (i == pos) {
                if (option.isSelected()) {
                    option.setSelected(false);
                } else {
                    option.setSelected(true);
                }
            } else {
                option.setSelected(false);
            }
        }

        optionAdapter.notifyDataSetChanged();
    }
}
