/*
 * Loads the regular VIP goods into a two-column grid and asks the user to accept the membership
 * agreement. It then opens the pay-order screen with the chosen goods and an optional invitation
 * code. loadVipGoods is the single loading path: it hides the content, shows the loading state and
 * enqueues the request. Its callback either fills the adapter, ticks the agreement and reveals the
 * content, or switches to the error state. The protocol image's selected flag serves as the
 * agreement checkbox and gates submission. onActivityResult either forwards result 94236 and
 * finishes, or reloads after a login result of 3495.
 */
package com.ixvorix.repair.ui.vip.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;
import com.ixvorix.repair.base.GridSpacingItemDecoration;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.vip.adapter.VIPGoodsAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ViewHelper;
import unnamed.ActivityActionRunnable;
import unnamed.AppConfig;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BannerLink;
import unnamed.CollectionUtils;
import unnamed.EditTextUtils;
import unnamed.MessageFormatUtil;
import unnamed.Navigator;
import unnamed.OnItemClickListener;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.UserSession;
import unnamed.VipGoods;
import unnamed.VipGoodsData;
import unnamed.VipOrderRequest;

/**
 * 开通VIP界面
 */
public class VIPGoodsActivity extends ToolbarActivity implements OnItemClickListener
{
    public static final int DEFAULT_FLAG = 0;

    private static final int REQ_FLAG_COMPLETE_PROFILE = 102392;

    /**
     * Request code whose result 3495 makes onActivityResult reload the goods; other results for it
     * are ignored.
     */
    private static final int REQ_FLAG_LOGIN = 3492;

    public ScrollView scrollView;

    public VIPGoodsAdapter goodsAdapter;

    public RecyclerView recyclerView;

    public EditText invitationCodeInput;

    public TextView contactUsView;

    /**
     * An ImageView whose selected state records whether the agreement is accepted;
     * onCheckVIPProtocol flips it and onClickSubmit reads it.
     */
    public ImageView protocolCheckBox;

    public StatusLayoutManager.LoadService statusLayout;

    @Override
    public final void onItemClick(int position)
    {
        goodsAdapter.toggleSelect(position);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493006);

        this.scrollView = findViewById(2131297673);
        this.recyclerView = findViewById(2131297440);
        this.invitationCodeInput = findViewById(2131296659);
        Button goShopBtn = findViewById(2131296433);
        this.contactUsView = findViewById(2131298365);
        this.protocolCheckBox = findViewById(2131296878);

        setupToolbar("开通VIP会员", null, null);

