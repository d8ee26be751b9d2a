/*
 * Lists the questions posted by one user, paged by issue id, and opens an issue when its row is
 * tapped. The user id comes from the fragment's arguments. Each request sends it together with a
 * cursor taken from the last loaded issue, or 0 to start over.
 */
package com.ixvorix.repair.ui.user.fragment;

import android.os.Bundle;
import android.view.View;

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

public class UserIssueListFragment extends GenericListFragment<Issue, IssueListData>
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
        return "\u6682\u65e0\u95ee\u7b54";
    }

    @Override
    public BaseRecyclerViewAdapter<Issue> createAdapter()
    {
        return new IssueListAdapter(getContext(), new ArrayList<>(0));
    }

    @Override
    public Call<ApiResponse<IssueListData>> createCall()
    {
        // Here the cursor is the issue's own id. For example, a pull-up over a list ending in the
        // issue with id 90 sends 90, and a refresh sends 0.
        long extendId = 0;

        // When loading more, continue after the last loaded item
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items))
        {
            Issue last = (Issue) CollectionUtils.getFromEnd(1, adapter.items);
            extendId = last.getId();
        }

        return ApiClient.getInstance().fetchUserMoreIssues(this.userId, extendId);
    }

    @Override
    public List<Issue> parseList(IssueListData data)
    {
        IssueListData testListData = (IssueListData) data;

        return testListData.getIssues();
    }

    @Override
    public void onItemClick(int position)
    {
        // The whole Issue object, not just its id, is handed to Navigator.openIssue.
        Issue issue = (Issue) adapter.getItem(position);

        Navigator.openIssue(getActivity(), issue);
    }
}
