/*
 * Shows a paged list of the users who follow the user whose id arrives in the launching intent.
 * The methods here are the hooks of the generic list base. createAdapter and createItemDecoration
 * build the list, createCall builds each page request from userId and a paging cursor, parseList
 * takes the rows out of a response, and onItemClick opens the tapped user's profile.
 */
package com.ixvorix.repair.ui.user.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.DividerItemDecoration;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.user.adapter.UserFollowerListAdapter;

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

public class UserFollowerListActivity extends GenericListActivity<UserInfo, UserList>
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * Id of the user whose followers are listed. It is 0 when the intent lacks the extra, and that
     * 0 is sent to the server as is.
     */
    public long userId;

    @Override
    public String getDataName()
    {
        return getString(R.string.activity_user_follower_no_data);
    }

    @Override
    public BaseRecyclerViewAdapter<UserInfo> createAdapter()
    {
        // The adapter starts with an empty list and gets its back-reference to this activity right
        // after construction.
        UserFollowerListAdapter followerAdapter = new UserFollowerListAdapter(R.layout.item_user_follower_list, this, new ArrayList<>(0));
        followerAdapter.activity = this;

        return followerAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration()
    {
        return new DividerItemDecoration(this);
    }

    @Override
    public Call<ApiResponse<UserList>> createCall()
    {
        // Cursor 0 is used for a refresh and for a pull-up on an empty list. For example, a
        // pull-up over rows ending with extendId 45 requests the page after 45.
        long extendId = 0;

        // When loading more, continue after the last loaded item
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.items))
        {
            UserInfo last = (UserInfo) CollectionUtils.getFromEnd(1, adapter.items);
            extendId = last.getExtendId();
        }

        return ApiClient.getInstance().fetchUserMoreFollowers(this.userId, extendId);
    }

    @Override
    public List<UserInfo> parseList(UserList data)
    {
        UserList userList = (UserList) data;

        return userList.getUserInfos();
    }

    @Override
    public void onItemClick(int position)
    {
        // The tapped row's own id, not its extendId, picks the profile to open.
        UserInfo userInfo = adapter.getItem(position);
        Navigator.openUser(this, userInfo.getId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // userId is read before super.onCreate, so it is already set for any base-class code that
        // runs inside that call.
        this.userId = getIntent().getLongExtra("userId", 0);

        super.onCreate(savedInstanceState);
        setupToolbar("\u7c89\u4e1d", null, null);
    }
}
