/*
 * Lists monthly commission entries, paging by id, and adds a toolbar icon on the right whose
 * clicks go to CommissionClickListener. It fills in the GenericListActivity hooks: an adapter that
 * holds a reference back to this activity, a request keyed on a loaded entry's id, the empty-list
 * text from resources, and extraction of the commissions from each response.
 */
package com.ixvorix.repair.ui.rebate.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.rebate.adapter.MonthlyCommissionAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.CommissionClickListener;
import unnamed.CommissionList;
import unnamed.LoadMode;
import unnamed.MonthlyCommission;
import unnamed.RepairHelper;

/**
 * 月佣金
 */
public class MonthlyCommissionActivity extends GenericListActivity<MonthlyCommission, CommissionList>
{

    @Override
    public final BaseRecyclerViewAdapter<MonthlyCommission> createAdapter()
    {
        MonthlyCommissionAdapter adapter1 = new MonthlyCommissionAdapter(R.layout.item_monthly_commissions,
            this,
            new ArrayList<>(0));
        // The adapter keeps this activity in its public field.
        adapter1.activity = this;

        return adapter1;
    }

    @Override
    public final Call<ApiResponse<CommissionList>> createCall()
    {
        // 加载更多
        long lastId = 0;
        // A first load or a refresh sends 0. A pull-up with entries present sends the id of the
        // entry from CollectionUtils.getFromEnd(1, ...).
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(this.adapter.e))
        {
            MonthlyCommission m = (MonthlyCommission) CollectionUtils.getFromEnd(1, this.adapter.e);
            lastId = m.getId();
        }

        // Unlike the case lists, which call getApiService(), this request goes through
        // ApiClient.getInstance().
        return ApiClient.getInstance().fetchMoreMonthlyCommissions(lastId);
    }

    @Override
    public final String getDataName()
    {
        return this.getString(R.string.generic_empty_data_list_tips);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The title is set with no further toolbar arguments, and the right-side view is then
        // customised by hand.
        setupToolbar("推广返佣", null, null);

        TextView rightTV = findViewById(R.id.common_toolbar_right_tv);
        // The text is a single space. What shows is the left compound drawable set next.
        rightTV.setText(" ");
        rightTV.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.mipmap.open_commissions),
            null,
            null,
            null);

        rightTV.setOnClickListener(new CommissionClickListener(this));
    }

    @Override
    public final List<MonthlyCommission> parseList(CommissionList respEntity)
    {
        return respEntity.getCommissions();
    }

}
