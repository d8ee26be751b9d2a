/*
 * Collects a multi-SKU after-sale return for one order. onCreate reads the order from the
 * launching intent and wires up the SKU list, the reason picker and a picture grid capped at five
 * images. It then requests return details for every SKU of the order. Picked or captured pictures
 * come back through onActivityResult and rebuild the grid through replacePictures. Submitting
 * checks the reason, the description and the pictures, and reads per-SKU quantities from the list
 * rows. It then fetches an upload credential sized to the picture count and hands over to
 * uploadPictures, which uploads one picture per index and creates the return order once the index
 * reaches the picture count.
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

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AfterSalePictureCredentialRequest;
import unnamed.AfterSaleDetail;
import unnamed.AfterSaleGoods;
import unnamed.AfterSaleRequest;
import unnamed.AfterSaleRequestBody;
import unnamed.CommentRetryListener;
import unnamed.CosCredentialProvider;
import unnamed.EditTextUtils;
import unnamed.IndexedCallback;
import unnamed.OrderDetail;
import unnamed.PictureCredential;
import unnamed.RepairHelper;
import unnamed.ReturnPictureClickListener;
import unnamed.ReturnReasonClickListener;
import unnamed.ReturnRequestCallback;
import unnamed.ReturnUploadResultListener;
import unnamed.SkuReturnItem;
import unnamed.StatusLayoutManager;

public class RequestBulkReturnActivity extends ToolbarActivity
{
    /**
     * Index that uploadPictures starts from when the credential arrives; the static initializer
     * sets it to 0.
     */
    public static final int startIndex;

    /**
     * Order read from the serializable "order" extra; its SKU ids drive the detail request and its
     * order number goes into every request body.
     */
    public OrderDetail orderDetail;

    /**
     * Return detail whose SKU list is indexed by adapter position at submit, so its order must
     * match the SKU adapter's rows, and it must be set before clickSubmitAction runs.
     */
    public AfterSaleDetail afterSaleDetail;

    public LinearLayout stepContainer;

    /**
     * Status wrapper around stepContainer that requestReturn switches before each request.
     */
    public StatusLayoutManager.LoadService stepHelper;

    public AfterSaleSkuInputAdapter skuAdapter;

    public RecyclerView skuRecyclerView;

    public ListItemView reasonItem;

    /**
     * Chosen after-sale reason; it stays null until picked, and null stops clickSubmitAction at
     * its first check.
     */
    public String reason;

    public EditText descriptionInput;

    public RecyclerView pictureRecyclerView;

    /**
     * Grid adapter whose data list is the one source for the pictures that are validated, counted
     * for the credential and uploaded.
     */
    public GridImageAdapter pictureAdapter;

    public PopupWindow popupWindow;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bulk_return);

        Intent intent = getIntent();
        // A missing extra leaves orderDetail null, and requestReturn dereferences it at once, so
        // callers must always pass the order.
        orderDetail = (OrderDetail) intent.getSerializableExtra("order");

        setToolbarTitleRes(R.string.title_request_return);

        stepContainer = findViewById(R.id.step_ctn);
        skuRecyclerView = findViewById(R.id.order_sku_listView);
        reasonItem = findViewById(R.id.reason_item);
        descriptionInput = findViewById(R.id.content_input);
        pictureRecyclerView = findViewById(R.id.img_rv);

        // Wrapping must happen before requestReturn, which switches this helper's status.
        stepHelper = StatusLayoutManager.getInstance().wrapView(stepContainer);
        stepHelper.retryAction = new CommentRetryListener(24, this);

        // Starts with an empty list, so no SKU rows show until data is given to the adapter.
        skuAdapter = new AfterSaleSkuInputAdapter(R.layout.item_order_sku_input, this, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        skuRecyclerView.setLayoutManager(layoutManager);
        skuRecyclerView.setAdapter(skuAdapter);

        reasonItem.setOnClickListener(new ReturnReasonClickListener(this));

        pictureAdapter = new GridImageAdapter(this, new ArrayList<>(0));
        // Five pictures at most, laid out four per row by the grid manager below, so a full set
        // takes two rows.
        pictureAdapter.selectMax = 5;
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4);
        pictureRecyclerView.setLayoutManager(gridLayoutManager);
        pictureRecyclerView.setAdapter(pictureAdapter);
        pictureRecyclerView.addItemDecoration(new ImageMarginDecoration(this));

        pictureAdapter.onItemClickListener = new ReturnPictureClickListener(this);

        // Return details are requested once, as the last step of setup, after every view they feed
        // is wired.
        requestReturn();
    }

    /**
     * Sends the order number and the set of the order's SKU ids to the return-details endpoint,
     * with ReturnRequestCallback bound to this activity receiving the response.
     */
    public final void requestReturn()
    {
        stepHelper.switchStatus(1);

        // A set keeps each SKU id once even if the order lists it twice; 5 is only the initial
        // capacity.
        Set<Integer> orderSkuIdList = new HashSet<>(5);
        for (AfterSaleGoods goods : orderDetail.getSkus())
        {
            orderSkuIdList.add(goods.getId());
        }

        AfterSaleRequestBody requestBody = new AfterSaleRequestBody();
        requestBody.setOrderNo(orderDetail.getOrderNo());
        requestBody.setOrderSkuIds(orderSkuIdList);

        Call<ApiResponse<AfterSaleDetail>> call = ApiClient.getMallApi().requestReturn(requestBody);
        call.enqueue(new ReturnRequestCallback(this));
    }

    /**
     * Rebuilds the grid by announcing removal of the old rows and insertion of the new ones. The
     * removal count depends on whether the new list fills selectMax: with 3 pictures shown and a
     * new list of 5 it removes 4 rows and inserts 5; with 3 shown and a new list of 2 it removes 3
     * and inserts 2.
     */
    public static void replacePictures(ArrayList<LocalMedia> refreshableList, GridImageAdapter pictureAdapter)
    {
        // a full list has no trailing "add" item, so one more row has to be removed
        if (refreshableList.size() == pictureAdapter.selectMax)
        {
            pictureAdapter.notifyItemRangeRemoved(0, pictureAdapter.data.size() + 1);
        }
        else
        {
            pictureAdapter.notifyItemRangeRemoved(0, pictureAdapter.data.size());
        }
        // The adapter's own list is cleared and refilled in place, so code that later reads
        // pictureAdapter.data sees the new pictures.
        pictureAdapter.data.clear();

        pictureAdapter.data.addAll(refreshableList);
        pictureAdapter.notifyItemRangeInserted(0, refreshableList.size());
    }

    /**
     * Bound to the submit button. Checks run in a fixed order (reason, then description, then at
     * least one picture) and the first failure shows a toast and sends nothing; otherwise the
     * credential request starts the upload chain.
     */
    public void clickSubmitAction(View view)
    {
        RepairHelper.hideKeyboard(this, descriptionInput);

        // Stays null on every validation failure, so the null check after the chain is the single
        // exit for all of them.
        AfterSaleRequest submitBody = null;
        if (reason == null)
        {
            showToast("\u8bf7\u9009\u62e9\u552e\u540e\u539f\u56e0");
        }
        else
        {
            // Trimmed first, so input made only of spaces counts as blank.
            String description = EditTextUtils.getTrimmedText(descriptionInput);
            if (RepairHelper.isBlank(description))
            {
                showToast("\u8bf7\u8f93\u5165\u8865\u5145\u63cf\u8ff0");
            }
            else
            {
                List<LocalMedia> pictureList = pictureAdapter.data;
                if (pictureList.isEmpty())
                {
                    showToast("\u8bf7\u4e0a\u4f20\u552e\u540e\u51ed\u8bc1");
                }
                else
                {
                    List<SkuReturnItem> skuList = new ArrayList<>(5);

                    RecyclerView.LayoutManager layoutManager = skuRecyclerView.getLayoutManager();
                    // Each attached row gives one SkuReturnItem; the row's adapter position picks
                    // the matching SKU in afterSaleDetail.
                    for (int i = 0; i < layoutManager.getChildCount(); i++)
                    {
                        View view2 = layoutManager.getChildAt(i);

                        AfterSaleGoods skuItem = afterSaleDetail.getSkus().get(skuRecyclerView.getChildAdapterPosition(view2));

                        BaseViewHolder holder = (BaseViewHolder) skuRecyclerView.getChildViewHolder(view2);
                        // The quantity is read from the row's number input widget, so the value
                        // the user set in the list is what gets submitted.
                        InputNumber inputNumber = holder.getView(R.id.in_after_sale_sku_input_number);

                        SkuReturnItem requestItem = new SkuReturnItem();
                        requestItem.setSkuId(skuItem.getId());
                        requestItem.setAfterSaleNum(inputNumber.getValue());
                        skuList.add(requestItem);
                    }

                    submitBody = new AfterSaleRequest();
                    submitBody.setOrderNo(orderDetail.getOrderNo());
                    submitBody.setSkuRequests(skuList);
                    submitBody.setReason(reason);
                    submitBody.setDescription(description);
                }
            }
        }

        if (submitBody == null)
        {
            return;
        }

        // Each failure branch of the credential callback dismisses this dialog; on success it
        // stays up while the pictures upload.
        showLoadingDialog();

        List<LocalMedia> pictureList = pictureAdapter.data;

        // The picture count is sent so the credential carries object names for the pictures;
        // uploadPictures later picks a name by the same index as its picture.
        AfterSalePictureCredentialRequest credentialRequestBody = new AfterSalePictureCredentialRequest();
        credentialRequestBody.setOrderNo(orderDetail.getOrderNo());
        credentialRequestBody.setPictureNum(pictureList.size());

        // Effectively final alias so the anonymous callback can add the bucket and object names to
        // the same body that is submitted later.
        AfterSaleRequest requestBody = submitBody;
        Call<ApiResponse<PictureCredential>> credentialCall = ApiClient.getMallApi()
                .fetchAfterSalePictureCredential(credentialRequestBody);
        credentialCall.enqueue(new Callback<ApiResponse<PictureCredential>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<PictureCredential>> call, Response<ApiResponse<PictureCredential>> response)
            {
                // Four outcomes: an ok body starts uploading; a non-ok body shows the server's
                // error text; a login redirect is passed to RepairHelper; anything else shows a
                // generic upload-failure toast.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    PictureCredential credential = response.body().getData();

                    // Bucket and object names are stored on the request so the created return
                    // order refers to the uploaded pictures.
                    requestBody.setBucketName(credential.getBucketName());
                    requestBody.setObjectNames(credential.getObjectNames());

                    // Uploading starts at startIndex, which is 0, with the loading dialog still
                    // showing.
                    uploadPictures(startIndex, pictureList, requestBody, credential);
                }
                else if (response.isSuccessful() && (!response.body().isOkey()))
                {
                    dismissLoadingDialog();

                    showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    dismissLoadingDialog();

                    RepairHelper.handleHttpRedirect(response, RequestBulkReturnActivity.this, false);
                }
                else
                {
                    dismissLoadingDialog();

                    showToast("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<PictureCredential>> call, Throwable t)
            {
                // Network-level failure of the credential call: nothing uploads and the form keeps
                // its input for another attempt.
                Log.e("Repair", "Upload image failed.", t);

                dismissLoadingDialog();

                showToast("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25");
            }
        });
    }

    /**
     * Uploads the picture at index under the object name at the same position in the credential,
     * or creates the return order once index equals the picture count. With 2 pictures, calls at
     * index 0 and 1 upload and a call at index 2 submits.
     */
    public final void uploadPictures(int index, List<LocalMedia> pictureList, AfterSaleRequest returnBody,
            PictureCredential credential)
    {
        if (index == pictureList.size())
        {
            Call<ApiResponse<Object>> call = ApiClient.getMallApi().createReturnOrder(returnBody);

            call.enqueue(new IndexedCallback(5, this));
        }
        else
        {
            Set<String> picsList = credential.getObjectNames();

            LocalMedia media = pictureList.get(index);
            // The object-name set is copied into a list so it can be indexed; it must hold at
            // least as many names as there are pictures, or get(index) throws.
            String picture = new ArrayList<>(picsList).get(index);

            // Region and credentials come from the server's credential, and a new client is built
            // for each picture.
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion(credential.getRegion())
                    .setDebuggable(true)
                    .builder();

            CosCredentialProvider credentialProvider = new CosCredentialProvider(credential);

            CosXmlSimpleService cosXmlSimpleService = new CosXmlSimpleService(this, serviceConfig, credentialProvider);

            // Files above 10 MiB (10,485,760 bytes) are uploaded in 5 MiB (5,242,880 byte) slices;
            // smaller files go up in one piece.
            TransferConfig transferConfig = new TransferConfig.Builder().setDivisionForUpload(10 * 1024 * 1024)
                    .setSliceSizeForUpload(5 * 1024 * 1024).build();

            TransferManager transferManager = new TransferManager(cosXmlSimpleService, transferConfig);

            String bucket = credential.getBucketName();
            // Path of the picked media as resolved by RepairHelper; the size of that file decides
            // which copy is uploaded.
            String srcPath = RepairHelper.getMediaPath(media);

            // 上传图片
            File file = new File(srcPath);
            long fileLength = file.length();
            // 压缩图片
            if (fileLength > 512 * 1024)
            {
                // Only originals over 512 KiB (524,288 bytes) switch to the compressed copy: a
                // 600,000-byte picture uploads compressed, a 400,000-byte one as is.
                srcPath = media.getCompressPath();
            }

            // The upload runs asynchronously, so this method returns right after scheduling it;
            // ReturnUploadResultListener gets the outcome along with the index, list, body and
            // credential of this step.
            COSXMLUploadTask uploadTask = transferManager.upload(bucket, picture, srcPath, null);
            uploadTask.setCosXmlResultListener(
                    new ReturnUploadResultListener(this, index, pictureList, returnBody, credential));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or camera leaves the grid unchanged.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case PictureConfig.CHOOSE_REQUEST:
                {
                    // A gallery pick replaces the grid contents with the returned selection.
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    replacePictures(selectList, pictureAdapter);

                    break;
                }
                case PictureConfig.REQUEST_CAMERA:
                {
                    // A camera shot is appended instead: 2 pictures shown plus 1 captured gives a
                    // list of 3 for replacePictures.
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);

                    List<LocalMedia> currentSelectList = pictureAdapter.data;

                    // Copied first because replacePictures clears pictureAdapter.data before
                    // adding the new list, so passing the adapter's own list would empty the grid.
                    ArrayList<LocalMedia> refreshableList = new ArrayList<>(currentSelectList);
                    refreshableList.addAll(selectList);

                    replacePictures(refreshableList, pictureAdapter);

                    break;
                }
                default:
                {
                    break;
                }
            }
        }

    }

    static
    {
        startIndex = 0;
    }
}
