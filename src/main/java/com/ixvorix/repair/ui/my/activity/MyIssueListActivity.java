/*
 * Lists the issues belonging to the current user, with loading and paging run by
 * GenericListActivity. This class supplies the request, the adapter, the data name, the list
 * extraction and the item navigation.
 */
package com.ixvorix.repair.ui.my.activity;

import android.os.Bundle;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListActivity;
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

public class MyIssueListActivity extends GenericListActivity<Issue, IssueListData>
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // 设置标题栏
        setToolbarTitleRes(R.string.my_ack_issue_title);
    }
    
    @Override
    public final Call<ApiResponse<IssueListData>> createCall()
    {
        // 上拉加载时从最后一条记录的ID开始
        long id = LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.dataList)
            ? ((Issue) CollectionUtils.getFromEnd(1, adapter.dataList)).getId() : 0L;
        // On a pull-up load with items present, the id sent is that of the item
        // CollectionUtils.getFromEnd(1, ...) returns; a refresh or an empty list sends 0. For
        // example, with loaded ids 50, 48 and 47, a pull-up requests from 47.
        return ApiClient.getService().fetchMyMoreIssues(id);
    }
    
    @Override
    public final BaseRecyclerViewAdapter<Issue> createAdapter()
    {
        // The adapter starts empty; createCall reads its dataList to pick the paging id.
        return new IssueListAdapter(this, new ArrayList<Issue>(0));
    }
    
    @Override
    public final String getDataName()
    {
        return getString(R.string.issue_data_name);
    }
    
    @Override
    public final List<Issue> parseList(IssueListData responseBody)
    {
        IssueListData issueListData = (IssueListData) responseBody;
        return issueListData.getIssues();
    }
    
    @Override
    public final void onItemClick(int position)
    {
        Issue issue = adapter.getItem(position);
        Navigator.openIssue(this, issue);
    }
}
