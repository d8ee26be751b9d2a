/*
 * Variant of the latest-case list that requests featured cases and pages by id. The first load and
 * refreshes send 0. A pull-up load with a non-empty adapter.e sends the id of the case returned by
 * CollectionUtils.getFromEnd(1, ...).
 */
package com.ixvorix.repair.ui.reapircase.fragment;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.RepairCase;
import unnamed.RepairCaseList;
import unnamed.RepairHelper;

/**
 * 精选案例
 * 
 */
public class RepairCaseChoiceListFragment extends RepairCaseLatestListFragment
{

    @Override
    public final Call<ApiResponse<RepairCaseList>> createCall()
    {
        // 加载更多
        long repairCaseId = 0;
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(this.adapter.e))
        {
            RepairCase lastRepairCase = (RepairCase) CollectionUtils.getFromEnd(1, this.adapter.e);
            repairCaseId = lastRepairCase.getId();
        }

        return ApiClient.getApiService().fetchMoreChoiceRepairCases(repairCaseId);
    }

}