        this.goodsAdapter = new VIPGoodsAdapter(this, new ArrayList<>(0));
        this.goodsAdapter.onItemClickListener = this;

        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setAdapter(this.goodsAdapter);
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 40, false));
        ViewHelper.setupRecyclerView(this.recyclerView);

        this.recyclerView.setBackgroundResource(R.color.white);

        this.recyclerView.setNestedScrollingEnabled(false);

        AppConfig config = PushUtils.getConfig();
        if (null != config)
        {
            if (!RepairHelper.isBlank(config.getContactUs()))
            {
                this.contactUsView.setText(config.getContactUs());
            }
        }

        this.statusLayout = StatusLayoutManager.getInstance().wrapView(this.scrollView);
        this.statusLayout.retryAction = new ActivityActionRunnable(28, this);

        // Loading lives in its own method so onActivityResult can repeat it after a login.
        loadVipGoods();
    }

    public final void loadVipGoods()
    {
        // Every load, reloads included, hides the content first, so an old grid is not shown under
        // the loading state.
        this.scrollView.setVisibility(View.GONE);

        // 加载中
        this.statusLayout.switchStatus(1);

        Call<ApiResponse<VipGoodsData>> call = ApiClient.getInstance().fetchVIPGoodsList();
        call.enqueue(new Callback<ApiResponse<VipGoodsData>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<VipGoodsData>> call, Response<ApiResponse<VipGoodsData>> response)
            {
                // Four outcomes are told apart: HTTP success with an ok body, HTTP success with a
                // business error, a response RepairHelper identifies as a login redirect, and
                // anything else.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    VipGoodsData goodsData = response.body().getData();

                    goodsAdapter.b(goodsData.getVipGoodsList());

                    // When the server reports the user as not logged in, the local session is
                    // cleared to match.
                    if (!goodsData.isLoggedIn())
                    {
                        UserSession.clearSession();
                    }

                    // The agreement is ticked after every successful load, so a user who unticked
                    // it before a reload sees it ticked again.
                    protocolCheckBox.setSelected(true);

                    scrollView.setVisibility(View.VISIBLE);

                    // 加载成功
                    statusLayout.switchStatus(2);
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // The server's error message is stored on the status layout's tag before the
                    // switch, so it is in place when the error state is entered.
                    statusLayout.tag = response.body().getError();
                    statusLayout.switchStatus(3);
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    // After the redirect is handed to RepairHelper, this screen reports 3495 to
                    // its caller and closes. This is the same code that makes this class reload
                    // for REQ_FLAG_LOGIN.
                    RepairHelper.handleHttpRedirect(response, VIPGoodsActivity.this, false);
                    setResult(3495);
                    finish();
                }
                else
                {
                    // 加载失败
                    statusLayout.switchStatus(3);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<VipGoodsData>> call, Throwable throwable)
            {
                // Network or conversion failures only log and show the error state; retrying is
                // left to the status layout's retry action.
                Log.e("Repair", "Fetch vip goods failed.", throwable);

                statusLayout.switchStatus(3);
            }
        });
    }

    public void onCheckVIPProtocol(View view)
    {
        // Flips the agreement flag; nothing else changes until submit reads it.
        protocolCheckBox.setSelected(!protocolCheckBox.isSelected());
    }

    public void onClickProtocol(View view)
    {
        BannerLink bannerLink = new BannerLink();
        bannerLink.title = "会员服务协议";
        // The URL ends in a ts= parameter, which the helper completes from the passed builder.
        bannerLink.url = MessageFormatUtil.appendTimestamp(new StringBuilder("https://repair.example/appapi/vip.html?ts="));
        Navigator.openBanner(this, bannerLink);
    }

    /**
     * Gates run in order: login, then user id 0 goes to profile completion, then the agreement,
     * then a selection. With neither the agreement nor a selection done, only the balloon appears.
     */
    public void onClickSubmit(View view)
    {
        // 未登录
        if (!UserSession.isLoggedIn())
        {
            AccountLoginActivity.launchForResult(this, false);
            return;
        }
        // 未完善个人资料
        else if (UserSession.isLoggedIn() && UserSession.getUser().getId() == 0L)
        {
            Navigator.openCompleteProfile(this);
            return;
        }

        // 未勾选协议时弹出提示气泡
        if (!protocolCheckBox.isSelected())
        {
            // A wrap-sized balloon anchored above the agreement box; the method returns without
            // building any order.
            Balloon balloon = new Balloon.Builder(this)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setText("请先阅读并勾选协议")
                .setPaddingLeft(10)
                .setPaddingTop(10)
                .setPaddingRight(10)
                .setPaddingBottom(10)
                .setArrowSize(6)
                .setCornerRadius(8.0F)
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .build();
            ImageView anchor = this.protocolCheckBox;
            balloon.showAlignTop(anchor);
            return;
        }

        VipGoods selectedGoods = null;

        // The last selected item wins; with none selected, a toast asks for a choice.
        for (VipGoods goods : this.goodsAdapter.dataSource)
        {
            if (goods.isSelected())
            {
                selectedGoods = goods;
            }
        }

        if (null == selectedGoods)
        {
            showToast("请选择VIP会员");
            return;
        }

        // The trimmed input goes into the order without further checks; among these screens, only
        // this one sends an invitation code.
        String invitationCode = EditTextUtils.getTrimmedText(this.invitationCodeInput);

        VipOrderRequest order = new VipOrderRequest();
        order.setInvitationCode(invitationCode);
        order.setVipGoodsId(selectedGoods.getId());
        order.setUpgradeVip(false);
        order.setActivityId(0);

        Navigator.openPayOrder(this, selectedGoods, order);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Profile-completion results are forwarded and close the screen. Login results trigger a
        // reload only when they carry 3495; any other login result leaves the current list as it
        // is.
        if (REQ_FLAG_COMPLETE_PROFILE == requestCode && 94236 == resultCode)
        {
            setResult(94236);
            finish();
        }
        else if (REQ_FLAG_LOGIN == requestCode)
        {
            // 刷新界面
            if (3495 == resultCode)
            {
                loadVipGoods();
            }
        }
    }
}
