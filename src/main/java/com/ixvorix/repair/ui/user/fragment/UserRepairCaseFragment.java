/*
 * Lists the repair cases of one user, paged by case id, and opens a case when its row is tapped.
 * The user id comes from the fragment's arguments. Each request sends it together with a cursor
 * taken from the last loaded case, or 0 to start over.
 */
package com.ixvorix.repair.ui.user.fragment;

import android.os.Bundle;
import android.view.View;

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

public class UserRepairCaseFragment extends GenericListFragment<RepairCase, RepairCaseList>
{
    /**
     * Read from the arguments in onViewCreated, and 0 if the "userId" key is missing.
     */
    public long userId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Arguments must be set because getArguments() is dereferenced. Reading before
        // super.onViewCreated means userId is set for any base-class setup inside that call.
        this.userId = getArguments().getLong("userId");

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getDataName()
    {
        return "\u6682\u65e0\u7ef4\u4fee\u6848\u4f8b";
    }

    @Override
    public BaseRecyclerViewAdapter<RepairCase> createAdapter()
    {
        return new RepairCaseListAdapter(getContext(), new ArrayList<>(0));
    }

    @Override
    public Call<ApiResponse<RepairCaseList>> createCall()
    {
        // Here the cursor is the case's own id. For example, a pull-up over a list ending in the
        // case with id 312 sends 312, and a refresh or an empty list sends 0.
        long extendId = 0;

        // When loading more, continue after the last loaded item
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items))
        {
            RepairCase last = (RepairCase) CollectionUtils.getFromEnd(1, adapter.items);
            extendId = last.getId();
        }

        return ApiClient.getInstance().fetchUserMoreRepairCases(this.userId, extendId);
    }

    @Override
    public List<RepairCase> parseList(RepairCaseList data)
    {
        RepairCaseList testListData = (RepairCaseList) data;

        return testListData.getRepairCases();
    }

    @Override
    public void onItemClick(int position)
    {
        // The whole RepairCase object, not just its id, is handed to Navigator.openRepairCase.
        RepairCase item = (RepairCase) adapter.getItem(position);

        Navigator.openRepairCase(getActivity(), item);
    }
}
