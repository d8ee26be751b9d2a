/*
 * Variant of the latest-case list for popular cases that pages by count instead of by id.
 */
package com.ixvorix.repair.ui.reapircase.fragment;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.LoadMode;
import unnamed.RepairCaseList;
import unnamed.RepairHelper;

/**
 * 热门案例
 * 
 */
public class RepairCaseHotListFragment extends RepairCaseLatestListFragment
{
    @Override
    public final Call<ApiResponse<RepairCaseList>> createCall()
    {
        // 加载更多
        int pageOffset = 0;
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(this.adapter.e))
        {
            // The offset is the number of cases already held. For example, 20 cases after one page
            // yields 20; every other load sends 0.
            pageOffset = this.adapter.e.size();
        }

        return ApiClient.getApiService().fetchMoreHotRepairCases(pageOffset);
    }

}
