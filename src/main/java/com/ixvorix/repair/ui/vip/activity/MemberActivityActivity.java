/*
 * Shows a member activity: its web page, a two-column grid of goods to pick from, an invitation
 * code field and a contact line. onCreate reads the activity and entry from the intent, builds the
 * views and calls loadActivityDetail. That method fetches the detail, stores it and loads its URL
 * into the web view. onLoadingHidden later reads the stored detail to fill the goods grid and to
 * lock the submit button once the activity is over. Submitting builds an order request from the
 * selected goods and opens the payment page, whose result can close this screen.
 */
package com.ixvorix.repair.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GridSpacingItemDecoration;
import com.ixvorix.repair.base.WebViewNativeActivity;
import com.ixvorix.repair.ui.vip.adapter.VIPGoodsAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ViewHelper;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.CollectionUtils;
import unnamed.EditTextUtils;
import unnamed.MemberActivityDetail;
import unnamed.MemberActivityItem;
import unnamed.MemberActivityRequest;
import unnamed.Navigator;
import unnamed.OnItemClickListener;
import unnamed.PushUtils;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.VipGoods;
import unnamed.VipOrderRequest;

public class MemberActivityActivity extends WebViewNativeActivity implements OnItemClickListener {
    public static final int DEFAULT_ENTRY = 0;
    public ScrollView scrollView;
    public LinearLayoutCompat contentLayout;
    public RecyclerView goodsRecycler;
    public EditText invitationCodeInput;
    public Button submitButton;
    public TextView contactText;
    public StatusLayoutManager.LoadService loadingState;
    public MemberActivityDetail detail;
    public VIPGoodsAdapter goodsAdapter;
    /**
     * Taken from the "activity" extra; its id goes into both the detail request and the order
     * request.
     */
    public MemberActivityItem activity2;
    /**
     * Taken from the "activityEntry" extra, defaulting to 0, and sent with the detail request.
     */
    public int activityEntry;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_activity);

        scrollView = findViewById(R.id.scrollView);
        contentLayout = findViewById(R.id.contentLayout);
        goodsRecycler = findViewById(R.id.goodsRecycler);
        invitationCodeInput = findViewById(R.id.invitationCodeInput);
        submitButton = findViewById(R.id.submitButton);
        contactText = findViewById(R.id.contactTxt);
        webView = findViewById(R.id.webView);
        reloadView = findViewById(R.id.reloadBtn);
        progressBar = findViewById(R.id.progressBar);

        activity2 = (MemberActivityItem) getIntent().getSerializableExtra("activity");
        activityEntry = getIntent().getIntExtra("activityEntry", 0);

        setupToolbar("会员活动", null, null);

        goodsAdapter = new VIPGoodsAdapter(this, new ArrayList<>(0));
        goodsAdapter.onItemClickListener = this;

        goodsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        goodsRecycler.setAdapter(goodsAdapter);
        // 添加间距
        goodsRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 40, false));
        ViewHelper.setupRecyclerView(goodsRecycler);
        goodsRecycler.setBackgroundResource(R.color.white);
        // 禁止滚动
        goodsRecycler.setNestedScrollingEnabled(false);

        AppConfig config = PushUtils.getConfig();
        // The contact line keeps its layout text unless the app config exists and has a non-blank
        // contact value.
        if (config != null && !RepairHelper.isBlank(config.getContactUs())) {
            contactText.setText(config.getContactUs());
        }

        loadingState = StatusLayoutManager.getInstance().wrapView(scrollView);
        loadingState.retryAction = new ReloadListener(12, this);

        configureWebView();

        // 加载活动信息
        loadActivityDetail();
    }

    /**
     * 活动点击
     */
    public void onClickSubmit(View view) {
        // The loop does not stop at the first match, so if several goods are selected, the last
        // one in list order is used.
        VipGoods selectedGoods = null;
        for (VipGoods goods : goodsAdapter.items) {
            if (goods.isSelected()) {
                selectedGoods = goods;
            }
        }

        if (selectedGoods == null) {
            showToast("请选择活动商品");
            return;
        }

        String invitationCode = EditTextUtils.getTrimmedText(invitationCodeInput);

        VipOrderRequest request = new VipOrderRequest();
        request.setInvitationCode(invitationCode);
        request.setVipGoodsId(selectedGoods.getId());
        // The order is marked as not an upgrade and carries this activity's id, so it is placed
        // under the activity.
        request.setUpgradeVip(false);
        request.setActivityId(activity2.getId());

        Navigator.toPayOrder(this, selectedGoods, request);
    }

    /**
     * 选中商品
     */
    @Override
    public final void onItemClick(int position) {
        goodsAdapter.toggleSelect(position);
    }

    public final void loadActivityDetail() {
        // The content stays hidden under status 1 and is made visible only after a successful
        // response.
        scrollView.setVisibility(View.GONE);
        loadingState.switchStatus(1);

        MemberActivityRequest request = new MemberActivityRequest();
        request.setId(activity2.getId());
        request.setEntry(activityEntry);

        ApiClient.getApi().fetchMemberActivityDetail(request).enqueue(new Callback<ApiResponse<MemberActivityDetail>>() {
            @Override
            public void onResponse(Call<ApiResponse<MemberActivityDetail>> call,
                                   Response<ApiResponse<MemberActivityDetail>> response) {
                // Three outcomes are told apart. An ok body loads the page. A successful reply
                // whose body is not ok has its error stored in the tag for status 3. A login
                // redirect is handed to RepairHelper. Anything else goes to status 3 with no
                // message.
                if (response.isSuccessful() && response.body().isOkey()) {
                    MemberActivityDetail detail1 = response.body().getData();
                    // Kept for onLoadingHidden, which reads the goods list and the ended flag from
                    // it.
                    detail = detail1;

                    webView.loadUrl(detail1.getActivityUrl());

                    scrollView.setVisibility(View.VISIBLE);
                    loadingState.switchStatus(2);

                    return;
                }

                if (response.isSuccessful() && !response.body().isOkey()) {
                    loadingState.tag = response.body().getError();
                    loadingState.switchStatus(3);
                    return;
                }

                if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, MemberActivityActivity.this, true);

                    return;
                }

                loadingState.switchStatus(3);
            }

            @Override
            public void onFailure(Call<ApiResponse<MemberActivityDetail>> call, Throwable e) {
                Log.e("Repair", "Fetch activity detail failed.", e);

                loadingState.switchStatus(3);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 102392 with result 94236, the same result is passed back to this screen's
        // caller and the screen closes.
        if (requestCode == 102392 && resultCode == 94236) {
            setResult(94236);
            finish();
        }
    }

    @Override
    public final void onLoadingHidden() {
        // Relies on detail having been set by a successful response before this runs.
        goodsAdapter.b(detail.getGoodsList());

        contentLayout.setVisibility(View.VISIBLE);

        // An ended activity still shows its goods, but submitting is disabled, with ended text and
        // disabled styling on the button.
        if (detail.isOver()) {
            submitButton.setText("活动已结束");
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.shape_btn_disable);
        }
    }
}
