/*
 * Shows the user's activated friends as a paged list on top of GenericListFragment, supplying the
 * adapter, divider, request, empty-state text, row parsing and click handling that the base class
 * calls. createCall asks fetchUserMoreFriends for the active set, and when loading more it passes
 * the tid of an already loaded FriendInfo as the paging cursor. After a first load inside
 * MyFriendActivity, onDataLoaded also rewrites that activity's two tab titles with the active and
 * inactive totals from the response, so both tab labels come from this fragment's data.
 */
package com.ixvorix.repair.ui.my.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommonFragmentPagerAdapter;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.my.activity.MyFriendActivity;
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
public class MyFriendActivatedFragment extends GenericListFragment {

    @Override
    public final BaseRecyclerViewAdapter<FriendInfo> createAdapter() {
        return new MyFriendListAdapter(getContext(), new ArrayList<>(0));
    }

    @Override
    public final RecyclerView.ItemDecoration createItemDecoration() {
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's list divider line shape.
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.background_shape_list_divider_line));

        return dividerItemDecoration;
    }

    @Override
    public final Call<ApiResponse<FriendList>> createCall() {
        // The cursor stays 0 in any mode other than PullUpToLoad, or when the adapter collection
        // is empty. Otherwise it is the tid of the FriendInfo that getFromEnd returns for index 1.
        // For example, a tid of 4821 is sent to the server as 4821.
        long lastRelationshipTid = 0;
        if (LoadMode.PullUpToLoad.equals(this.loadType) && !RepairHelper.isEmptyCollection(adapter.e)) {
            final int lastIndex = 1;
            final FriendInfo lastFriend = (FriendInfo) CollectionUtils.getFromEnd(lastIndex, adapter.e);

            lastRelationshipTid = lastFriend.getTid();
        }

        // true selects the activated friends; MyFriendInactivatedFragment sends false to the same
        // endpoint.
        boolean active = true;

        return ApiClient.getService().fetchUserMoreFriends(lastRelationshipTid, active);
    }

    @Override
    public final String getDataName() {
        return "你还没有邀请好友";
    }

    @Override
    public final List parseList(Object data) {
        return ((FriendList) data).getFriends();
    }

    @Override
    public final void onItemClick(int position) {
        // The row is cast to FriendInfo, but only its BasicUserInfo id is needed to open that
        // user's home page.
        BasicUserInfo friend = (FriendInfo) adapter.getItem(position);
        Navigator.openUserHome(getContext(), friend.getId());
    }

    @Override
    public final void onDataLoaded(Object data) {
        super.onDataLoaded(data);

        // Tab titles are refreshed only on FirstToLoad and not when later pages are appended, and
        // only when the host is a MyFriendActivity.
        if (LoadMode.FirstToLoad.equals(this.loadType)) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MyFriendActivity) {
                FriendList list = (FriendList) data;

                long activeTotal = list.getActiveTotalNum();
                long inactiveTotal = list.getInactiveTotalNum();

                MyFriendActivity myFriendActivity = (MyFriendActivity) activity;
                // Example: activeTotal 3 and inactiveTotal 5 give the titles 已激活(3) and 未激活(5).
                // The same list is stored on both the activity and its pager adapter, and
                // notifyDataSetChanged makes the pager pick up the new titles.
                ArrayList<String> titles = new ArrayList<String>(2);
                titles.add("已激活" + "(" + activeTotal + ")");
                titles.add("未激活" + "(" + inactiveTotal + ")");
                myFriendActivity.tabTitles = titles;

                CommonFragmentPagerAdapter pagerAdapter = (CommonFragmentPagerAdapter) myFriendActivity.pagerAdapter;
                pagerAdapter.titles = titles;
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
