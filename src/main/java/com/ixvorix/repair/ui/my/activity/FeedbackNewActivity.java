/*
 * Lets the user pick one feedback type and enter a description, then submits both to the server.
 * The four type views act as one single-choice group: each click handler checks its own view,
 * unchecks the other three and records a number in selectedType. onClickSubmit checks the choice
 * and the text locally before sending, shows a progress dialog while the request runs, and
 * finishes with RESULT_OK once the server accepts it.
 */
package com.ixvorix.repair.ui.my.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.BaseResponse;
import unnamed.FeedbackRequest;
import unnamed.RepairHelper;

public class FeedbackNewActivity extends ToolbarActivity
{
    public CheckedTextView funcErrorTypeView;
    public CheckedTextView suggestTypeView;
    public CheckedTextView reportTypeView;
    public CheckedTextView otherTypeView;
    public AppCompatEditText contentEdit;
    /**
     * This stays 0 until a type is tapped, and submit treats 0 as no choice; the handlers set 1,
     * 2, 3 or 10.
     */
    public int selectedType;
    public void onClickFuncErrorType(View v)
    {
        funcErrorTypeView.setChecked(true);
        suggestTypeView.setChecked(false);
        reportTypeView.setChecked(false);
        otherTypeView.setChecked(false);
        selectedType = 1;
    }
    public void onClickOtherType(View v)
    {
        funcErrorTypeView.setChecked(false);
        suggestTypeView.setChecked(false);
        reportTypeView.setChecked(false);
        otherTypeView.setChecked(true);
        selectedType = 10;
    }
    public void onClickReportType(View v)
    {
        funcErrorTypeView.setChecked(false);
        suggestTypeView.setChecked(false);
        reportTypeView.setChecked(true);
        otherTypeView.setChecked(false);
        selectedType = 3;
    }
    public void onClickSubmit(View v)
    {
        // The keyboard is hidden first, whether or not the checks below pass.
        RepairHelper.hideKeyboard(this, contentEdit);
        if (selectedType == 0)
        {
            showToast("请选择问题类型");
            return;
        }
        // Blank or whitespace-only input is rejected first. The length limits then count the
        // trimmed text, so 4 characters fail, 5 through 255 pass and 256 fail.
        String content = RepairHelper.trimOrNull(contentEdit.getText().toString());
        if (RepairHelper.isBlank(content))
        {
            showToast("请输入问题详细描述");
            return;
        }
        if (content.trim().length() < 5)
        {
            showToast("请输入5个以上字符");
            return;
        }
        if (content.trim().length() > 255)
        {
            showToast("输入字符不能超过255个字符");
            return;
        }
        FeedbackRequest request = new FeedbackRequest();
        request.setContent(content);
        request.setType(selectedType);
        // This dialog is dismissed at the start of both callbacks, before any result is handled.
        showProgressDialogRes(R.string.common_loading_text);
        Call<BaseResponse> call = ApiClient.getInstance().addFeedback(request);
        call.enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                dismissProgressDialog();
                if (response.isSuccessful() && response.body().isOkey())
                {
                    // RESULT_OK lets the screen that started this one tell that a feedback entry
                    // was added.
                    setResult(RESULT_OK);
                    finish();
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    String serverMessage = response.body().getError();
                    showToast(serverMessage);
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, FeedbackNewActivity.this, false);
                }
                else
                {
                    showToast("提交失败");
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                Log.e("Repair", "Submit feedback failed.", t);
                dismissProgressDialog();
                showToast("提交失败");
            }
        });
    }
    public void onClickSuggestType(View v)
    {
        funcErrorTypeView.setChecked(false);
        suggestTypeView.setChecked(true);
        reportTypeView.setChecked(false);
        otherTypeView.setChecked(false);
        selectedType = 2;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feedback);
        funcErrorTypeView = findViewById(R.id.feedback_func_error_type);
        suggestTypeView = findViewById(R.id.feedback_suggest_type);
        reportTypeView = findViewById(R.id.feedback_report_type);
        otherTypeView = findViewById(R.id.feedback_other_type);
        contentEdit = findViewById(R.id.feedback_new_edit);
        setupToolbar("新增反馈与建议", null, null);
    }
}
