/*
 * Lists recharge products in a two-column grid where at most one can be selected, and on submit
 * opens TopupPayActivity for the chosen product. The adapter starts with an empty list, and the
 * screen is hidden behind status 1 while TopupGoodsCallback handles the fetch. When the pay flow
 * returns 94236, this screen passes the same result up and closes.
 */
package com.ixvorix.repair.ui.wallet.activity;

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
import com.ixvorix.repair.ui.wallet.adapter.TopupGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityActionRunnable;
import unnamed.AppConfig;
import unnamed.ApiClient;
import unnamed.OnItemClickListener;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.TopupGoods;
import unnamed.TopupGoodsCallback;
import unnamed.ViewHelper;

/**
 * 充值商品列表。
 */
public class TopupGoodsActivity extends ToolbarActivity implements OnItemClickListener {
    public static final int defaultValue = 0;


    public StatusLayoutManager.LoadService statusLayout;

    public ScrollView scrollView;

    public RecyclerView goodsList;

    public TopupGoodsAdapter goodsAdapter;

    public TextView contactUsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492993);


        scrollView = this.findViewById(2131297669);
        goodsList = this.findViewById(2131297430);

        Button payButton = this.findViewById(2131296430);
        contactUsView = this.findViewById(2131298296);

        v("充值余额", null, null);

        // 充值列表
        List<TopupGoods> moneyList = new ArrayList<>(0);
        goodsAdapter = new TopupGoodsAdapter(2131493172, this, moneyList);
        // Grid item taps are routed to onItemClick below.
        goodsAdapter.onItemClickListener = this;

        goodsList.setLayoutManager(new GridLayoutManager(this, 2));
        goodsList.setAdapter(goodsAdapter);
        // The span of 2 passed to the decoration matches the layout manager's two columns.
        goodsList.addItemDecoration(new GridSpacingItemDecoration(2, 40, false));
        ViewHelper.setupRecyclerView(goodsList);
        goodsList.setBackgroundResource(R.color.white);
        // Nested scrolling is turned off so the grid scrolls as part of the outer ScrollView
        // instead of on its own.
        goodsList.setNestedScrollingEnabled(false);


        // 联系专属服务
        AppConfig appConfig = PushUtils.getConfig();
        // The contact text is replaced only when a config exists and its contact value is
        // non-blank; otherwise the layout's own text stays.
        if (appConfig != null && !RepairHelper.isBlank(appConfig.getContactUs())) {
            contactUsView.setText(appConfig.getContactUs());
        }

        // The scroll view is wrapped by the status layout and hidden, and status 1 is set before
        // the request is sent. The retry action is given 24 and this activity.
        statusLayout = StatusLayoutManager.getInstance().wrapView(scrollView);
        statusLayout.retryAction = new ActivityActionRunnable(24, TopupGoodsActivity.this);
        scrollView.setVisibility(View.GONE);
        statusLayout.switchStatus(1);

        // 请求数据。
        ApiClient.getService().fetchTopupGoodsList().enqueue(new TopupGoodsCallback(this));
    }

    @Override
    public void onItemClick(int position) {
        TopupGoodsAdapter adapter = goodsAdapter;

        List<TopupGoods> items = adapter.items;

        for (int i = 0; i < items.size(); i++) {
            TopupGoods goods = items.get(i);

            if (i == position) {
                if (goods.isSelected()) {
                    goods.setSelected(false);

                } else {
                    goods.setSelected(true);
                }

            } else {
                goods.setSelected(false);
            }
        }

        // The whole list is refreshed because up to two items change state.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 充值成功
        if (requestCode == 102392 && resultCode == 94236) {
            setResult(94236);
            finish();
            return;
        }
    }

    public void onClickSubmit(View view) {
        List<TopupGoods> items = goodsAdapter.items;

        TopupGoods selectGoods = null;
        // The loop keeps the last selected item, and onItemClick ensures there is at most one.
        for (TopupGoods goods : items) {
            if (goods.isSelected()) {
                selectGoods = goods;
            }
        }

        // Submitting with nothing selected shows a toast and does not navigate.
        if (selectGoods == null) {
            s("请选择充值金额");
            return;
        }

        // 跳转支付
        Intent intent = new Intent(this, TopupPayActivity.class);
        // The product is passed as a serializable extra, and TopupPayActivity reads it with
        // getSerializableExtra under the same "goods" key.
        intent.putExtra("goods", selectGoods);
        startActivityForResult(intent, 102392);
    }
}
