/*
 * Collects a new repair question (vehicle series, title, fault description, detection method, an
 * optional bounty and pictures) and submits it. The toolbar's submit action checks the input in
 * order and builds an IssueSubmitRequest. With no pictures it posts the issue at once; otherwise
 * it first asks for an upload credential sized to the picture count. uploadImage then sends one
 * picture per index to object storage and hands the index, request and credential to
 * CosUploadListener; once the index reaches the picture count it posts the issue. onActivityResult
 * fills the picture grid and the vehicle choice from results returned by other screens.
 */
package com.ixvorix.repair.ui.issue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.FullyGridLayoutManager;
import com.ixvorix.repair.base.ImageMarginDecoration;
import com.ixvorix.repair.ui.issue.adapter.IssueCostAdapter;
import com.ixvorix.repair.ui.issue.widget.IssueCostItemDecoration;
import com.ixvorix.repair.widget.picture.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AddIssueCallback;
import unnamed.ApiClient;
import unnamed.CollectionUtils;
import unnamed.CosCredentialProvider;
import unnamed.CosUploadListener;
import unnamed.CostItem;
import unnamed.ImageSelectListener;
import unnamed.IssueSubmitRequest;
import unnamed.BackClickListener;
import unnamed.PictureCredential;
import unnamed.RepairHelper;
import unnamed.RetrofitCallbackHandler;
import unnamed.ResultCallback;
import unnamed.VehicleBrand;
import unnamed.VehicleSeries;
import unnamed.EditTextUtils;

