/*
 * Monthly ranking list. It inherits everything from LearnWeekRankingFragment and overrides only
 * the request, which asks for RankingType.MONTH.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.LearnRankingPage;
import unnamed.LoadMode;
import unnamed.RankingItem;
import unnamed.RankingRequest;
import unnamed.RankingType;
import unnamed.RepairHelper;

/**
 * 大师月排行榜
 */
public class LearnMonthRankingFragment extends LearnWeekRankingFragment {
    @Override
    public final Call<ApiResponse<LearnRankingPage>> createCall() {
        // On a pull-up the offset is the number of rankings already loaded, so 20 shown rows give
        // an offset of 20. A first load, a refresh or an empty list start at 0.
        int offset = 0;
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items)) {
            List<RankingItem> rankings = adapter.items;
            offset = rankings.size();
        }

        RankingRequest request = new RankingRequest();
        request.setOffset(offset);
        request.setRankingType(RankingType.MONTH.getValue());

        return ApiClient.getService().fetchMoreLearnRanking(request);
    }
}
