/*
 * Shows the user's collected questions as a paged list through GenericListFragment. It pairs
 * IssueListAdapter rows with a fetchMyMoreIssueCollections request, and a tap opens the chosen
 * Issue.
 */
package com.ixvorix.repair.ui.my.fragment;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.issue.adapter.IssueListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.Issue;
import unnamed.IssueListData;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.RepairHelper;

/**
 * 我的问答收藏
 */
public class MyIssueCollectionFragment extends GenericListFragment {

    @Override
    public final BaseRecyclerViewAdapter<Issue> createAdapter() {
        return new IssueListAdapter(getContext(), new ArrayList<>(0));
    }

    @Override
    public final Call<ApiResponse<IssueListData>> createCall() {
        // The cursor is 0 except in PullUpToLoad with a non-empty adapter collection. Then it is
        // the extendId of the Issue from getFromEnd with index 1; for example, 907 is sent as 907.
        long lastExtendId = 0;
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(adapter.e)) {
            final int lastIndex = 1;
            final Issue lastIssue = (Issue) CollectionUtils.getFromEnd(lastIndex, adapter.e);

            lastExtendId = lastIssue.getExtendId();
        }
        return ApiClient.getService().fetchMyMoreIssueCollections(lastExtendId);
    }

    @Override
    public final String getDataName() {
        // Empty-state text: no collected questions yet.
        return "暂无收藏的问答";
    }

    @Override
    public final List parseList(Object data) {
        // The response must be an IssueListData, and its issues become the rows.
        return ((IssueListData) data).getIssues();
    }

    @Override
    public final void onItemClick(int position) {
        Issue issue = (Issue) adapter.getItem(position);
        // Passes the whole Issue, not just an id, along with the hosting activity.
        Navigator.openIssue(getActivity(), issue);
    }
}
