/*
 * Lets the user answer an issue passed in the "issue" intent extra, with text and at most one
 * image. onClickSelectImage opens a bottom popup whose album and camera buttons start the picture
 * selector with request codes 188 and 909; onActivityResult stores the picked media in
 * selectedMedia and previews it. The toolbar submit checks the text and builds an
 * IssueCommentRequest. If selectedMedia is non-empty it first requests an image upload credential
 * and leaves posting to that callback; otherwise it posts the comment directly.
 */
package com.ixvorix.repair.ui.issue.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.AccountDetailCallback;
import unnamed.CategoryClickListener;
import unnamed.EditTextUtils;
import unnamed.ImageCompressEngine;
import unnamed.ImageEngineProvider;
import unnamed.Issue;
import unnamed.IssueCommentRequest;
import unnamed.PopupDismissListener;
import unnamed.PushUtils;
import unnamed.RepairHelper;

public class IssueCommentActivity extends ToolbarActivity
{
    public static final int DEFAULT_CODE = 0;
    public PopupWindow selectPopup;
    public EditText contentEdit;
    /**
     * Starts empty, so a submit without a picked image takes the direct posting path; a picker
     * result replaces the whole list.
     */
    public ArrayList selectedMedia = new ArrayList(1);
    public ImageView attachmentImage;
    public Issue issue;

    @Override
    public final void onActivityResult(int n, int n2, Intent intent)
    {
        super.onActivityResult(n, n2, intent);
        // -1 is Activity.RESULT_OK; 188 and 909 are the gallery and camera request codes used in
        // onClickSelectImage, so a cancelled pick keeps the previous selection.
        if (n2 == -1 && (n == 188 || n == 909)) {
            this.selectedMedia = PictureSelector.obtainSelectorList(intent);
            // Only the first item is previewed; the gallery is limited to one image.
            String path = RepairHelper.getMediaPath((LocalMedia)this.selectedMedia.get(0));
            File file = new File(path);
            Glide.with(this).as(Drawable.class).load(file).into(this.attachmentImage);
        }
    }

    public void onClickSelectImage(View view)
    {
        // The keyboard is hidden before the popup opens over the window.
        RepairHelper.hideKeyboard(this, this.contentEdit);
        View contentView = View.inflate(this, 2131493192, null);
        View albumButton = (TextView)contentView.findViewById(2131297809);
        View cameraButton = (TextView)contentView.findViewById(2131297862);
        View cancelButton = (TextView)contentView.findViewById(2131297863);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.selectPopup = new PopupWindow(contentView, -1, -2);
        this.selectPopup.setBackgroundDrawable(new ColorDrawable(0));
        this.selectPopup.setOutsideTouchable(true);
        this.selectPopup.setFocusable(true);
        // dim the window while the popup is shown
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.alpha = 0.5F;
        this.getWindow().setAttributes(attributes);
        this.selectPopup.setAnimationStyle(2131952775);
        // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the window.
        this.selectPopup.showAtLocation(this.getWindow().getDecorView(), 80, 0, 0);
        final PopupWindow messagePopup = RepairHelper.showPopupMessage(this, this.getWindow(), "相机用于拍摄照片，或从相册获取照片");
        // The message popup is handed to the dismiss listener as well as closed by the button
        // clicks below.
        this.selectPopup.setOnDismissListener(new PopupDismissListener(this, messagePopup));
        View.OnClickListener clickListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View clickedView)
            {
                int n = clickedView.getId();
                IssueCommentActivity issueCommentActivity = IssueCommentActivity.this;
                // Album opens the gallery for exactly one image with the current selection
                // preselected; camera opens the camera; cancel matches neither id and only closes
                // the popups.
                if (n != 2131297809) {
                    if (n == 2131297862) {
                        PictureSelector.create(issueCommentActivity).openCamera(SelectMimeType.ofImage()).setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22)).forResultActivity(909);
                    }
                } else {
                    PictureSelector.create(issueCommentActivity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).setMinSelectNum(1).setImageSpanCount(4).isPreviewImage(true).setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22)).setSelectionMode(1).setSelectedData(issueCommentActivity.selectedMedia).setImageEngine(ImageEngineProvider.Holder.INSTANCE).forResult(188);
                }
                // Every button ends here; the null check covers a popup already dismissed and
                // cleared by an earlier click.
                PopupWindow popupWindow = issueCommentActivity.selectPopup;
                if (popupWindow != null && popupWindow.isShowing()) {
                    issueCommentActivity.selectPopup.dismiss();
                    issueCommentActivity.selectPopup = null;
                }
                messagePopup.dismiss();
            }
        };
        albumButton.setOnClickListener(clickListener);
        cameraButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        this.setContentView(2131492946);
        this.attachmentImage = (ImageView)this.findViewById(2131296620);
        this.contentEdit = (EditText)this.findViewById(2131296619);
        // The id of this issue is read on submit, so the extra must be present.
        this.issue = (Issue)this.getIntent().getSerializableExtra("issue");
        this.setupToolbar("回答", "提交", new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                IssueCommentActivity issueCommentActivity = IssueCommentActivity.this;
                RepairHelper.hideKeyboard(issueCommentActivity, issueCommentActivity.contentEdit);
                String content = EditTextUtils.getTrimmedText(issueCommentActivity.contentEdit);
                // Blank text stops here, before the loading indicator and any request.
                if (RepairHelper.isBlank(content)) {
                    issueCommentActivity.showToast("请填写回答内容");
                    return;
                }
                IssueCommentRequest issueCommentRequest = new IssueCommentRequest();
                issueCommentRequest.setContent(content);
                issueCommentRequest.setIssueId(issueCommentActivity.issue.getId());
                // Shown before both branches, so each request path starts with the indicator up.
                issueCommentActivity.showLoading();
                if (!RepairHelper.isEmptyCollection(issueCommentActivity.selectedMedia)) {
                    // upload the image first, the comment is posted from the callback
                    ApiClient.getApiService().fetchIssueCommentImageUploadTempCredential(issueCommentActivity.issue.getId())
                            .enqueue(new CategoryClickListener(4, issueCommentActivity, issueCommentRequest));
                    return;
                }
                // Text-only answers skip the upload credential step and post the request at once.
                ApiClient.getApiService().addIssueComment(issueCommentRequest).enqueue(new AccountDetailCallback(13, issueCommentActivity));
            }
        });
    }

}
