/*
 * Shows VIP goods in a two-column grid for upgrading a membership, and opens the pay-order screen
 * with an upgrade request. It calls the same goods-list endpoint as the regular purchase screen
 * but hands the response to a callback class given this activity. Unlike the other goods screens,
 * it runs no login, profile or agreement checks before submitting. A profile-completion result of
 * 94236 is forwarded to the caller and closes the screen.
 */
package com.ixvorix.repair.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.base.GridSpacingItemDecoration;
import com.ixvorix.repair.ui.vip.adapter.VIPGoodsAdapter;

import java.util.ArrayList;

import retrofit2.Call;

import unnamed.ViewHelper;
import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.Navigator;
import unnamed.OnItemClickListener;
import unnamed.StatusLayoutManager;
import unnamed.VipGoods;
import unnamed.VipGoodsCallback;
import unnamed.VipGoodsData;
import unnamed.VipOrderRequest;

/**
 * 升级VIP会员界面
 */
public class VIPUpgradeActivity extends ToolbarActivity implements OnItemClickListener
{
    public static final int DEFAULT_FLAG = 0;

    /**
     * Checked in onActivityResult together with result 94236, which is forwarded before finishing.
     */
    private static final int REQ_FLAG_COMPLETE_PROFILE = 102392;

    public ScrollView scrollView;

    public VIPGoodsAdapter goodsAdapter;

    public RecyclerView recyclerView;

    public StatusLayoutManager.LoadService statusLayout;


    @Override
    public final void onItemClick(int position)
    {
        this.goodsAdapter.toggleSelect(position);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493010);

        this.scrollView = findViewById(2131297674);
        this.recyclerView = findViewById(2131297444);
        Button goShopBtn = findViewById(2131296434);

        setupToolbar("升级VIP会员", null, null);

        this.goodsAdapter = new VIPGoodsAdapter(this, new ArrayList<>(0));
        this.goodsAdapter.onItemClickListener = this;

        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setAdapter(goodsAdapter);
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 40, false));
        ViewHelper.setupRecyclerView(recyclerView);

        this.recyclerView.setBackgroundResource(R.color.white);

        this.recyclerView.setNestedScrollingEnabled(false);

        // Retry from the error state runs through this runnable, which is bound to this activity.
        this.statusLayout = StatusLayoutManager.getInstance().wrapView(this.scrollView);
        this.statusLayout.retryAction = new ActivityActionRunnable(29, this);

        // The content stays hidden so only the loading view shows while the request runs.
        this.scrollView.setVisibility(View.GONE);

        // 加载中
        this.statusLayout.switchStatus(1);

        Call<ApiResponse<VipGoodsData>> call = ApiClient.getInstance().fetchVIPGoodsList();
        call.enqueue(new VipGoodsCallback(this));
    }

    /**
     * The loop keeps the last selected item; with none selected, a toast asks for a choice and no
     * order is built.
     */
    public void onClickSubmit(View view)
    {
        VipGoods selectedGoods = null;

        for (VipGoods goods : this.goodsAdapter.dataSource)
        {
            if (goods.isSelected())
            {
                selectedGoods = goods;
            }
        }

        if (null == selectedGoods)
        {
            showToast("请选择要升级的会员");
            return;
        }

        VipOrderRequest order = new VipOrderRequest();
        order.setInvitationCode(null);
        order.setVipGoodsId(selectedGoods.getId());
        // The upgrade flag is the only field that differs from the trial order: there is still no
        // invitation code, and the activity id is 0.
        order.setUpgradeVip(true);
        order.setActivityId(0);

        Navigator.openPayOrder(this, selectedGoods, order);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (REQ_FLAG_COMPLETE_PROFILE == requestCode && 94236 == resultCode)
        {
            setResult(94236);
            finish();
        }
    }
}
