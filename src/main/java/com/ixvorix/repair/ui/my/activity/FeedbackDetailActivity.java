/*
 * Shows one feedback entry with its content, creation time, reply and handling time, fetched by
 * the id of the Feedback object passed in the intent under the key "feedback". The content layout
 * is wrapped by a status manager that switches between loading, content and error views, and
 * loadDetail drives those switches around one asynchronous request. A retry listener built with
 * this activity is attached to the status holder.
 */
package com.ixvorix.repair.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CommentRetryListener;
import unnamed.DateUtils;
import unnamed.Feedback;
import unnamed.FeedbackDetail;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;

public class FeedbackDetailActivity extends ToolbarActivity
{
    public static final int DEFAULT_STATUS = 0;
    public Feedback feedback;
    public LinearLayout contentLayout;
    public StatusLayoutManager.LoadService statusHolder;
    public AppCompatTextView contentText;
    public AppCompatTextView createTimeText;
    public AppCompatTextView remarkText;
    public AppCompatTextView operateTimeText;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        Intent intent = getIntent();
        // The extra is required, because loadDetail calls feedback.getId() with no null check.
        feedback = (Feedback) intent.getSerializableExtra("feedback");
        contentLayout = findViewById(R.id.square_content);
        contentText = findViewById(R.id.feedback_detail_content);
        createTimeText = findViewById(R.id.feedback_detail_ctime);
        remarkText = findViewById(R.id.feedback_detail_reply);
        operateTimeText = findViewById(R.id.feedback_detail_utime);
        setupToolbar("反馈详情", null, null);
        // 错误页面
        statusHolder = StatusLayoutManager.getInstance().wrapView(contentLayout);
        statusHolder.retryAction = new CommentRetryListener(13, this);
        loadDetail();
    }
    public final void loadDetail()
    {
        // The content stays hidden until a good response fills it, so its empty fields are not
        // shown behind the loading view.
        contentLayout.setVisibility(View.GONE);
        // status 1: loading, 2: content, 3: error
        statusHolder.switchStatus(1);
        Call<ApiResponse<FeedbackDetail>> call = ApiClient.getInstance().fetchFeedbackDetail(feedback.getId());
        call.enqueue(new Callback<ApiResponse<FeedbackDetail>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<FeedbackDetail>> call, Response<ApiResponse<FeedbackDetail>> response)
            {
                // A successful HTTP response whose body is okey fills every field, formats both
                // times as yyyy-MM-dd HH:mm, and only then reveals the content.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    FeedbackDetail detail = response.body().getData();
                    contentText.setText(detail.getContent());
                    createTimeText.setText(DateUtils.format(detail.getCtime(), "yyyy-MM-dd HH:mm"));
                    remarkText.setText(detail.getRemark());
                    operateTimeText.setText(DateUtils.format(detail.getOperateTime(), "yyyy-MM-dd HH:mm"));
                    contentLayout.setVisibility(View.VISIBLE);
                    statusHolder.switchStatus(2);
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // The server's error text is stored in the holder's tag before the switch to
                    // the error view.
                    statusHolder.tag = response.body().getError();
                    statusHolder.switchStatus(3);
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, FeedbackDetailActivity.this, true);
                }
                else
                {
                    statusHolder.switchStatus(3);
                }
            }
            @Override
            public void onFailure(Call<ApiResponse<FeedbackDetail>> call, Throwable t)
            {
                // Network and conversion failures are logged and then shown as the error view.
                Log.e("Repair", "Fetch feedback detail failed.", t);
                statusHolder.switchStatus(3);
            }
        });
    }
}
