/*
 * Lets the user verify a wallet's real name by entering a name and ID number and choosing a photo
 * of the ID card front, then uploads that photo to Tencent COS. The wallet arrives as the "WALLET"
 * intent extra. A blank ID number means the wallet is unverified, which unlocks the inputs and the
 * upload area; a filled one shows the stored name and ID read-only. The photo comes from a bottom
 * popup, goes through the picture selector, returns in onActivityResult and is stored in
 * frontCardMedia, which onClickSubmit reads later. Submitting first fetches a temporary upload
 * credential from the server, then builds a COS client from it and hands the request object to the
 * upload listener.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.ixvorix.repair.R;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.UploadInfo;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CodeTextWatcher;
import unnamed.CosCredentialProvider;
import unnamed.CosUploadListener;
import unnamed.ImageCompressEngine;
import unnamed.ImageEngineProvider;
import unnamed.InputStateWatcher;
import unnamed.PictureCredential;
import unnamed.PopupDismissListener;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.WalletInfo;

public class WalletAuthenticationActivity extends ToolbarActivity
{
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * 钱包
     */
    public WalletInfo walletInfo;

    public AppCompatTextView statusText;

    public AppCompatEditText nameInput;

    public AppCompatEditText idcardInput;

    public LinearLayoutCompat verifyLayout;

    public AppCompatButton submitButton;

    public RelativeLayout uploadLayout;

    public ImageView frontCardImage;

    /**
     * Holds the image chosen for the ID card front. It stays null until a picker returns
     * RESULT_OK, and onClickSubmit will not proceed while it is null.
     */
    public LocalMedia frontCardMedia;

    /**
     * Holds the photo-source popup while it is showing; the click listener sets it back to null
     * after dismissing it.
     */
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wallet_authentication_activity);

        // Read without a check, yet every later method dereferences walletInfo, so this screen
        // needs a WalletInfo under the "WALLET" extra.
        walletInfo = (WalletInfo) getIntent().getSerializableExtra("WALLET");

        statusText = findViewById(R.id.statusText);
        nameInput = findViewById(R.id.nameInput);
        idcardInput = findViewById(R.id.idcardInput);
        verifyLayout = findViewById(R.id.verifyLayout);
        submitButton = findViewById(R.id.submitButton);
        uploadLayout = findViewById(R.id.uploadLayout);
        frontCardImage = findViewById(R.id.frontCardImage);

        setupToolbar("实名认证", null, null);

        // Input watchers are attached only for an unverified wallet. For a verified one,
        // updateView fills the fields and disables them, so there are no edits to watch.
        if (RepairHelper.isBlank(walletInfo.getIdcard()))
        {
            nameInput.addTextChangedListener(new CodeTextWatcher(this, 6));
            idcardInput.addTextChangedListener(new InputStateWatcher(this, 5));
        }

        updateView();
    }

    public final void updateView()
    {
        // Verification state comes only from whether the wallet's ID number is blank; there is no
        // separate flag.
        boolean isNotVerified = RepairHelper.isBlank(walletInfo.getIdcard());
        if (isNotVerified)
        {
            verifyLayout.setVisibility(View.VISIBLE);
            uploadLayout.setVisibility(View.VISIBLE);

            nameInput.setEnabled(true);
            idcardInput.setEnabled(true);

            statusText.setText("尚未认证");

            String name = nameInput.getText().toString();
            String idcard = idcardInput.getText().toString();
            // Submit is enabled only when the name has at least 2 characters and the ID number at
            // least 16. For example, a 2-character name with a 15-character ID keeps it disabled.
            // The check reads the raw, untrimmed text.
            if (RepairHelper.isBlank(name) || name.length() < 2 || RepairHelper.isBlank(idcard) || idcard.length() < 16)
            {
                submitButton.setEnabled(false);
            }
            else
            {
                submitButton.setEnabled(true);
            }
        }
        else
        {
            verifyLayout.setVisibility(View.GONE);
            uploadLayout.setVisibility(View.GONE);

            statusText.setText("已认证");
            // A verified wallet shows the stored values instead of user input, and this branch
            // leaves the submit button state unchanged.
            nameInput.setText(walletInfo.getRealname());
            idcardInput.setText(walletInfo.getIdcard());

            nameInput.setEnabled(false);
            idcardInput.setEnabled(false);
        }
    }

    public void onClickFrontCard(View v)
    {
        // Hides the keyboard first so it does not overlap the bottom popup.
        RepairHelper.hideKeyboardForViews(this, nameInput, idcardInput);

        View view = View.inflate(this, R.layout.popup_image, null);
        TextView from_album = view.findViewById(R.id.from_album);
        TextView take_photo = view.findViewById(R.id.take_photo);
        TextView cancel = view.findViewById(R.id.cancel);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background is set together with outside-touchable and focusable, so a tap
        // outside the popup or the back key can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置点击弹窗外隐藏自身
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 弹窗显示时调暗背景
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is up; the value stays at
        // 0.5 after this method returns.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 设置弹窗位置
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // A second popup shows the camera-use message. This local variable shadows the field, so
        // inside the click listener the bare name popupWindow means this message popup, while the
        // qualified field means the photo-source popup.
        PopupWindow popupWindow = RepairHelper.showPopupMessage(this, getWindow(), "相机用于拍摄头像照片，或从相册获取头像照片");
        // 设置弹窗关闭监听
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this, popupWindow));

        View.OnClickListener onClick = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // All three buttons share this listener. Cancel matches no case and so only runs
                // the dismiss steps below.
                switch (v.getId())
                {
                    case R.id.from_album:
                    {
                        // Gallery mode allows exactly one image and returns through
                        // CHOOSE_REQUEST, which onActivityResult handles the same way as the
                        // camera result.
                        PictureSelector.create(WalletAuthenticationActivity.this).openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1).setMinSelectNum(1).setImageSpanCount(4).isPreviewImage(true)
                                .setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22))
                                .setSelectionMode(SelectModeConfig.SINGLE).setImageEngine(ImageEngineProvider.GLIDE.engine)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    }
                    case R.id.take_photo:
                    {
                        // The camera result comes back through REQUEST_CAMERA via
                        // forResultActivity and arrives in onActivityResult.
                        PictureSelector.create(WalletAuthenticationActivity.this).openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(new ImageCompressEngine()).setSandboxFileEngine(new PushUtils(22))
                                .forResultActivity(PictureConfig.REQUEST_CAMERA);
                        break;
                    }
                }

                // The field is set to null after dismissal so later checks see no photo-source
                // popup showing.
                if (WalletAuthenticationActivity.this.popupWindow != null && WalletAuthenticationActivity.this.popupWindow.isShowing())
                {
                    WalletAuthenticationActivity.this.popupWindow.dismiss();
                    WalletAuthenticationActivity.this.popupWindow = null;
                }

                // Closes the message popup held by the local variable, whichever button was
                // tapped.
                popupWindow.dismiss();
            }
        };

        from_album.setOnClickListener(onClick);
        take_photo.setOnClickListener(onClick);
        cancel.setOnClickListener(onClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored, so frontCardMedia and the preview keep any
        // earlier selection.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                {
                    List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                    // Both picker flows are single-image, so only the first entry is taken; a new
                    // pick replaces the previous one.
                    frontCardMedia = mediaList.get(0);

                    // The path comes from RepairHelper.getMediaPath, the same call onClickSubmit
                    // uses for the upload, so the preview and the upload read the same file.
                    String mediaPath = RepairHelper.getMediaPath(frontCardMedia);

                    File imageFile = new File(mediaPath);
                    Glide.with(this).load(imageFile).into(frontCardImage);
                    break;
                }
            }
        }
    }

    public void onClickSubmit(View v)
    {
        RepairHelper.hideKeyboardForViews(this, nameInput, idcardInput);

        // Values are trimmed here, unlike in updateView, whose length check reads the raw text.
        String name = RepairHelper.trimOrNull(nameInput.getText().toString());
        String idcard = RepairHelper.trimOrNull(idcardInput.getText().toString());

        // The image check runs before any network call. The only guard on name and ID is the
        // submit button's enabled state, which updateView sets.
        if (frontCardMedia == null)
        {
            showToast("请选择上传身份证正面图片");
            return;
        }

        UploadInfo authRequest = new UploadInfo();
        authRequest.setRealname(name);
        authRequest.setIdcard(idcard);

        // Every error branch below hides the loading indicator. On the success branch it stays up
        // after the callback returns, while the upload runs asynchronously.
        showLoading(R.string.lab_submitting);

        ApiClient.getApiService().fetchIdcardImageUploadTempCredential().enqueue(new Callback<ApiResponse<PictureCredential>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<PictureCredential>> call, Response<ApiResponse<PictureCredential>> response)
            {
                // Handles three outcomes. An HTTP success with an ok body proceeds to upload, and
                // an HTTP success with a non-ok body shows the server's error. Anything else is
                // handled as either a login redirect or a generic failure.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    PictureCredential credential = response.body().getData();

                    String bucketName = credential.getBucketName();
                    authRequest.setBucketName(bucketName);
                    // Only the first object name in the credential is used as the upload key. It
                    // is also stored on authRequest, so the listener receives it along with the
                    // bucket, name and ID.
                    String objectName = (String) credential.getObjectNames().iterator().next();
                    authRequest.setObjectName(objectName);

                    // Copies the field into a local so the upload path is read from the selection
                    // that is current at this point.
                    LocalMedia frontCard = frontCardMedia;

                    // The COS client is built for each submission from the region and credential
                    // the server returned.
                    CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(credential.getRegion()).setDebuggable(true).builder();

                    CosCredentialProvider credentialProvider = new CosCredentialProvider(credential);

                    CosXmlSimpleService service = new CosXmlSimpleService(WalletAuthenticationActivity.this, serviceConfig, credentialProvider);

                    // 初始化 TransferConfig
                    TransferConfig transferConfig = new TransferConfig.Builder().setDivisionForUpload(10 * 1024 * 1024)// 设置默认分块上传的最小分块大小
                            .setSliceSizeForUpload(10 * 1024 * 1024)// 设置默认分块上传的块大小
                            .build();
                    // 初始化 TransferManager
                    TransferManager transferManager = new TransferManager(service, transferConfig);

                    // With both thresholds at 10,485,760 bytes (10 MB), a 25 MB image would be
                    // uploaded in parts of 10, 10 and 5 MB, while a photo under 10 MB would go as
                    // a single put. The key is the object name issued by the server, not the local
                    // file name.
                    PutObjectRequest putObjectRequest = new PutObjectRequest(credential.getBucketName(), authRequest.getObjectName(), RepairHelper.getMediaPath(frontCard));

                    // 上传文件，注意 upload 不是阻塞调用
                    COSXMLUploadTask uploadTask = transferManager.upload(putObjectRequest, null);
                    // Any follow-up after the upload finishes is left to CosUploadListener, which
                    // receives this activity and authRequest.
                    uploadTask.setCosXmlResultListener(new CosUploadListener(WalletAuthenticationActivity.this, authRequest));
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    hideLoading();
                    showToast(response.body().getError());
                }
                else
                {
                    if (RepairHelper.isLoginRedirect(response))
                    {
                        hideLoading();
                        RepairHelper.handleHttpRedirect(response, WalletAuthenticationActivity.this, false);
                    }
                    else
                    {
                        hideLoading();
                        showToast("上传图片失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<PictureCredential>> call, Throwable t)
            {
                // Retrofit calls this for transport errors or for failures converting the
                // response; HTTP error codes arrive in onResponse instead.
                Log.e("Repair", "Fetch temp credential failed.", t);

                hideLoading();
                showToast("上传图片失败");
            }
        });
    }
}