public class IssueNewActivity extends ToolbarActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextView vehicleText;

    /**
     * Set together with vehicleSeries from the result for request code 3350. Submission needs
     * vehicleSeries to be non-null, and its id becomes the request's series id.
     */
    public VehicleBrand vehicleBrand;

    public VehicleSeries vehicleSeries;

    public EditText titleEdit;

    public EditText descriptionEdit;

    public EditText detectionEdit;

    public RecyclerView costRecycler;

    public RecyclerView imageRecycler;

    /**
     * Holds the bounty choices built in onCreate. The submit action reads the first item whose
     * selected flag is set.
     */
    public IssueCostAdapter costAdapter;

    public PopupWindow popupWindow;

    /**
     * Its data list is the one source of pictures: refreshImages rewrites it, and submit and
     * uploadImage read it by index. Changing it during an upload chain would shift which picture
     * an index points at.
     */
    public GridImageAdapter imageAdapter;

    /**
     * Replaces the adapter's list with images and reports the change as a removal of the old rows
     * followed by an insertion of the new ones. Example with selectMax 9: 4 old pictures and 9 new
     * ones removes 5 positions, then inserts 9; 4 old and 6 new removes 4, then inserts 6.
     */
    public static void refreshImages(ArrayList<LocalMedia> images, GridImageAdapter imageAdapter) {
        // 新结果已选满时多移除一项
        boolean isMaxSize = images.size() == imageAdapter.selectMax;
        // Read before the clear below, because afterwards the list is empty and the removed count
        // would be zero.
        int oldSize = imageAdapter.data.size();
        imageAdapter.notifyItemRangeRemoved(0, isMaxSize ? oldSize + 1 : oldSize);

        imageAdapter.data.clear();
        imageAdapter.data.addAll(images);

        imageAdapter.notifyItemRangeInserted(0, images.size());
    }

    @Override
    public final void onActivityResult(int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList;
            switch (requestCode) {
            // Gallery results replace the current pictures outright, while camera results in the
            // next case are appended to them.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectList = PictureSelector.obtainSelectorList(data);
                refreshImages((ArrayList<LocalMedia>) selectList, imageAdapter);
                break;
            // A camera shot goes after the existing pictures, so 3 existing pictures plus 1 new
            // one gives a grid of 4.
            case PictureConfig.REQUEST_CAMERA:
                selectList = PictureSelector.obtainSelectorList(data);
                ArrayList<LocalMedia> allImages = new ArrayList<>(imageAdapter.data);
                allImages.addAll(selectList);

                refreshImages(allImages, imageAdapter);
                break;
            // This result carries the chosen brand and series as serializable extras. Both are
            // dereferenced at once, and the label reads "brand / series".
            case 3350:
                vehicleBrand = (VehicleBrand) data.getSerializableExtra("vehicleBrand");
                vehicleSeries = (VehicleSeries) data.getSerializableExtra("vehicleSeries");
                vehicleText.setText(vehicleBrand.getName() + " / " + vehicleSeries.getName());

                break;
            default:
                break;
            }

            // Runs after every successful result, whatever request code it carries.
            costAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_new);

        vehicleText = findViewById(R.id.tv_issue_vehicle);
        titleEdit = findViewById(R.id.edit_issue_title);
        descriptionEdit = findViewById(R.id.edit_issue_description);
        detectionEdit = findViewById(R.id.edit_issue_detection);
        costRecycler = findViewById(R.id.recycler_cost_items);
        imageRecycler = findViewById(R.id.recycler_issue_pictures);

        // The checks run in a fixed order (series, then title, then description) and stop at the
        // first missing one with a toast. The detection method may be blank. request stays null
        // whenever a check fails, and the null test after the chain relies on that.
        setupToolbar("提问", "提交", (v) -> {
            View[] views = new View[] { titleEdit, descriptionEdit, detectionEdit };
            RepairHelper.hideKeyboardForViews(IssueNewActivity.this, views);

            IssueSubmitRequest request = null;
            if (null == vehicleSeries) {
                showToast("请选择车系");
            } else {
                String title = EditTextUtils.getTrimmedText(titleEdit);
                if (RepairHelper.isBlank(title)) {
                    showToast("请输入问题标题");
                } else {
                    String description = EditTextUtils.getTrimmedText(descriptionEdit);
                    if (RepairHelper.isBlank(description)) {
                        showToast("请输入故障现象");
                    } else {
                        String detectionMethod = EditTextUtils.getTrimmedText(detectionEdit);

                        boolean reward = false;
                        int bounty = 0;
                        // Only the first selected item counts. With none selected, reward stays
                        // false and bounty stays 0. Picking the 400 item, for example, sends
                        // reward true and bounty 400.
                        for (CostItem item : costAdapter.items) {
                            if (item.selected) {
                                reward = true;
                                bounty = item.amount;
                                break;
                            }
                        }

                        request = new IssueSubmitRequest();
                        request.setSeriesId(vehicleSeries.getId());
                        request.setTitle(title);
                        request.setDescription(description);
                        request.setDetection(detectionMethod);
                        request.setReward(reward);
                        request.setBounty(bounty);
                    }
                }
            }

            if (null == request) {
                return;
            }

            // The loading dialog appears only after all checks pass, so a failed check never shows
            // it.
            showLoadingDialog();

            ArrayList<LocalMedia> images = imageAdapter.data;
            if (RepairHelper.isEmptyCollection(images)) {
                ApiClient.getApiService().addIssue(request).enqueue(new AddIssueCallback(IssueNewActivity.this));
            } else {
                // The credential is requested for images.size() objects, and the pending request
                // is handed to the handler together with this activity.
                ApiClient.getApiService()
                        .fetchIssueImageUploadTempCredential(images.size())
                        .enqueue(new RetrofitCallbackHandler(7, this, request));
            }
        });

        // The grid starts empty in three columns. selectMax is set to 9, the count refreshImages
        // compares new results against.
        ArrayList<LocalMedia> images = new ArrayList<>(DEFAULT_VALUE);
        imageAdapter = new GridImageAdapter(this, images);
        imageAdapter.selectMax = 9;

        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3);
        imageRecycler.setLayoutManager(layoutManager);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.addItemDecoration(new ImageMarginDecoration(this));

        imageAdapter.onItemClickListener = new ImageSelectListener(this);

        vehicleText.setOnClickListener(new BackClickListener(this));

        // Bounty choices are stored as amounts and labelled by amount / 100 with integer division:
        // 200 shows "2", 1500 shows "15", 2000 shows "20". Nine items are added in ascending
        // order; the last add at index size() is the same as appending.
        ArrayList<CostItem> costItems = new ArrayList<>(8);

        CostItem costItem = new CostItem();
        costItem.amount = 200;
        costItem.label = String.valueOf(costItem.amount / 100);
        costItems.add(costItem);

        costItem = new CostItem();
        costItem.amount = 400;
        costItem.label = String.valueOf(costItem.amount / 100);
        costItems.add(costItem);

        costItem = new CostItem();
        costItem.amount = 600;
        costItem.label = String.valueOf(costItem.amount / 100);
        costItems.add(costItem);

        costItem = new CostItem();
        costItem.amount = 800;
        costItem.label = String.valueOf(costItem.amount / 100);
        costItems.add(costItem);

        costItem = new CostItem();
        costItem.amount = 1000;
        costItem.label = String.valueOf(costItem.amount / 100);
        costItems.add(costItem);

        costItem = new CostItem();
        costItem.amount = 1200;
        costItem.label = String.valueOf(costItem.amount / 100);
        costItems.add(costItem);

        costItem = new CostItem();
        costItem.amount = 1500;
        costItem.label = String.valueOf(costItem.amount / 100);
        costItems.add(costItem);

        costItem = new CostItem();
        costItem.amount = 1800;
        costItem.label = String.valueOf(costItem.amount / 100);
        costItems.add(costItem);

        costItem = new CostItem();
        costItem.amount = 2000;
        costItem.label = String.valueOf(costItem.amount / 100);
        costItems.add(costItems.size(), costItem);

        costAdapter = new IssueCostAdapter(R.layout.item_cost_item, this, costItems);
        costAdapter.itemClickListener = new ResultCallback(20, this);

        // Six columns, so the nine choices wrap into a full row of six and a second row of three.
        costRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        costRecycler.setAdapter(costAdapter);
        IssueCostItemDecoration costItemDecoration = new IssueCostItemDecoration();
        costItemDecoration.horizontalSpace = getResources().getDimensionPixelSize(2131165381);
        costItemDecoration.verticalSpace = getResources().getDimensionPixelSize(2131165382);
        costItemDecoration.edgeSpace = getResources().getDimensionPixelSize(2131165375);
        costRecycler.addItemDecoration(costItemDecoration);
        CollectionUtils.setDefaultItemAnimator(costRecycler);
        costRecycler.setBackgroundResource(R.color.white);
    }

    /**
     * Uploads the picture at imageIndex, or ends the chain when imageIndex equals the picture
     * count by posting the issue instead. On a three-picture list, index 0 uploads the first
     * picture and index 3 submits the request.
     */
    public final void uploadImage(int imageIndex, IssueSubmitRequest request, PictureCredential credential) {
        ArrayList<LocalMedia> images = imageAdapter.data;

        if (imageIndex == images.size()) {
            ApiClient.getApiService().addIssue(request).enqueue(new AddIssueCallback(this));
            return;
        }

        // Object names are copied from the credential's set in its iteration order, and the i-th
        // name is paired with the i-th picture. The credential therefore needs at least as many
        // names as there are pictures.
        Set<String> objectNames = credential.getObjectNames();
        ArrayList<String> objectNameIndex = new ArrayList<>(objectNames);

        LocalMedia media = images.get(imageIndex);
        String objectName = objectNameIndex.get(imageIndex);

        // A new service and transfer manager are built for each picture from the credential's
        // region and the credential itself.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(credential.getRegion())
                .setDebuggable(true)
                .builder();

        CosCredentialProvider cosCredentialProvider = new CosCredentialProvider(credential);

        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(this, serviceConfig, cosCredentialProvider);
        // By these settings a 12 MiB file is above the 10 MiB threshold and goes up in 5 MiB
        // slices: 5, 5 and 2 MiB.
        TransferConfig transferConfig = new TransferConfig.Builder().setDivisionForUpload(10 * 1024 * 1024) // Set
                                                                                                            // the
                                                                                                            // minimum
                                                                                                            // size
                                                                                                            // for
                                                                                                            // upload
                                                                                                            // fragmentation
                .setSliceSizeForUpload(5 * 1024 * 1024) // Set the default chunk size for each slice when uploading
                .build();
        // Initialize Transfermanager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        String bucketName = credential.getBucketName();
        // Size is checked on the original media path against 512 * 1024 = 524288 bytes. A 600 KB
        // picture therefore sends its compressed path, and a 400 KB one sends the original.
        String mediaPath = RepairHelper.getMediaPath(media);
        File file = new File(mediaPath);

        // If the image size is larger than 512K, upload the compressed image
        if (file.length() > 512 * 1024) {
            mediaPath = media.getCompressPath();
        }

        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, objectName, mediaPath, null);
        // The listener receives the index, request and credential. This method moves to another
        // picture only when it is called again with a new index.
        cosxmlUploadTask.setCosXmlResultListener(new CosUploadListener(this, imageIndex, request, credential));
    }
}
