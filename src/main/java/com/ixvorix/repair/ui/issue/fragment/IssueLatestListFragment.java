/*
 * Fills the generic list screen with issues. createAdapter supplies an empty IssueListAdapter, and
 * createCall requests issues after lastIssueId(). parseList takes the issue list from the
 * response, and a tap opens that issue's detail page. Subclasses replace only createCall and reuse
 * lastIssueId for paging.
 */
package com.ixvorix.repair.ui.issue.fragment;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.issue.adapter.IssueListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Issue;
import unnamed.IssueListData;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.RepairHelper;

/**
 * 最新提问
 *
 */
public class IssueLatestListFragment extends GenericListFragment<Issue, IssueListData>
{
    @Override
    public final void onItemClick(int position)
    {
        Issue issue = this.adapter.getItem(position);
        Navigator.openIssueDetail(getActivity(), issue);
    }

    @Override
    public final BaseRecyclerViewAdapter<Issue> createAdapter()
    {
        return new IssueListAdapter(getContext(), new ArrayList<Issue>(0));
    }

    /**
     * 加载更多时从列表最后一个问题之后取
     */
    public final long lastIssueId()
    {
        // Returns 0 unless this is a pull-up load and adapter.e is non-empty; in that case it
        // returns the id of the last element of adapter.e, which is the cursor for the next page.
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(this.adapter.e))
        {
            Issue lastIssue = this.adapter.e.get(this.adapter.e.size() - 1);
            return lastIssue.getId();
        }
        return 0;
    }

    @Override
    public Call<ApiResponse<IssueListData>> createCall()
    {
        return ApiClient.getApiService().fetchMoreLatestIssues(lastIssueId());
    }

    @Override
    public final String getDataName()
    {
        return "暂无问题";
    }

    @Override
    public final List<Issue> parseList(IssueListData data)
    {
        return data.getIssues();
    }
}
