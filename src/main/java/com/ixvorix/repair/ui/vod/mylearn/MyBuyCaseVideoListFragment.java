/*
 * Lists the case videos the user bought and pages through them by cursor. GenericListFragment
 * drives the loading and calls createCall, which sends an already loaded item's extend id as
 * offsetId. createCall and getDataName are left non-final so that MyCollCaseVideoListFragment can
 * reuse this list and swap only the request and the empty-data text. Tapping a row opens
 * CaseVideoDetailActivity for that video.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.vod.adapter.CaseVideoAdapter;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CaseVideoItem;
import unnamed.CaseVideoPage;
import unnamed.CaseVideoPageRequest;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.RepairHelper;

/**
 * 我购买的案例
 */
public class MyBuyCaseVideoListFragment extends GenericListFragment<CaseVideoItem, CaseVideoPage> {
    @Override
    public final BaseRecyclerViewAdapter<CaseVideoItem> createAdapter() {
        return new CaseVideoAdapter(activity, new ArrayList<>(0));
    }

    @Override
    public final void onItemClick(int position) {
        // The whole video object is handed to the detail screen, not just an id.
        CaseVideoItem video = adapter.getItem(position);
        CaseVideoDetailActivity.launch(activity, video);
    }

    @Override
    public final boolean isNestedScrollEnabled() {
        // Reports to the base list that nested scrolling is enabled.
        return true;
    }

    @Override
    public Call<ApiResponse<CaseVideoPage>> createCall() {
        // On a pull-up the cursor is the extend id of the item that getFromEnd(1, ...) returns
        // from the end of the loaded list, rather than a count of rows. A first load, a refresh or
        // an empty list send 0.
        int offset = 0;
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items)) {
            offset = ((CaseVideoItem) CollectionUtils.getFromEnd(1, adapter.items)).getExtendId();
        }

        CaseVideoPageRequest request = new CaseVideoPageRequest();
        request.setOffsetId(offset);

        return ApiClient.getService().fetchMoreBuyCaseVideos(request);
    }

    @Override
    public final RecyclerView.ItemDecoration createItemDecoration() {
        // This list supplies no item decoration.
        return null;
    }

    @Override
    public String getDataName() {
        return "暂无购买的案例";
    }

    @Override
    public final List<CaseVideoItem> parseList(CaseVideoPage data) {
        return data.getCaseVideos();
    }
}
