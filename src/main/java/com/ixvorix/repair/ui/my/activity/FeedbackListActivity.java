package com.ixvorix.repair.ui.my.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.my.adapter.FeedbackAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.Feedback;
import unnamed.FeedbackPage;
import unnamed.LoadMode;
import unnamed.NoticeBadgeState;
import unnamed.NoticeStatus;
import unnamed.NotificationConfig;
import unnamed.RepairHelper;
import unnamed.ResultCallback;
import unnamed.UserSession;

public class FeedbackListActivity extends GenericListActivity<Feedback, FeedbackPage>
{
    @Override
    public final String getDataName()
    {
        return "你还没有提交过反馈";
    }
    @Override
    public final List<Feedback> parseList(FeedbackPage data)
    {
        return data.getFeedbacks();
    }
    @Override
    public final void onDataLoaded(FeedbackPage data)
    {
        super.onDataLoaded(data);
        NoticeBadgeState badge = data.getNotification();
        if (badge == null)
        {
            ResultCallback channel = NotificationConfig.feedbackChannel;
        }
        else
        {
            NotificationConfig.feedbackChannel.updateBadge(badge.getFeedbackBadge());
        }
    }
    @Override
    public final void onItemClick(int position)
    {
        Feedback feedback = adapter.getItem(position);
        if (feedback.isReplied())
        {
            feedback.setReaded(true);
        }
        Intent intent = new Intent(this, FeedbackDetailActivity.class);
        intent.putExtra("feedback", feedback);
        startActivityForResult(intent, 33431);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 33430)
        {
            if (resultCode == RESULT_OK)
            {
                reload();
            }
        }
        else if (requestCode == 33431)
        {
            adapter.notifyDataSetChanged();
            ResultCallback channel = NotificationConfig.feedbackChannel;
            if (((NoticeStatus) channel.target).getCount() != 0)
            {
                ((NoticeStatus) channel.target).setCount(((NoticeStatus) channel.target).getCount() - 1);
                ((NoticeStatus) channel.target).setUpdateTime(((NoticeStatus) channel.target).getUpdateTime() + 1000);
                if (((NoticeStatus) channel.target).getCount() == 0)
                {
                    ((NoticeStatus) channel.target).setReaded(true);
                }
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupToolbar("反馈与建议", "+新增", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!UserSession.isLoggedIn())
                {
                    AccountLoginActivity.launchForResult(FeedbackListActivity.this, false);
                }
                else
                {
                    Intent intent = new Intent(FeedbackListActivity.this, FeedbackNewActivity.class);
                    startActivityForResult(intent, 33430);
                }
            }
        });
    }
    @Override
    public final BaseRecyclerViewAdapter<Feedback> createAdapter()
    {
        return new FeedbackAdapter(R.layout.recycler_item_feedback, this, new ArrayList<>(0));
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
    public final Call<ApiResponse<FeedbackPage>> createCall()
    {
        long last = 0;
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.dataList))
        {
            Feedback lastFeedback = (Feedback) CollectionUtils.getFromEnd(1, adapter.dataList);
            last = lastFeedback.getId();
        }
        return ApiClient.getInstance().fetchMoreFeedbacks(last);
    }
}
