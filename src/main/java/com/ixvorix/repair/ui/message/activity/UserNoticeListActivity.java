/*
 * Pages through the user's personal notices in a divider-separated list built on
 * GenericListActivity, which drives loading and calls the hooks here. Each request asks the server
 * for notices from a cursor id, and each loaded page marks the shared user notification channel as
 * read so the message center badge clears.
 */
package com.ixvorix.repair.ui.message.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.message.adapter.UserNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.LoadMode;
import unnamed.NoticePage;
import unnamed.NoticeStatus;
import unnamed.NotificationConfig;
import unnamed.Notice;
import unnamed.RepairHelper;
import unnamed.ResultCallback;

public class UserNoticeListActivity extends GenericListActivity<Notice, NoticePage>
{
    @Override
    public final String getDataName()
    {
        return "你还没有个人消息";
    }
    @Override
    public final List<Notice> parseList(NoticePage data)
    {
        return data.getNotices();
    }
    @Override
    public final void onDataLoaded(NoticePage data)
    {
        // This runs before the base class handles the page. The status is only touched while it is
        // unread, so later loads leave its update time alone; the update time moves forward by
        // 1000 from its current value, so 5000 becomes 6000.
        ResultCallback channel = NotificationConfig.userNotificationChannel;
        if (!((NoticeStatus) channel.target).isReaded())
        {
            ((NoticeStatus) channel.target).setReaded(true);
            ((NoticeStatus) channel.target).setCount(0);
            ((NoticeStatus) channel.target).setUpdateTime(((NoticeStatus) channel.target).getUpdateTime() + 1000);
        }
        super.onDataLoaded(data);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupToolbar("个人消息", null, null);
    }
    @Override
    public final BaseRecyclerViewAdapter<Notice> createAdapter()
    {
        return new UserNoticeAdapter(R.layout.recycler_item_notice, this, new ArrayList<>(0));
    }
    @Override
    public final RecyclerView.ItemDecoration createItemDecoration()
    {
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getDrawable(R.drawable.recycler_divider);
        divider.setDrawable(dividerDrawable);
        return divider;
    }
    @Override
    public final Call<ApiResponse<NoticePage>> createCall()
    {
        // Cursor 0 is sent for first loads and refreshes. Only a pull-up load on a non-empty list
        // sends the id of the notice that CollectionUtils.getFromEnd picks at offset 1, using the
        // loadType and adapter held by the base class.
        long last = 0;
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.dataList))
        {
            Notice config = (Notice) CollectionUtils.getFromEnd(1, adapter.dataList);
            last = config.getId();
        }
        return ApiClient.getInstance().fetchMoreUserNotices(last);
    }
}
