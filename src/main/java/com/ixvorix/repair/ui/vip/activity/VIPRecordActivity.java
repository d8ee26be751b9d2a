/*
 * Lists the user's VIP purchase records by supplying the adapter, the request and the list
 * extraction that the generic list base class works with.
 */
package com.ixvorix.repair.ui.vip.activity;

import android.os.Bundle;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.vip.adapter.VIPRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.RepairHelper;
import unnamed.VipRecord;
import unnamed.VipRecordPage;

/**
 * VIP充值记录
 */
public class VIPRecordActivity extends GenericListActivity
{
    @Override
    public final String getDataName()
    {
        return this.getString(2131886853);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setToolbarTitleRes(2131886852);
    }

    @Override
    public final BaseRecyclerViewAdapter<VipRecord> createAdapter()
    {
        return new VIPRecordAdapter(2131493184, VIPRecordActivity.this, new ArrayList<>(0));
    }

    @Override
    public final List parseList(Object result)
    {
        VipRecordPage page = (VipRecordPage) result;

        // Only the page's records are returned; any other page fields are dropped.
        return page.getRecords();
    }

    @Override
    public final Call<ApiResponse<VipRecordPage>> createCall()
    {
        // The request takes a cursor. For a pull-up load with rows already shown, it is the id of
        // the item CollectionUtils.getFromEnd(1, …) returns; otherwise it is 0. For example, a
        // refresh, or a pull-up on an empty list, sends 0.
        final long type = LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(this.adapter.dataSource) ? ((VipRecord) CollectionUtils.getFromEnd(1, this.adapter.dataSource)).getId() : 0;

        return ApiClient.getInstance().fetchMoreVIPRecords(type);
    }
}
