/*
 * Sends a reply to an issue comment, addressed to one user. Both the comment and the user arrive
 * as serializable intent extras read in onCreate, and the user's nickname titles the toolbar and
 * fills the input hint.
 */
package com.ixvorix.repair.ui.issue.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.ApiClient;
import unnamed.EditTextUtils;
import unnamed.IssueComment;
import unnamed.IssueReplyRequest;
import unnamed.RepairHelper;
import unnamed.ResultCallback;
import unnamed.BasicUserInfo;

public class IssueReplyActivity extends ToolbarActivity {

    public static final int DEFAULT_VALUE = 0;

    public IssueComment issueComment;

    public BasicUserInfo toUser;

    public EditText contentEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_reply);

        contentEdit = findViewById(R.id.edit_issue_reply_content);
        // Both extras must be present, because toUser is dereferenced at once for the toolbar
        // title.
        issueComment = (IssueComment) getIntent().getSerializableExtra("issueComment");
        toUser = (BasicUserInfo) getIntent().getSerializableExtra("toUser");

        setupToolbar("回复 " + toUser.getNickname(), "提交", (v) -> {
            RepairHelper.hideKeyboard(IssueReplyActivity.this, contentEdit);

            // Blank content stops with a toast before any request. Otherwise the reply carries the
            // trimmed text, the comment id and the recipient id, and the loading dialog is shown
            // before the call is queued.
            String content = EditTextUtils.getTrimmedText(contentEdit);
            if (RepairHelper.isBlank(content)) {
                showToast("请填写回复内容");
                return;
            }

            IssueReplyRequest request = new IssueReplyRequest();
            request.setContent(content);
            request.setCommentId(issueComment.getId());
            request.setToUserId(toUser.getId());

            showLoadingDialog();

            ApiClient.getApiService()
                    .addIssueReply(request)
                    .enqueue(new ResultCallback(21, IssueReplyActivity.this));
        });

        contentEdit.setHint("回复 " + toUser.getNickname());
    }
}
