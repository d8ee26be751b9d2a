/*
 * Fills the generic list screen with blocked users. It supplies an empty BlacklistListAdapter and
 * sends one request built from a fresh BlockedUserListRequest. parseList takes the list from the
 * returned page. Load-more is turned off after super.onCreate, so data comes only from refreshing.
 */
package com.ixvorix.repair.ui.setting.activity;

import android.os.Bundle;

import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.setting.adapter.BlacklistListAdapter;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BlacklistItem;
import unnamed.BlockedUserListRequest;
import unnamed.ItemListPage;

/**
 * 黑名单：列出屏蔽的用户，可移除
 */
public class AccountBlacklistActivity extends GenericListActivity<BlacklistItem, ItemListPage>
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupToolbar("黑名单", null, null);
        // 请求不带分页参数，一次返回全部
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public BaseRecyclerViewAdapter<BlacklistItem> createAdapter()
    {
        return new BlacklistListAdapter(this, new ArrayList<BlacklistItem>());
    }

    @Override
    public Call<ApiResponse<ItemListPage>> createCall()
    {
        // A new request object is built on each call, and no cursor or offset is taken from the
        // list.
        return ApiClient.getApiService().fetchBlockedUserMoreList(new BlockedUserListRequest());
    }

    @Override
    public List<BlacklistItem> parseList(ItemListPage data)
    {
        return data.getList();
    }

    @Override
    public String getDataName()
    {
        return "暂无黑名单";
    }
}
