/*
 * Shows the user's bank card, or an empty placeholder when there is none, and leads to adding or
 * deleting a card. loadBankCard hides the container, sets status 1 and fetches the card; its
 * callback stores the result in bankCard and switches between emptyView and cardView.
 * onActivityResult reloads when BankCardNewActivity (request 12023) returns result 41031 or
 * BankCardDeleteActivity (request 12024) returns 41051. Both click handlers first send a
 * logged-out user to the login screen instead.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BankCardInfo;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.StatusLayoutManager.LoadService;
import unnamed.UserSession;

public class BankCardActivity extends ToolbarActivity {
    public static final int DEFAULT_INDEX = 0;

    public BankCardInfo bankCard;

    public LoadService loadingHelper;

    public LinearLayoutCompat cardContainer;

    public FrameLayout emptyView;

    public CardView cardView;

    public AppCompatTextView bankNameText;

    public AppCompatTextView bankNoText;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request codes match the startActivityForResult calls below. Any other result, e.g.
        // RESULT_CANCELED (0) after a back press, leaves the screen unchanged.
        if (requestCode == 12023) {
            if (resultCode == 41031) {
                loadBankCard();
            }
        } else if (requestCode == 12024) {
            if (resultCode == 41051) {
                loadBankCard();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bankcard);

        cardContainer = findViewById(R.id.layout_container);

        emptyView = findViewById(R.id.layout_empty);

        cardView = findViewById(R.id.card_view);
        bankNameText = findViewById(R.id.text_bankname);
        bankNoText = findViewById(R.id.text_bankno);

        v("银行卡", null, null);

        loadingHelper = StatusLayoutManager.getInstance().wrapView(cardContainer);
        // A retry runs ReloadListener(0, this).
        loadingHelper.retryAction = new ReloadListener(0, this);

        loadBankCard();
    }

    public final void loadBankCard() {
        // The container is hidden for the duration of the request and made visible again only on
        // the success branch.
        cardContainer.setVisibility(View.GONE);
        loadingHelper.switchStatus(1);

        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly.
        ApiClient.getInstance().fetchBankCard().enqueue(new Callback<ApiResponse<BankCardInfo>>() {
            @Override
            public void onFailure(Call<ApiResponse<BankCardInfo>> call, Throwable t) {
                Log.e("Repair", "Fetch bankcard failed.", t);

                // A network or conversion failure only logs and switches to status 3; bankCard
                // keeps its previous value.
                loadingHelper.switchStatus(3);
            }

            @Override
            public void onResponse(Call<ApiResponse<BankCardInfo>> call, Response<ApiResponse<BankCardInfo>> response) {
                // Three outcomes: an HTTP success whose body isOkey shows the data; an HTTP
                // success that is not okey stores the body's error before status 3; and an HTTP
                // error either redirects to login or switches to status 3.
                if (response.isSuccessful() && response.body().isOkey()) {
                    bankCard = response.body().getData();
                    // Null data means the user has no card. The placeholder shows, and the
                    // container is still made visible in both cases.
                    if (null == bankCard) {
                        emptyView.setVisibility(View.VISIBLE);
                        cardView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        cardView.setVisibility(View.VISIBLE);

                        bankNameText.setText(bankCard.getBankName());
                        bankNoText.setText(bankCard.getBankNo());
                    }

                    cardContainer.setVisibility(View.VISIBLE);
                    loadingHelper.switchStatus(2);
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // The error is stored in loadingHelper.tag before the status switch.
                    loadingHelper.tag = response.body().getError();
                    loadingHelper.switchStatus(3);
                } else {
                    if (RepairHelper.isLoginRedirect(response)) {
                        // On a login redirect the status is not changed here, so it stays at 1
                        // with the container hidden.
                        RepairHelper.handleHttpRedirect(response, BankCardActivity.this, true);
                    } else {
                        loadingHelper.switchStatus(3);
                    }
                }
            }
        });
    }

    public void onClickViewBankCard(View view) {
        // Sends the card loaded by the latest successful fetch under "BANK_CARD", the key
        // BankCardDeleteActivity reads.
        BankCardInfo finalBankCard = bankCard;

        // A logged-out user is sent to login for a result and the delete screen is not opened.
        if (!UserSession.isLoggedIn()){
            AccountLoginActivity.launchForResult(this, false);

            return;
        }

        Intent intent = new Intent(BankCardActivity.this, BankCardDeleteActivity.class);
        intent.putExtra("BANK_CARD", finalBankCard);
        startActivityForResult(intent, 12024);
    }

    public void onClickNewBankCard(View view) {
        if (!UserSession.isLoggedIn()){
            AccountLoginActivity.launchForResult(this, false);

            return;
        }

        // Request code 12023 ties this screen's result to the reload in onActivityResult.
        startActivityForResult(new Intent(this, BankCardNewActivity.class), 12023);
    }
}
