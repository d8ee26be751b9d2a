/*
 * Lets the user write a comment on the repair case passed in the "repairCase" intent extra and
 * submit it from the toolbar action. On submit it hides the keyboard and rejects blank text.
 * Otherwise it builds a RepairCaseCommentRequest from the trimmed text and the case id, shows a
 * loading dialog and enqueues the API call. The response is handled by an IndexedCallback created
 * with index 1 and this activity.
 */
package com.ixvorix.repair.ui.reapircase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.ApiClient;
import unnamed.RepairCaseCommentRequest;
import unnamed.EditTextUtils;
import unnamed.IndexedCallback;
import unnamed.RepairCase;
import unnamed.RepairHelper;

/**
 * 评论案例
 */
public class RepairCaseCommentActivity extends ToolbarActivity
{
    public static final int DEFAULT_VALUE = 0;

    public EditText contentEditText;

    public RepairCase repairCase;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_repair_case_comment);

        this.contentEditText = findViewById(R.id.contentEditText);

        // The caller has to supply this extra: the case id is read from it on every submit.
        // RepairCaseDetailActivity puts it under the same key.
        this.repairCase = (RepairCase) getIntent().getSerializableExtra("repairCase");

        this.setupToolbar("评论维修案例", "提交", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                RepairHelper.hideKeyboard(RepairCaseCommentActivity.this,
                        RepairCaseCommentActivity.this.contentEditText);

                // Text is trimmed before the check, so input such as three spaces counts as blank
                // and gets a toast with no request sent.
                String content = EditTextUtils.getTrimmedText(RepairCaseCommentActivity.this.contentEditText);
                if (RepairHelper.isBlank(content))
                {
                    showToast("请填写评论内容");
                    return;
                }

                RepairCaseCommentRequest commentRequest = new RepairCaseCommentRequest();
                commentRequest.setContent(content);
                commentRequest.setCaseId(RepairCaseCommentActivity.this.repairCase.getId());

                showLoadingDialog();

                ApiClient.getApiService().addRepairCaseComment(commentRequest)
                        .enqueue(new IndexedCallback(1, RepairCaseCommentActivity.this));
            }
        });
    }

}
