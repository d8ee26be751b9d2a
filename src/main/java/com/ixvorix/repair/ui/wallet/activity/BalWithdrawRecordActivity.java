/*
 * Lists the user's balance withdrawal records in pages on top of GenericListActivity, which drives
 * loading. This class supplies the empty-list text, the adapter, the offset-based request and the
 * way to extract the record list from a response.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.os.Bundle;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.wallet.adapter.BalWithdrawRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.RepairHelper;
import unnamed.WithdrawRecord;
import unnamed.WithdrawRecordListResponse;
import unnamed.WithdrawRecordRequest;

public class BalWithdrawRecordActivity extends GenericListActivity {
    @Override
    public final String getDataName() {
        // The empty-list message comes from a string resource, unlike the toolbar title below,
        // which is a literal.
        return getString(R.string.hint_wallet_mine_withdraw_record_list_empty);
    }

    @Override
    public final List parseList(Object response) {
        WithdrawRecordListResponse result = (WithdrawRecordListResponse) response;
        // The cast holds because createCall requests a WithdrawRecordListResponse.
        return result.getWithdrawRecords();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        v("提现记录", null, null);
    }

    @Override
    public final BaseRecyclerViewAdapter<WithdrawRecord> createAdapter() {
        return new BalWithdrawRecordAdapter(R.layout.item_wallet_bal_withdraw_record, this, new ArrayList<>(0));
    }

    @Override
    public final Call<ApiResponse<WithdrawRecordListResponse>> createCall() {
        // The offset is a long here. A first load or a refresh sends 0, and a pull-up load with
        // records present sends the id of the record that CollectionUtils.getFromEnd(1, ...) picks
        // from the end of adapter.e.
        long offsetId = 0;
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.e)) {
            offsetId = ((WithdrawRecord) CollectionUtils.getFromEnd(1, adapter.e)).getId();
        }

        WithdrawRecordRequest request = new WithdrawRecordRequest();
        request.setOffsetId(offsetId);

        return ApiClient.getInstance().fetchBalWithdrawRecords(request);
    }
}
