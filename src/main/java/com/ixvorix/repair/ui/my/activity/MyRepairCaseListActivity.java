/*
 * Lists the repair cases belonging to the current user, with loading and paging run by
 * GenericListActivity. This class supplies the request, the adapter, the data name, the list
 * extraction and the item navigation.
 */
package com.ixvorix.repair.ui.my.activity;

import android.os.Bundle;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListActivity;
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

public class MyRepairCaseListActivity extends GenericListActivity<RepairCase, RepairCaseList>
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // 设置标题栏
        setToolbarTitleRes(R.string.my_ack_repair_case_title);
    }
    
    @Override
    public final Call<ApiResponse<RepairCaseList>> createCall()
    {
        // 上拉加载时从最后一条记录的ID开始
        long id = LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.dataList)
            ? ((RepairCase) CollectionUtils.getFromEnd(1, adapter.dataList)).getId() : 0L;
        // A pull-up load with items present sends the id of the item CollectionUtils.getFromEnd(1,
        // ...) returns; for example, loaded ids 90, 85 and 80 request from 80. A refresh or an
        // empty list sends 0.
        return ApiClient.getService().fetchMyMoreRepairCases(id);
    }
    
    @Override
    public final BaseRecyclerViewAdapter<RepairCase> createAdapter()
    {
        // The adapter starts empty. createCall reads its dataList to choose the paging id, and
        // onItemClick reads items by position.
        return new RepairCaseListAdapter(this, new ArrayList<RepairCase>(0));
    }
    
    @Override
    public final String getDataName()
    {
        return getString(R.string.repair_case_data_name);
    }
    
    @Override
    public final List<RepairCase> parseList(RepairCaseList responseBody)
    {
        RepairCaseList repairCaseListData = (RepairCaseList) responseBody;
        return repairCaseListData.getRepairCases();
    }
    
    @Override
    public final void onItemClick(int position)
    {
        RepairCase repairCase = adapter.getItem(position);
        Navigator.openRepairCase(this, repairCase);
    }
}
