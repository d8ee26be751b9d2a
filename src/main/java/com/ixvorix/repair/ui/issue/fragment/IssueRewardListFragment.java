/*
 * Reuses the latest-issues list, with its adapter, clicks and paging cursor, but requests reward
 * issues after lastIssueId().
 */
package com.ixvorix.repair.ui.issue.fragment;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.IssueListData;

/**
 * 有悬赏的问题
 *
 */
public class IssueRewardListFragment extends IssueLatestListFragment
{
    @Override
    public final Call<ApiResponse<IssueListData>> createCall()
    {
        return ApiClient.getApiService().fetchMoreRewardIssues(lastIssueId());
    }
}
