/*
 * Requests a refund for several SKUs of one order in a single after-sale application. onCreate
 * takes the order from the launch intent and sets up the SKU list, the reason item and a
 * four-column grid for up to five proof pictures. loadRefundData then asks the server for the
 * refundable SKUs and fills the list. clickSubmitAction validates the reason, description and
 * pictures, reads each row's quantity, fetches an upload credential and starts uploadPictures at
 * 0. Each upload result goes to ImageUploadListener with its index, and reaching the end of the
 * list sends createRefundOrder. This class never assigns reason, and submit refuses while it is
 * null.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.list.ListItemView;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ralsavia.widget.text.InputNumber;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.FullyGridLayoutManager;
import com.ixvorix.repair.base.ImageMarginDecoration;
import com.ixvorix.repair.ui.mall.adapter.AfterSaleSkuInputAdapter;
import com.ixvorix.repair.widget.picture.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.IndexedCallback;
import unnamed.StatusLayoutManager;
import unnamed.CommentRetryListener;
import unnamed.ApiResponse;
import unnamed.ApiClient;
import unnamed.PictureCredential;
import unnamed.AfterSaleRequest;
import unnamed.OrderDetail;
import unnamed.BulkRefundReasonClickListener;
import unnamed.RefundPictureClickListener;
import unnamed.RepairHelper;
import unnamed.SkuReturnItem;
import unnamed.CosCredentialProvider;
import unnamed.ImageUploadListener;
import unnamed.AfterSalePictureCredentialRequest;
import unnamed.AfterSaleRequestBody;
import unnamed.AfterSaleGoods;
import unnamed.AfterSaleDetail;
import unnamed.EditTextUtils;

public class RequestBulkRefundActivity extends ToolbarActivity {

    public static final int DEFAULT_INDEX = 0;

    public LinearLayout refundContainer;

    public RecyclerView skuList;

    public ListItemView reasonItem;

    public EditText descriptionInput;

    public RecyclerView pictureList;

    public StatusLayoutManager.LoadService loadingHelper;

    public GridImageAdapter pictureAdapter;

    public AfterSaleSkuInputAdapter skuAdapter;

    public PopupWindow popupWindow;

    /**
     * Taken from the launch intent. Its SKUs are used for the load request.
     */
    public OrderDetail orderData;

    /**
     * The server's refund data; its SKUs, not the order's, fill the list.
     */
    public AfterSaleDetail refundData;

    /**
     * Only null blocks submission, so an empty string would pass the check.
     */
    public String reason;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_refund_request);

        Intent intent = getIntent();
        // Cast from the serializable extra; loadRefundData needs it non-null, because it reads the
        // SKUs straight away.
        this.orderData = (OrderDetail) intent.getSerializableExtra("order");

        super.setToolbarTitleRes(R.string.title_request_refund);

        refundContainer = findViewById(R.id.lvRefundContainer);
        skuList = findViewById(R.id.rvSkuList);
        reasonItem = findViewById(R.id.lviReason);
        descriptionInput = findViewById(R.id.etDescription);
        pictureList = findViewById(R.id.rvPictureList);

        loadingHelper = StatusLayoutManager.getInstance().wrapView(refundContainer);
        // Set before loadRefundData, which switches the holder to the loading state at once.
        loadingHelper.retryAction = new CommentRetryListener(23, this);

        // The adapter starts empty; rows appear only after loadRefundData succeeds.
        skuAdapter = new AfterSaleSkuInputAdapter(R.layout.item_afterfale_input_sku, this, new ArrayList<>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        skuList.setLayoutManager(linearLayoutManager);
        skuList.setAdapter(skuAdapter);

        reasonItem.setOnClickListener(new BulkRefundReasonClickListener(this));

        pictureAdapter = new GridImageAdapter(this, new ArrayList<LocalMedia>(0));
        // Up to five pictures at four per row, so a full selection takes two rows.
        pictureAdapter.selectMax = 5;

        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4);

        pictureList.setLayoutManager(gridLayoutManager);
        pictureList.setAdapter(pictureAdapter);
        pictureList.addItemDecoration(new ImageMarginDecoration(this));

        pictureAdapter.onItemClickListener = new RefundPictureClickListener(this);

        loadRefundData();
    }

    /**
     * Swaps the adapter's selection for albumList, removing the old rows plus one extra row when
     * the new list is exactly at the cap. With a cap of 5, four old pictures and five new ones
     * remove 5 rows and insert 5; with three new ones, 4 rows are removed and 3 inserted.
     * albumList must be a different list from selectList, which is cleared before the copy.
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

    public final void loadRefundData() {
        // 1: loading
        loadingHelper.switchStatus(1);

        // A set, so an order that lists the same SKU id twice sends it once; the initial capacity
        // of 5 does not limit the size.
        Set<Integer> orderSkuIds = new HashSet<>(5);
        List<AfterSaleGoods> skuList = orderData.getSkus();
        for (AfterSaleGoods afterSaleSku : skuList) {
            orderSkuIds.add(afterSaleSku.getId());
        }

        AfterSaleRequestBody refundRequest = new AfterSaleRequestBody();
        refundRequest.setOrderNo(orderData.getOrderNo());
        refundRequest.setOrderSkuIds(orderSkuIds);

        ApiClient.getMallApi().requestRefund(refundRequest).enqueue(new Callback<ApiResponse<AfterSaleDetail>>() {
            @Override
            public void onResponse(Call<ApiResponse<AfterSaleDetail>> call,
                Response<ApiResponse<AfterSaleDetail>> response) {
                if (response.isSuccessful() && response.body().isOkey()) {
                    refundData = response.body().getData();

                    // The items are set before the holder switches to success, so the list is
                    // filled when the content becomes visible.
                    skuAdapter.b(refundData.getSkus());

                    // 2: success
                    loadingHelper.switchStatus(2);
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // The server's message is stored on the holder before the error state is
                    // shown.
                    loadingHelper.tag = response.body().getError();
                    // 3: error
                    loadingHelper.switchStatus(3);
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, RequestBulkRefundActivity.this, true);
                } else {
                    loadingHelper.switchStatus(3);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<AfterSaleDetail>> call, Throwable error) {
                Log.e("Repair", "Load data failed.", error);

                // Network and conversion failures end in the same error state as a rejected
                // response, without a message.
                loadingHelper.switchStatus(3);
            }
        });
    }

    /**
     * The description field loses focus first. The checks run in order: reason, trimmed
     * description, then at least one picture. Any failure shows a toast and leaves the request
     * null, and the return below ends the method.
     */
    public void clickSubmitAction(View v) {
        RepairHelper.hideKeyboard(this, descriptionInput);

        AfterSaleRequest createRefundRequest = null;

        if (reason == null) {
            showToast("请选择退款原因");
        } else {
            String description = EditTextUtils.getTrimmedText(descriptionInput);
            if (RepairHelper.isBlank(description)) {
                showToast("请输入补充描述");
            } else if (pictureAdapter.data.isEmpty()) {
                showToast("请上传售后凭证");
            } else {
                List<SkuReturnItem> skuRequests = new ArrayList<>(5);

                // Quantities come from the row views currently attached to the list. Each child is
                // paired with the refundData SKU at its adapter position; rows not attached as
                // children are not included.
                RecyclerView.LayoutManager layoutManager = skuList.getLayoutManager();
                for (int i = 0; i < layoutManager.getChildCount(); i++) {
                    View itemView = layoutManager.getChildAt(i);

                    AfterSaleGoods orderSku = refundData.getSkus().get(skuList.getChildAdapterPosition(itemView));

                    // Each attached row's holder is a BaseViewHolder whose layout contains the
                    // iptNumber InputNumber.
                    BaseViewHolder holder = (BaseViewHolder) skuList.getChildViewHolder(itemView);
                    InputNumber skuInput = (InputNumber) holder.getView(R.id.in_after_sale_sku_input_number);

                    int afterSaleNum = skuInput.getValue();

                    SkuReturnItem skuRequest = new SkuReturnItem();
                    skuRequest.setSkuId(orderSku.getId());
                    skuRequest.setAfterSaleNum(afterSaleNum);

                    skuRequests.add(skuRequest);
                }

                createRefundRequest = new AfterSaleRequest();
                createRefundRequest.setOrderNo(orderData.getOrderNo());
                createRefundRequest.setSkuRequests(skuRequests);
                createRefundRequest.setReason(reason);
                createRefundRequest.setDescription(description);
            }
        }

        if (createRefundRequest == null) {
            return;
        }

        showLoadingDialog();

        // The adapter's own list is passed on, not a copy, so the uploads see whatever the
        // selection holds at each step.
        ArrayList<LocalMedia> albumList = this.pictureAdapter.data;

        AfterSalePictureCredentialRequest pictureCredentialRequest = new AfterSalePictureCredentialRequest();
        pictureCredentialRequest.setOrderNo(orderData.getOrderNo());
        // Requests one object name per selected picture, so picture i is paired with name i during
        // upload.
        pictureCredentialRequest.setPictureNum(albumList.size());

        // An effectively final copy for the anonymous callback, because createRefundRequest is
        // reassigned above.
        AfterSaleRequest refundRequest = createRefundRequest;

        ApiClient.getMallApi().fetchAfterSalePictureCredential(pictureCredentialRequest).enqueue(
            new Callback<ApiResponse<PictureCredential>>() {
                @Override
                public void onResponse(Call<ApiResponse<PictureCredential>> call,
                    Response<ApiResponse<PictureCredential>> response) {
                    if (response.isSuccessful() && response.body().isOkey()) {
                        PictureCredential uploadCredential = response.body().getData();

                        // Bucket and object names go onto the request before uploading, so the
                        // refund order names the same objects the pictures are written to.
                        refundRequest.setBucketName(uploadCredential.getBucketName());
                        refundRequest.setObjectNames(uploadCredential.getObjectNames());

                        RequestBulkRefundActivity.this.uploadPictures(0, albumList, refundRequest,
                            uploadCredential);
                    } else if (response.isSuccessful() && !response.body().isOkey()) {
                        // Every non-success branch dismisses the dialog; only the success branch
                        // keeps it up for the uploads.
                        RequestBulkRefundActivity.this.dismissLoadingDialog();
                        RequestBulkRefundActivity.this.showToast(response.body().getError());
                    } else if (RepairHelper.isLoginRedirect(response)) {
                        RequestBulkRefundActivity.this.dismissLoadingDialog();
                        RepairHelper.handleHttpRedirect(response, RequestBulkRefundActivity.this, false);
                    } else {
                        RequestBulkRefundActivity.this.dismissLoadingDialog();
                        RequestBulkRefundActivity.this.showToast("上传图片失败");
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<PictureCredential>> call, Throwable error) {
                    Log.e("Repair", "Upload image failed.", error);

                    RequestBulkRefundActivity.this.dismissLoadingDialog();
                    RequestBulkRefundActivity.this.showToast("上传图片失败");
                }
            });
    }

    /**
     * Runs one step of the upload chain over albumList. When index equals the list size, the
     * refund order is sent through IndexedCallback; otherwise the picture at index goes to COS and
     * ImageUploadListener receives the index, list, request and credential. With three pictures,
     * the uploads run for 0, 1 and 2, and the order is sent at 3.
     */
    public final void uploadPictures(int index, List<LocalMedia> albumList, AfterSaleRequest createRefundRequest,
        PictureCredential uploadCredential) {
        if (index == albumList.size()) {
            ApiClient.getMallApi().createRefundOrder(createRefundRequest).enqueue(new IndexedCallback(4, this));
        } else {
            Set<String> objectNames = uploadCredential.getObjectNames();

            LocalMedia media = albumList.get(index);

            ArrayList<String> objectNameList = new ArrayList<>(objectNames);
            // The set is copied to a list on every step, so name index follows iteration order;
            // the credential must supply at least as many names as pictures.
            String objectName = objectNameList.get(index);

            CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion(uploadCredential.getRegion())
                .setDebuggable(true).builder();

            // A new provider, COS client and transfer manager are built for every picture from the
            // same credential and region.
            CosCredentialProvider credentialProvider = new CosCredentialProvider(uploadCredential);

            CosXmlSimpleService cosService = new CosXmlSimpleService(this, config, credentialProvider);

            // Files past the 10 MiB division size (10485760 bytes) go up in 5 MiB slices; smaller
            // ones go up in a single request.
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

            // A null upload id makes the transfer manager start a fresh upload.
            String uploadId = null;

            COSXMLUploadTask uploadTask = transferManager.upload(bucketName, objectName, srcPath, uploadId);

            uploadTask.setCosXmlResultListener(
                new ImageUploadListener(this, index, albumList, createRefundRequest, uploadCredential));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or shot keeps the existing selection.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            RequestBulkRefundActivity.setPictures(selectList, this.pictureAdapter);
        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
            ArrayList<LocalMedia> takePictureList = PictureSelector.obtainSelectorList(data);
            // A shot is added to a copy of the current pictures, so it survives setPictures
            // clearing selectList; three chosen pictures plus one shot give four.
            ArrayList<LocalMedia> newAlbumList = new ArrayList<>(pictureAdapter.data);
            newAlbumList.addAll(takePictureList);
            RequestBulkRefundActivity.setPictures(newAlbumList, this.pictureAdapter);
        }
    }
}
