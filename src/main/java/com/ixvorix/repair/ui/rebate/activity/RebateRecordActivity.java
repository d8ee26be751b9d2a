/*
 * Lists rebate records, optionally limited to one monthly commission passed in the launching
 * intent under the key monthlyCommission. Each request carries the offset id for paging and, when
 * a month is present, that month's id. The toolbar title names the month, or reads as all rebate
 * records when none was passed.
 */
package com.ixvorix.repair.ui.rebate.activity;

import android.os.Bundle;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.rebate.adapter.RebateRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.CommissionInfo;
import unnamed.LoadMode;
import unnamed.MonthlyCommission;
import unnamed.OrderRecord;
import unnamed.RebateList;
import unnamed.RepairHelper;

/**
 * 返佣记录
 * 
 */
public class RebateRecordActivity extends GenericListActivity<OrderRecord, RebateList>
{

    /**
     * Null when the intent carried no monthlyCommission extra. In that case the month id is never
     * set on requests.
     */
    public MonthlyCommission monthlyCommission;

    @Override
    public final BaseRecyclerViewAdapter<OrderRecord> createAdapter()
    {
        return new RebateRecordAdapter(R.layout.item_rebate_record, this, new ArrayList<>(0));
    }

    @Override
    public final Call<ApiResponse<RebateList>> createCall()
    {
        // 加载更多
        long lastId = 0;
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(this.adapter.e))
        {
            OrderRecord m = (OrderRecord) CollectionUtils.getFromEnd(1, this.adapter.e);
            lastId = m.getId();
        }

        // A new request object is built for every call, so the offset and the month id always
        // reflect the current state.
        CommissionInfo rebateRequest = new CommissionInfo();
        rebateRequest.setOffsetId(lastId);

        if (null != this.monthlyCommission)
        {
            rebateRequest.setMonthlyCommissionId(this.monthlyCommission.getId());
        }

        return ApiClient.getInstance().fetchMoreRebateRecords(rebateRequest);
    }

    @Override
    public final String getDataName()
    {
        return this.getString(R.string.generic_empty_rebate_list_tips);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Read before super.onCreate, so the field is already set if that call leads to
        // createCall.
        this.monthlyCommission = (MonthlyCommission) this.getIntent().getSerializableExtra("monthlyCommission");

        super.onCreate(bundle);

        // For example, a month value of X yields the title X followed by the rebate-records
        // suffix.
        String title = (null == this.monthlyCommission) ? "全部返佣记录"
            : this.monthlyCommission.getMonth() + "返佣记录";
        setupToolbar(title, null, null);
    }

    @Override
    public final List<OrderRecord> parseList(RebateList respEntity)
    {
        return respEntity.getRebateRecords();
    }

}
