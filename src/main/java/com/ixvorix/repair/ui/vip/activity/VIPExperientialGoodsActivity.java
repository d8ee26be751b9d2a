/*
 * Shows a two-column grid of trial VIP goods, lets the user pick one, and passes the pick to the
 * pay-order screen. onCreate builds the grid around an empty adapter and hides the scroll view
 * behind a status layout in its loading state. It then enqueues a goods request whose callback is
 * given this activity. onItemClick toggles selection inside the adapter, and onClickSubmit reads
 * that selection back. A profile-completion result carrying 94236 is passed up to this screen's
 * caller, and then the screen closes.
 */
package com.ixvorix.repair.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.base.GridSpacingItemDecoration;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.vip.adapter.VIPGoodsAdapter;

import java.util.ArrayList;

import unnamed.ViewHelper;
import unnamed.AppConfig;
import unnamed.CollectionUtils;
import unnamed.ApiClient;
import unnamed.ExperientialGoodsCallback;
import unnamed.Navigator;
import unnamed.OnItemClickListener;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.UserSession;
import unnamed.VipGoods;
import unnamed.VipOrderRequest;
import unnamed.PushUtils;

/**
 * VIP体验会员产品Activity
 */
public class VIPExperientialGoodsActivity extends ToolbarActivity implements OnItemClickListener
{
    public static final int DEFAULT_FLAG = 0;

    /**
     * Request code checked in onActivityResult; only together with result code 94236 does it make
     * this screen finish.
     */
    private static final int REQ_FLAG_COMPLETE_PROFILE = 102392;

    public ScrollView scrollView;

    public VIPGoodsAdapter goodsAdapter;

    public RecyclerView recyclerView;

    public TextView contactUsView;

    /**
     * Wraps scrollView so the loading, success and error views can be swapped over it; its retry
     * action is bound to this activity.
     */
    public StatusLayoutManager.LoadService statusLayout;

    @Override
    public final void onItemClick(int position)
    {
        // Selection state lives in the adapter's items, and onClickSubmit later scans them to find
        // the choice.
        this.goodsAdapter.toggleSelect(position);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493005);

        this.scrollView = findViewById(2131297672);
        this.recyclerView = findViewById(2131297439);
        Button goShopBtn = findViewById(2131296432);
        this.contactUsView = findViewById(2131298364);

        setupToolbar("购买VIP体验会员", null, null);

        // Starts with an empty list, so the grid shows nothing until the adapter is given data.
        this.goodsAdapter = new VIPGoodsAdapter(this, new ArrayList<>(0));
        this.goodsAdapter.onItemClickListener = this;

        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setAdapter(goodsAdapter);
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 40, false));
        ViewHelper.setupRecyclerView(recyclerView);

        this.recyclerView.setBackgroundResource(R.color.white);

        // Turned off so the grid moves with the enclosing ScrollView rather than scrolling on its
        // own.
        this.recyclerView.setNestedScrollingEnabled(false);

        // The contact text is replaced only when a config exists and its contact field is not
        // blank; otherwise the layout's own text stays.
        AppConfig config = PushUtils.getConfig();
        if (null != config)
        {
            if (!RepairHelper.isBlank(config.getContactUs()))
            {
                this.contactUsView.setText(config.getContactUs());
            }
        }

        this.statusLayout = StatusLayoutManager.getInstance().wrapView(this.scrollView);
        this.statusLayout.retryAction = new ReloadListener(18, this);

        // Hidden so that only the status layout's loading view shows while the request runs.
        this.scrollView.setVisibility(View.GONE);

        // 加载中
        this.statusLayout.switchStatus(1);

        ApiClient.getInstance().fetchExperientialVIPGoodsList().enqueue(new ExperientialGoodsCallback(this));
    }

    /**
     * Gates run in order: not logged in opens login, and a logged-in user with id 0 opens profile
     * completion. Only after both does a selected item become required.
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

        VipGoods selectedGoods = null;

        // The loop keeps going after a match, so if several items are selected the last one wins;
        // with none selected the variable stays null.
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

        // Trial orders carry no invitation code, are not upgrades and use activity id 0.
        VipOrderRequest orderRequest = new VipOrderRequest();
        orderRequest.setInvitationCode(null);
        orderRequest.setVipGoodsId(selectedGoods.getId());
        orderRequest.setUpgradeVip(false);
        orderRequest.setActivityId(0);

        Navigator.openPayOrder(this, selectedGoods, orderRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code paired with result 94236 is acted on; the same result code is
        // handed to this activity's own caller before finishing.
        if (REQ_FLAG_COMPLETE_PROFILE == requestCode && 94236 == resultCode)
        {
            setResult(94236);
            finish();
        }
    }
}
