/*
 * Shows the user's collected repair cases as a paged list through GenericListFragment. It pairs
 * RepairCaseListAdapter rows with fetchMyMoreRepairCaseCollections and opens a tapped case through
 * Navigator.
 */
package com.ixvorix.repair.ui.my.fragment;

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
 * 我的案例收藏Fragment
 */
public class MyRepairCaseCollectionFragment extends GenericListFragment {

    @Override
    public final BaseRecyclerViewAdapter<RepairCase> createAdapter() {
        return new RepairCaseListAdapter(getContext(), new ArrayList<>(0));
    }

    @Override
    public final Call<ApiResponse<RepairCaseList>> createCall() {
        // Paging uses extendId: it is 0 in any other load mode or with an empty adapter
        // collection. In PullUpToLoad it is the extendId of the RepairCase from getFromEnd with
        // index 1; for example, 315 is sent as 315.
        long lastExtendId = 0;
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(adapter.e)) {
            final int lastIndex = 1;
            final RepairCase lastRepairCase = (RepairCase) CollectionUtils.getFromEnd(lastIndex, adapter.e);

            lastExtendId = lastRepairCase.getExtendId();
        }
        return ApiClient.getService().fetchMyMoreRepairCaseCollections(lastExtendId);
    }

    @Override
    public final String getDataName() {
        // Empty-state text: no collected cases yet.
        return "暂无收藏案例";
    }

    @Override
    public final List parseList(Object data) {
        // data must be a RepairCaseList, since any other type fails this cast.
        return ((RepairCaseList) data).getRepairCases();
    }

    @Override
    public final void onItemClick(int position) {
        RepairCase repairCase = (RepairCase) adapter.getItem(position);
        // Passes the whole RepairCase, together with the hosting activity, to the navigator.
        Navigator.openRepairCase(getActivity(), repairCase);
    }
}
