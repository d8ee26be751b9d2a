/*
 * Lists the users the signed-in user follows, paging by the extendId of the last loaded row.
 * Tapping a row opens that user's profile. The fragment builds MyFollowingListAdapter with
 * my_following_item and a reference back to itself, and supplies a divider decoration, the
 * empty-list message and the parsing of UserList payloads.
 */
package com.ixvorix.repair.ui.my.fragment;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.my.adapter.MyFollowingListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.RepairHelper;
import unnamed.UserInfo;
import unnamed.UserList;
import unnamed.UserSession;

public class MyFollowingListFragment extends GenericListFragment
{

    @Override
    public void onItemClick(int position)
    {
        UserInfo user = (UserInfo) adapter.getItem(position);
        // The profile is opened by user id, while paging relies on extendId.
        Navigator.openUserProfile(getContext(), user.getId());
    }

    @Override
    public BaseRecyclerViewAdapter<UserInfo> createAdapter()
    {
        ArrayList<UserInfo> list = new ArrayList<>(0);

        MyFollowingListAdapter adapter = new MyFollowingListAdapter(
                R.layout.my_following_item, getContext(), list);
        // Assigned after construction because the adapter's constructor does not take the
        // fragment.
        adapter.fragment = this;

        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration()
    {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(),
                RecyclerView.VERTICAL);
        // Each row gets the divider_item drawable as a vertical separator.
        decoration.setDrawable(getContext().getDrawable(R.drawable.divider_item));

        return decoration;
    }

    @Override
    public Call<ApiResponse<UserList>> createCall()
    {
        long offsetId = 0;
        // A pull-up with rows present sends the last row's extendId. For example, extendId 15
        // gives offset 15. A refresh or an empty list sends 0.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.data))
        {
            UserInfo item = (UserInfo) CollectionUtils.getFromEnd(1, adapter.data);
            offsetId = item.getExtendId();
        }

        // The id is read from UserSession on each request instead of being cached in the fragment.
        long userId = UserSession.getUser().getId();
        return ApiClient.getService().fetchUserMoreFollowings(userId, offsetId);
    }

    @Override
    public String getDataName()
    {
        return getString(R.string.you_have_not_follow);
    }

    @Override
    public List<UserInfo> parseList(Object data)
    {
        // The cast assumes the payload is a UserList, matching createCall's response type.
        UserList list = (UserList) data;
        return list.getUserInfos();
    }

}
