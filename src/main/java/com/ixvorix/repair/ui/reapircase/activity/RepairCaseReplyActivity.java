/*
 * Screen for replying to a repair-case comment. It reads the target comment and user from the
 * intent extras "comment" and "toUser", and uses the user's nickname in the toolbar title and the
 * input hint. On submit it requires non-blank trimmed content, builds a RepairCaseReplyRequest
 * with the content, comment id and user id, and enqueues it with IndexedCallback.
 */
package com.ixvorix.repair.ui.reapircase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.ApiClient;
import unnamed.EditTextUtils;
import unnamed.IndexedCallback;
import unnamed.RepairCaseComment;
import unnamed.RepairCaseReplyRequest;
import unnamed.RepairHelper;
import unnamed.BasicUserInfo;

/**
 * 维修案例回复评论。
 */
public class RepairCaseReplyActivity extends ToolbarActivity
{
    public static final int defaultCode = 0;

    public RepairCaseComment replyComment;

    public BasicUserInfo replyToUser;

    public EditText contentInput;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_case_reply);

        contentInput = (EditText) findViewById(R.id.content);

        // Both extras are required; replyToUser is dereferenced right away for the toolbar title,
        // so a missing "toUser" fails in onCreate.
        replyComment = (RepairCaseComment) getIntent().getSerializableExtra("comment");
        replyToUser = (BasicUserInfo) getIntent().getSerializableExtra("toUser");

        setupToolbar("回复 " + replyToUser.getNickname(), "提交", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 隐藏键盘
                RepairHelper.hideKeyboard(RepairCaseReplyActivity.this, contentInput);

                String content = EditTextUtils.getTrimmedText(contentInput);
                // Blank content stops here with a toast, before any loading dialog is shown.
                if (RepairHelper.isBlank(content))
                {
                    showToast("请填写回复内容");
                    return;
                }

                RepairCaseReplyRequest request = new RepairCaseReplyRequest();
                request.setContent(content);
                request.setCommentId(replyComment.getId());
                request.setToUserId(replyToUser.getId());

                showLoadingDialog();

                // The loading dialog is already showing when the request is enqueued.
                ApiClient.getApiService().addRepairCaseReply(request).enqueue(
                    new IndexedCallback(3, RepairCaseReplyActivity.this));
            }
        });

        contentInput.setHint("回复 " + replyToUser.getNickname());
    }
}
