/*
 * Collected case videos. This class reuses the purchased case-video list and replaces only the
 * request, which goes to fetchMoreCollectionCaseVideos, and the empty-data text.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CaseVideoItem;
import unnamed.CaseVideoPage;
import unnamed.CollectionCaseVideoRequest;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.RepairHelper;

/**
 * 我收藏的案例
 */
public class MyCollCaseVideoListFragment extends MyBuyCaseVideoListFragment {

    @Override
    public final Call<ApiResponse<CaseVideoPage>> createCall() {
        int offset = 0;
        // Same cursor rule as the purchased list: a pull-up sends the extend id of the item that
        // getFromEnd(1, ...) returns, and otherwise 0.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items)) {
            offset = ((CaseVideoItem) CollectionUtils.getFromEnd(1, adapter.items)).getExtendId();
        }

        CollectionCaseVideoRequest request = new CollectionCaseVideoRequest();
        request.setOffsetId(offset);

        return ApiClient.getService().fetchMoreCollectionCaseVideos(request);
    }

    @Override
    public final String getDataName() {
        return "暂无收藏的案例";
    }
}
