/*
 * Collects the courier, tracking number, an optional remark and up to three proof pictures for
 * sending an after-sale return, then uploads the pictures to COS and submits the logistics record.
 * onCreate wires the form and a three-column picture grid, and createLogistics loads the form data
 * through NewLogisticsCallback. onActivityResult merges picker or camera results into the grid
 * through setPictures. clickSubmit validates the form, asks the server for an upload credential
 * sized to the picture count and starts uploadPictures at index 0. Each upload result goes to
 * LogisticsUploadListener with its index, and once the index reaches the picture count,
 * addAfterSaleLogistics sends the record.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.list.ListItemView;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.FullyGridLayoutManager;
import com.ixvorix.repair.base.ImageMarginDecoration;
import com.ixvorix.repair.widget.picture.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.LogisticsCompany;
import unnamed.StatusLayoutManager;
import unnamed.LogisticsPictureCredentialRequest;
import unnamed.LogisticsPictureClickListener;
import unnamed.NewLogisticsCallback;
import unnamed.AfterSaleLogisticsInfo;
import unnamed.AfterSaleLogisticsRequest;
import unnamed.ApiResponse;
import unnamed.ApiClient;
import unnamed.PictureCredential;
import unnamed.LogisticsUploadListener;
import unnamed.MultiCallback;
import unnamed.AfterSaleLogisticsInfoRequest;
import unnamed.RepairHelper;
import unnamed.CosCredentialProvider;
import unnamed.IndexedClickListener;
import unnamed.DimenUtils;

public class LogisticsInputActivity extends ToolbarActivity {

    public static final int DEFAULT_INDEX = 0;

    public LinearLayout logisticsContainer;

    public ListItemView logisticsCompanyItem;

    public AppCompatEditText logisticsNoInput;

    public AppCompatEditText remarkInput;

    public RecyclerView pictureList;

    public GridImageAdapter pictureAdapter;

    public StatusLayoutManager.LoadService loadingHelper;

    public PopupWindow popupWindow;

    public String afterSaleNo;

    /**
     * Read by clickLogisticsCompany for the company list; nothing in this class assigns it, so it
     * must be set before the picker is opened.
     */
    public AfterSaleLogisticsInfo logisticsData;

    /**
     * Code of the company last picked; null until a pick, which blocks clickSubmit.
     */
    public String logisticsCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_logistics);

        Intent intent = getIntent();
        afterSaleNo = intent.getStringExtra("after_sale_no");

        super.setToolbarTitleRes(R.string.text_send_logistics);

        logisticsContainer = findViewById(R.id.lvLogisticsContainer);
        logisticsCompanyItem = findViewById(R.id.lviLogisticsCompany);
        logisticsNoInput = findViewById(R.id.aetLogisticsNo);
        remarkInput = findViewById(R.id.aetRemark);
        pictureList = findViewById(R.id.rvPictureList);

        loadingHelper = StatusLayoutManager.getInstance().wrapView(logisticsContainer);
        // Installed before createLogistics so the holder is complete when the first loading state
        // is shown.
        loadingHelper.retryAction = new IndexedClickListener(13, this);

        pictureAdapter = new GridImageAdapter(this, new ArrayList<LocalMedia>(0));
        // Caps the grid at three pictures; setPictures compares the new list size with this value
        // when it counts the rows to remove.
        pictureAdapter.selectMax = 3;

        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3);

        pictureList.setLayoutManager(gridLayoutManager);
        pictureList.setAdapter(pictureAdapter);
        pictureList.addItemDecoration(new ImageMarginDecoration(this));

        // Installed after the adapter is attached; the listener gets this activity so picks and
        // camera shots come back through onActivityResult.
        pictureAdapter.onItemClickListener = new LogisticsPictureClickListener(this);

        createLogistics();
    }

    /**
     * Replaces the adapter's selection with albumList and tells the RecyclerView which rows
     * changed. The removed range covers the old selection plus one extra row when the new list is
     * exactly at the cap. With a cap of 3, two old pictures and three new ones, rows 0 to 2 are
     * removed and three are inserted; with one new picture, only two rows are removed. albumList
     * must not be the adapter's own selectList, because that list is cleared before the copy.
     */
    public static void setPictures(ArrayList<LocalMedia> albumList, GridImageAdapter pictureAdapter) {
        int oldCount = 0;
        if (albumList.size() == pictureAdapter.selectMax) {
            oldCount = 1;
        }

        int finalCount = oldCount + pictureAdapter.data.size();

        pictureAdapter.notifyItemRangeRemoved(0, finalCount);

        pictureAdapter.data.clear();
        pictureAdapter.data.addAll(albumList);

        pictureAdapter.notifyItemRangeInserted(0, albumList.size());
    }

    public final void createLogistics() {
        // 1: loading
        loadingHelper.switchStatus(1);

        AfterSaleLogisticsInfoRequest afterSaleNoRequest = new AfterSaleLogisticsInfoRequest();
        afterSaleNoRequest.setAfterSaleNo(afterSaleNo);

        ApiClient.getMallApi().newAfterSaleLogistics(afterSaleNoRequest).enqueue(new NewLogisticsCallback(this));
    }

    public void clickLogisticsCompany(View v) {
        // Names become menu entries and keys in server order; a repeated name keeps its first
        // position but maps to the last code seen for it.
        Map<String, String> companyMap = new LinkedHashMap<>(10);
        List<LogisticsCompany> companyList = logisticsData.getLogisticsCompanyList();
        for (LogisticsCompany companyItem : companyList) {
            companyMap.put(companyItem.getName(), companyItem.getCode());
        }
        String[] menulist = companyMap.keySet().toArray(new String[companyMap.size()]);

        TextInfo menuTextInfo = new TextInfo();
        menuTextInfo.setFontSize(14);
        menuTextInfo.setBold(false);
        menuTextInfo.setGravity(Gravity.CENTER);
        menuTextInfo.setFontColor(ContextCompat.getColor(this, R.color.text_primary_light));

        int screenHeight = DimenUtils.getScreenHeight(this);

        BottomMenu bottomMenu = BottomMenu.build().setMenuList(menulist).setMenuTextInfo(menuTextInfo)
            .setMaxHeight(screenHeight / 2).setOnMenuItemClickListener(new OnMenuItemClickListener() {
                @Override
                public boolean onClick(Object dialog, CharSequence text, int position) {
                    String selectedName = text.toString();
                    logisticsCompanyItem.setExtraText(selectedName);

                    // The code is looked up by the displayed name, so it is null if the text does
                    // not match a key.
                    logisticsCode = companyMap.get(selectedName);
                    return false;
                }
            });

        bottomMenu.show();
    }

    /**
     * Both inputs lose focus first. The checks run in order: company code, trimmed tracking
     * number, then at least one picture. The first failing check shows a toast and leaves the
     * request null. The remark is optional, and whatever trimOrNull returns for it is sent as is.
     */
    public void clickSubmit(View v) {
        RepairHelper.hideKeyboard(this, logisticsNoInput);
        RepairHelper.hideKeyboard(this, remarkInput);

        AfterSaleLogisticsRequest afterSaleRequest = null;

        if (TextUtils.isEmpty(logisticsCode)) {
            showToast("请选择物流公司");
        } else {
            String logisticsNo = RepairHelper.trimOrNull(logisticsNoInput.getText().toString());
            if (RepairHelper.isBlank(logisticsNo)) {
                showToast("请输入物流单号");
            } else if (this.pictureAdapter.data.isEmpty()) {
                showToast("请上传物流单号凭证");
            } else {
                String remark = RepairHelper.trimOrNull(remarkInput.getText().toString());
                afterSaleRequest = new AfterSaleLogisticsRequest();
                afterSaleRequest.setAfterSaleNo(afterSaleNo);
                afterSaleRequest.setLogisticsNo(logisticsNo);
                afterSaleRequest.setLogisticsCode(logisticsCode);
                afterSaleRequest.setRemark(remark);
            }
        }

        if (afterSaleRequest == null) {
            return;
        }

        // The dialog stays up through the credential call and the uploads. Each failure branch of
        // the credential callback dismisses it, while the success branch leaves it to the upload
        // chain.
        showLoadingDialog();

        ArrayList<LocalMedia> albumList = this.pictureAdapter.data;

        LogisticsPictureCredentialRequest pictureCredentialRequest = new LogisticsPictureCredentialRequest();
        pictureCredentialRequest.setAfterSaleNo(afterSaleNo);
        // Asks for as many object names as there are selected pictures, so uploadPictures can pair
        // picture i with name i.
        pictureCredentialRequest.setPictureNum(albumList.size());

        // An effectively final copy for the anonymous callback, since afterSaleRequest is
        // reassigned above and cannot be captured.
        AfterSaleLogisticsRequest logisticsRequest = afterSaleRequest;

        ApiClient.getMallApi().fetchLogisticsPictureCredential(pictureCredentialRequest).enqueue(
            new Callback<ApiResponse<PictureCredential>>() {
                @Override
                public void onResponse(Call<ApiResponse<PictureCredential>> call,
                    Response<ApiResponse<PictureCredential>> response) {
                    if (response.isSuccessful() && response.body().isOkey()) {
                        PictureCredential uploadCredential = response.body().getData();

                        // The bucket and object names are stored on the request before any upload,
                        // so the final record refers to the same objects the pictures are written
                        // to.
                        logisticsRequest.setBucketName(uploadCredential.getBucketName());
                        logisticsRequest.setObjectNames(uploadCredential.getObjectNames());

                        LogisticsInputActivity.this.uploadPictures(0, logisticsRequest, uploadCredential);
                    } else if (response.isSuccessful() && !response.body().isOkey()) {
                        LogisticsInputActivity.this.dismissLoadingDialog();
                        LogisticsInputActivity.this.showToast(response.body().getError());
                    } else if (RepairHelper.isLoginRedirect(response)) {
                        LogisticsInputActivity.this.dismissLoadingDialog();
                        RepairHelper.handleHttpRedirect(response, LogisticsInputActivity.this, false);
                    } else {
                        LogisticsInputActivity.this.dismissLoadingDialog();
                        LogisticsInputActivity.this.showToast("上传图片失败");
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<PictureCredential>> call, Throwable error) {
                    Log.e("Repair", "Upload image failed.", error);

                    LogisticsInputActivity.this.dismissLoadingDialog();
                    LogisticsInputActivity.this.showToast("上传图片失败");
                }
            });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or shot leaves the current selection untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The picker result replaces the whole selection.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            LogisticsInputActivity.setPictures(selectList, this.pictureAdapter);
        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
            ArrayList<LocalMedia> takePictureList = PictureSelector.obtainSelectorList(data);
            // Camera shots are appended to a copy of the current selection, and the copy survives
            // when setPictures clears selectList. For example, two chosen pictures plus one shot
            // give three.
            ArrayList<LocalMedia> newAlbumList = new ArrayList<>(pictureAdapter.data);
            newAlbumList.addAll(takePictureList);
            LogisticsInputActivity.setPictures(newAlbumList, this.pictureAdapter);
        }
    }

    /**
     * Runs one step of the upload chain. When index equals the picture count, the chain ends and
     * the logistics record is sent through MultiCallback. Otherwise the picture at index is
     * uploaded, and its listener receives the same index, request and credential. Pictures are
     * read from the adapter's current selection at each step.
     */
    public final void uploadPictures(int index, AfterSaleLogisticsRequest uploadRequest,
        PictureCredential uploadCredential) {
        List<LocalMedia> pictureList = this.pictureAdapter.data;
        if (index == pictureList.size()) {
            ApiClient.getMallApi().addAfterSaleLogistics(uploadRequest).enqueue(new MultiCallback(13, this));
        } else {
            Set<String> objectNames = uploadCredential.getObjectNames();

            LocalMedia media = pictureList.get(index);

            // The name set is copied to a list on every step, and the name at index is taken in
            // iteration order; the credential must hold at least as many names as pictures.
            ArrayList<String> objectNameList = new ArrayList<>(objectNames);
            String objectName = objectNameList.get(index);

            // A fresh COS client is built for each picture from the credential's region, with a
            // credential provider wrapping the same credential.
            CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion(uploadCredential.getRegion())
                .setDebuggable(true).builder();

            CosCredentialProvider credentialProvider = new CosCredentialProvider(uploadCredential);

            CosXmlSimpleService cosService = new CosXmlSimpleService(this, config, credentialProvider);

            // By the COS transfer settings, files past the 10 MiB division size (10485760 bytes)
            // are uploaded in 5 MiB slices, and smaller files go up in one request.
            TransferConfig transferConfig = new TransferConfig.Builder().setDivisionForUpload(10 * 1024 * 1024)
                .setSliceSizeForUpload(5 * 1024 * 1024).build();

            TransferManager transferManager = new TransferManager(cosService, transferConfig);

            String bucketName = uploadCredential.getBucketName();
            String mediaPath = RepairHelper.getMediaPath(media);

            // 处理本地文件
            File mediaFile = new File(mediaPath);

            String filePath = mediaPath;
            // 超过0.5M压缩
            if (mediaFile.length() > 512 * 1024) {
                filePath = media.getCompressPath();
            }

            String srcPath = filePath;

            // A null upload id starts a new upload instead of resuming an earlier one.
            String uploadId = null;

            COSXMLUploadTask uploadTask = transferManager.upload(bucketName, objectName, srcPath, uploadId);

            uploadTask.setCosXmlResultListener(
                new LogisticsUploadListener(this, index, uploadRequest, uploadCredential));
        }
    }
}
