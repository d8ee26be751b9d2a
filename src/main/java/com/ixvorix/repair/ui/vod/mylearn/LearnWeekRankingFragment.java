/*
 * Weekly ranking list built on GenericListFragment. This class supplies the adapter, the divider,
 * the request, the empty-data text and the mapping from a page to its list, while the base class
 * drives loading and paging. The month and year rankings subclass it and override only createCall,
 * the one hook here that is not final. Tapping a row opens that user's page.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.vod.adapter.LearnRankingAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.LearnRankingPage;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.RankingItem;
import unnamed.RankingRequest;
import unnamed.RankingType;
import unnamed.RepairHelper;

/**
 * 大师周排行榜
 */
public class LearnWeekRankingFragment extends GenericListFragment<RankingItem, LearnRankingPage> {
    @Override
    public final BaseRecyclerViewAdapter<RankingItem> createAdapter() {
        // Each row uses the vod_ranking_item layout, and the adapter starts with an empty list.
        return new LearnRankingAdapter(R.layout.vod_ranking_item, getContext(), new ArrayList<>(0));
    }

    @Override
    public final void onItemClick(int position) {
        // The position indexes the adapter's items, and the userId of that row decides which user
        // page opens.
        RankingItem item = adapter.getItem(position);
        Navigator.navigateUserActivity(getContext(), item.getUserId());
    }

    @Override
    public final RecyclerView.ItemDecoration createItemDecoration() {
        // Vertical divider between rows, drawn with the shape_ranking_divider drawable.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getDrawable(R.drawable.shape_ranking_divider));
        return decoration;
    }

    /**
     * Left non-final so that the month and year subclasses can change the ranking type. On a
     * pull-up the offset counts the rows already loaded, so 40 shown rows request from offset 40.
     * A first load, a refresh or an empty list send 0.
     */
    @Override
    public Call<ApiResponse<LearnRankingPage>> createCall() {
        int offset = 0;
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items)) {
            List<RankingItem> rankings = adapter.items;
            offset = rankings.size();
        }

        RankingRequest request = new RankingRequest();
        request.setOffset(offset);
        request.setRankingType(RankingType.WEEK.getValue());

        return ApiClient.getService().fetchMoreLearnRanking(request);
    }

    @Override
    public final String getDataName() {
        // Data name handed to the base class; the text reads "no ranking data yet".
        return "暂无排行数据";
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the simple list layout, then binds the base class's refreshLayout and
        // recyclerView through initViews before the view is returned.
        View view = inflater.inflate(R.layout.vod_simple_list, container, false);

        initViews(view);
        return view;
    }

    @Override
    public final void initViews(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public final List<RankingItem> parseList(LearnRankingPage data) {
        // Maps a response page to the list of rankings the base list displays.
        return data.getRankings();
    }
}
