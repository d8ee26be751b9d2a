/*
 * Shows the master ranking in the generic list screen. Each row is built by MasterAdapter with
 * item_issue_master, and a tap opens that user's home page. Paging uses a count offset rather than
 * an id cursor.
 */
package com.ixvorix.repair.ui.issue.fragment;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.issue.adapter.MasterAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.RepairHelper;
import unnamed.UserInfo;
import unnamed.UserList;

/**
 * 大师榜
 *
 */
public class MasterRankingListFragment extends GenericListFragment<UserInfo, UserList>
{
    @Override
    public final void onItemClick(int position)
    {
        UserInfo master = this.adapter.getItem(position);
        Navigator.openUserHome(getActivity(), master.getId());
    }

    @Override
    public final BaseRecyclerViewAdapter<UserInfo> createAdapter()
    {
        return new MasterAdapter(R.layout.item_issue_master, getContext(), new ArrayList<UserInfo>(0));
    }

    @Override
    public final Call<ApiResponse<UserList>> createCall()
    {
        // 加载更多时从已有名次之后取
        int offset = 0;
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(this.adapter.e))
        {
            // The offset equals the size of adapter.e, so 20 items already loaded means the next
            // request passes 20; a refresh passes 0.
            offset = this.adapter.e.size();
        }
        return ApiClient.getApiService().fetchMoreRankingMasters(offset);
    }

    @Override
    public final String getDataName()
    {
        return "暂无大师";
    }

    @Override
    public final List<UserInfo> parseList(UserList data)
    {
        return data.getUserInfos();
    }
}
