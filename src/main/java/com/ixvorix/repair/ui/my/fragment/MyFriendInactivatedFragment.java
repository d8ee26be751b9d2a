/*
 * Shows the user's friends that are not yet activated as a paged list driven by
 * GenericListFragment. It matches the activated-friends fragment except that its request passes
 * false for the active flag. It also does not override onDataLoaded, so the tab totals are written
 * only by the activated fragment.
 */
package com.ixvorix.repair.ui.my.fragment;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.my.adapter.MyFriendListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.FriendInfo;
import unnamed.FriendList;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.RepairHelper;
import unnamed.BasicUserInfo;

/**
 * 我的好友Fragment
 */
public class MyFriendInactivatedFragment extends GenericListFragment {

    @Override
    public final BaseRecyclerViewAdapter<FriendInfo> createAdapter() {
        return new MyFriendListAdapter(getContext(), new ArrayList<>(0));
    }

    @Override
    public final RecyclerView.ItemDecoration createItemDecoration() {
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Uses the app's divider line shape instead of the default vertical divider.
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.background_shape_list_divider_line));

        return dividerItemDecoration;
    }

    @Override
    public final Call<ApiResponse<FriendList>> createCall() {
        // Paging cursor: it stays 0 unless the mode is PullUpToLoad and the adapter collection is
        // non-empty. In that case it is the tid of the FriendInfo from getFromEnd with index 1.
        long lastRelationshipTid = 0;
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(adapter.e)) {
            final int lastIndex = 1;
            final FriendInfo lastFriend = (FriendInfo) CollectionUtils.getFromEnd(lastIndex, adapter.e);

            lastRelationshipTid = lastFriend.getTid();
        }

        // false requests the inactivated set from the friends endpoint shared with the activated
        // tab.
        boolean active = false;

        return ApiClient.getService().fetchUserMoreFriends(lastRelationshipTid, active);
    }

    @Override
    public final String getDataName() {
        // Empty-state text, meaning no invited friends yet, identical to the activated tab's.
        return "你还没有邀请好友";
    }

    @Override
    public final List parseList(Object data) {
        return ((FriendList) data).getFriends();
    }

    @Override
    public final void onItemClick(int position) {
        // Opens the home page of the tapped friend by its user id.
        BasicUserInfo friend = (FriendInfo) adapter.getItem(position);
        Navigator.openUserHome(getContext(), friend.getId());
    }

}
