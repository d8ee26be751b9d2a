/*
 * Supplies the list-specific pieces to GenericListFragment for the newest repair cases: the
 * adapter, the request, the empty-list text and the extraction of cases from a response. Tapping a
 * row opens that case's detail screen. createCall is the only override left non-final, so the
 * choice and hot subclasses can change just the request.
 */
package com.ixvorix.repair.ui.reapircase.fragment;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.reapircase.adapter.RepairCaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.RepairCase;
import unnamed.RepairCaseList;
import unnamed.RepairHelper;

/**
 * 最新案例
 * 
 */
public class RepairCaseLatestListFragment extends GenericListFragment<RepairCase, RepairCaseList>
{
    @Override
    public final void onItemClick(int position)
    {
        // The case is looked up by the tapped position and passed whole to the detail screen.
        final RepairCase repairCase = this.adapter.getItem(position);
        Navigator.openRepairCaseDetail(getActivity(), repairCase);
    }

    @Override
    public final BaseRecyclerViewAdapter<RepairCase> createAdapter()
    {
        return new RepairCaseListAdapter(getContext(), new ArrayList<>(0));
    }

    @Override
    public Call<ApiResponse<RepairCaseList>> createCall()
    {
        // 加载更多
        long repairCaseId = 0;
        // Only a pull-up load with existing data sends a cursor id. A first load or a refresh
        // sends 0.
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(this.adapter.e))
        {
            RepairCase lastRepairCase = (RepairCase) CollectionUtils.getFromEnd(1, this.adapter.e);
            repairCaseId = lastRepairCase.getId();
        }

        return ApiClient.getApiService().fetchMoreLatestRepairCases(repairCaseId);
    }

    @Override
    public final String getDataName()
    {
        return "暂无案例";
    }

    @Override
    public final List<RepairCase> parseList(RepairCaseList respEntity)
    {
        // Cases are taken from the response entity as is.
        return respEntity.getRepairCases();
    }
}
