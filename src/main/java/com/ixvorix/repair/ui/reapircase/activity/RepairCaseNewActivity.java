/*
 * Screen for composing and publishing a new repair case from a title, a vehicle series, a
 * description, an analysis, a summary, an optional fault code, and two grids of images. Each grid
 * holds at most three images. Tapping either image picker records which grid is targeted in
 * imageSelectType and opens a bottom popup. Results from the picker and from the vehicle-series
 * screen come back through onActivityResult, which updates the targeted grid or the chosen series.
 * Publishing checks the fields in a fixed order and builds a RepairCaseRequest. With no images it
 * submits at once; otherwise it first requests an upload credential for all images, and
 * uploadImages handles one image index per call, submitting the case once the index reaches the
 * image count.
 */
package com.ixvorix.repair.ui.reapircase.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.FullyGridLayoutManager;
import com.ixvorix.repair.base.ImageMarginDecoration;
import com.ixvorix.repair.ui.vehicle.activity.VehicleSeriesActivity;
import com.ixvorix.repair.widget.picture.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AccountDetailCallback;
import unnamed.AnalyzeImageClickListener;
import unnamed.ApiClient;
import unnamed.CategoryClickListener;
import unnamed.CosCredentialProvider;
import unnamed.EditTextUtils;
import unnamed.FaultImageClickListener;
import unnamed.ImageSelectType;
import unnamed.ImageUploadCallback;
import unnamed.PictureCredential;
import unnamed.PopupDismissListener;
import unnamed.RepairCaseRequest;
import unnamed.RepairHelper;
import unnamed.VehicleBrand;
import unnamed.VehicleSeries;
import unnamed.RepairCasePictureSourceClickListener;

public class RepairCaseNewActivity
    extends ToolbarActivity
{
    public static final int defaultCode = 0;

    /**
     * Set by the two image-select click handlers just before the popup opens, and read in
     * onActivityResult to choose the grid that receives picked media; while it is null the
     * analysis grid is chosen.
     */
    public ImageSelectType imageSelectType;

    public EditText titleInput;

    public EditText descriptionInput;

    public EditText analyzeInput;

    public EditText summaryInput;

    public EditText faultCodeInput;

    public TextView vehicleSeriesText;

    public RecyclerView faultImageList;

    public RecyclerView analyzeImageList;

    public VehicleBrand vehicleBrand;

    /**
     * Filled only by a successful vehicle-series result (request code 9340); publishing is refused
     * while it is null.
     */
    public VehicleSeries vehicleSeries;

    public GridImageAdapter faultImageAdapter;

    public GridImageAdapter analyzeImageAdapter;

    /**
     * Replaced with a new PopupWindow on every showImagePopup call.
     */
    public PopupWindow imageSourcePopup;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result)
    {
        super.onActivityResult(requestCode, resultCode, result);

        // Cancelled or failed results change no data, but the grid visibility below is still
        // refreshed.
        if (resultCode == Activity.RESULT_OK)
        {
            GridImageAdapter imageAdapter;
            // Comparing from the constant side means a null imageSelectType falls through to the
            // analysis adapter instead of throwing.
            if (ImageSelectType.Fault.equals(imageSelectType))
            {
                imageAdapter = faultImageAdapter;
            }
            else
            {
                imageAdapter = analyzeImageAdapter;
            }

            switch (requestCode)
            {
                // The returned selection replaces the grid's whole contents.
                case 188:
                {
                    replaceImages(PictureSelector.obtainSelectorList(result), imageAdapter);
                    break;
                }
                // The returned selection is appended to the current images; for example, 1
                // existing image plus 2 new ones gives a list of 3 for the grid.
                case 909:
                {
                    ArrayList<LocalMedia> medias = PictureSelector.obtainSelectorList(result);

                    // A copy is required because replaceImages clears adapter.data before adding;
                    // passing adapter.data itself would add from a list that has already been
                    // emptied.
                    ArrayList<LocalMedia> images = new ArrayList<>(imageAdapter.data);
                    images.addAll(medias);

                    replaceImages(images, imageAdapter);
                    break;
                }
                case 9340:
                    // Both extras are cast without checks, and the brand is dereferenced on the
                    // next line, so the series screen must return both.
                    vehicleBrand = (VehicleBrand) result.getSerializableExtra("vehicleBrand");
                    vehicleSeries = (VehicleSeries) result.getSerializableExtra("vehicleSeries");

                    vehicleSeriesText.setText(vehicleBrand.getName() + " / " + vehicleSeries.getName());
                    break;
                default:
                    break;
            }
        }

        // Runs for every request code and result code, so a grid is shown or hidden to match its
        // current image count.
        updateImageVisibility();
    }

    public void onClickAnalyzeImageSelect(View view)
    {
        imageSelectType = ImageSelectType.Analyze;
        showImagePopup();
    }

    public void onClickFaultImageSelect(View view)
    {
        imageSelectType = ImageSelectType.Fault;
        showImagePopup();
    }

    public void onClickVehicleSeries(View view)
    {
        Intent intent = new Intent(RepairCaseNewActivity.this, VehicleSeriesActivity.class);
        // 9340 is the request code that onActivityResult matches to read back the brand and
        // series.
        startActivityForResult(intent, 9340);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_case_add);

        titleInput = (EditText) findViewById(R.id.title);
        descriptionInput = (EditText) findViewById(R.id.description);
        TextView description2Text = (TextView) findViewById(R.id.text_description2);
        vehicleSeriesText = (TextView) findViewById(R.id.text_vehicle_series);
        analyzeInput = (EditText) findViewById(R.id.analyze);
        TextView analyzeText = (TextView) findViewById(R.id.text_analyze);
        summaryInput = (EditText) findViewById(R.id.summary);
        faultCodeInput = (EditText) findViewById(R.id.fault_code);

        RecyclerView.LayoutManager layoutManager;
        ArrayList<LocalMedia> images;

        faultImageList = (RecyclerView) findViewById(R.id.fault_list);
        // Three columns per row, matching selectMax below, so a full grid fills one row.
        layoutManager = new FullyGridLayoutManager(this, 3);
        faultImageList.setLayoutManager(layoutManager);
        images = new ArrayList<>(0);
        faultImageAdapter = new GridImageAdapter(this, images);
        faultImageAdapter.selectMax = 3;
        faultImageList.setAdapter(faultImageAdapter);
        faultImageList.addItemDecoration(new ImageMarginDecoration(this));

        // Each grid gets its own click listener, which is constructed with this activity.
        faultImageAdapter.onItemClickListener = new FaultImageClickListener(this);

        analyzeImageList = (RecyclerView) findViewById(R.id.analyze_list);
        layoutManager = new FullyGridLayoutManager(this, 3);
        analyzeImageList.setLayoutManager(layoutManager);
        images = new ArrayList<>(0);
        analyzeImageAdapter = new GridImageAdapter(this, images);
        analyzeImageAdapter.selectMax = 3;
        analyzeImageList.setAdapter(analyzeImageAdapter);
        analyzeImageList.addItemDecoration(new ImageMarginDecoration(this));

        analyzeImageAdapter.onItemClickListener = new AnalyzeImageClickListener(this);

        setupToolbar("新增维修案例", "发布", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 隐藏键盘
                RepairHelper.hideKeyboardForViews(RepairCaseNewActivity.this, titleInput, descriptionInput, analyzeInput,
                    summaryInput, faultCodeInput);

                // request stays null unless every check passes; checks run in the order title,
                // series, description, analysis, summary, and only the first failure shows its
                // toast.
                RepairCaseRequest request = null;

                String title = EditTextUtils.getTrimmedText(titleInput);
                if (RepairHelper.isBlank(title))
                {
                    showToast("请输入维修案例标题");
                }
                else if (vehicleSeries == null)
                {
                    showToast("请选择车系");
                }
                else
                {
                    String description = EditTextUtils.getTrimmedText(descriptionInput);
                    if (RepairHelper.isBlank(description))
                    {
                        showToast("请输入现象描述");
                    }
                    else
                    {
                        String analyze = EditTextUtils.getTrimmedText(analyzeInput);
                        if (RepairHelper.isBlank(analyze))
                        {
                            showToast("请输入维修分析");
                        }
                        else
                        {
                            String summary = EditTextUtils.getTrimmedText(summaryInput);
                            if (RepairHelper.isBlank(summary))
                            {
                                showToast("请输入案例总结");
                            }
                            else
                            {
                                // The fault code is optional and is sent even when blank.
                                String faultCode = EditTextUtils.getTrimmedText(faultCodeInput);

                                request = new RepairCaseRequest();
                                request.setSeriesId(vehicleSeries.getId());
                                request.setTitle(title);
                                request.setDescription(description);
                                request.setAnalyzeText(analyze);
                                request.setSummary(summary);
                                request.setFaultCode(faultCode);
                            }
                        }
                    }
                }

                // A null request means a validation toast was already shown, so nothing is sent
                // and no loading dialog appears.
                if (request == null)
                {
                    return;
                }

                showLoadingDialog();

                // Fault images come first, then analysis images; uploadImages rebuilds the list in
                // this same order, so indexes match the credential's object names.
                List<LocalMedia> images = new ArrayList<>(6);
                images.addAll(faultImageAdapter.data);
                images.addAll(analyzeImageAdapter.data);

                // The credential is requested for exactly images.size() objects; its callback
                // receives the built request so the upload can continue from it.
                if (!RepairHelper.isEmptyCollection(images))
                {
                    // 先获取图片上传的临时凭证，再上传图片
                    ApiClient.getApiService().fetchRepairCaseImageUploadTempCredential(images.size()).enqueue(
                        new CategoryClickListener(8, RepairCaseNewActivity.this, request));
                }
                else
                {
                    // With no images, the case is submitted directly with the same callback that
                    // uploadImages uses at the end.
                    ApiClient.getApiService().addRepairCase(request).enqueue(
                        new AccountDetailCallback(20, RepairCaseNewActivity.this));
                }
            }
        });

        updateImageVisibility();
    }

    /**
     * Notifies removal of the old range, swaps the adapter's backing list in place, then notifies
     * insertion of the new range. When the new list size equals selectMax, the removed range is
     * one position longer; for example, with selectMax 3, two old items and three new ones,
     * positions 0 to 2 are removed and three are inserted.
     */
    public static void replaceImages(ArrayList<LocalMedia> images, GridImageAdapter imageAdapter)
    {
        boolean addTag = images.size() == imageAdapter.selectMax;

        int rangeCount = addTag ? imageAdapter.data.size() + 1 : imageAdapter.data.size();

        List<LocalMedia> imageAdapterData = imageAdapter.data;

        // The removal is notified while the old count is still known; the list is cleared right
        // after.
        imageAdapter.notifyItemRangeRemoved(0, rangeCount);
        imageAdapterData.clear();
        imageAdapterData.addAll(images);
        imageAdapter.notifyItemRangeInserted(0, images.size());
    }

    /**
     * 逐个上传图片，全部上传完成后提交维修案例。
     *
     * @param position 当前正在上传的第几个图片
     */
    public final void uploadImages(final int position, final RepairCaseRequest request,
        final PictureCredential pictureCredential)
    {
        // Rebuilt on every call, so the grids must not change while an upload sequence is running,
        // or indexes and the count will shift.
        List<LocalMedia> images = new ArrayList<>(6);
        images.addAll(faultImageAdapter.data);
        images.addAll(analyzeImageAdapter.data);

        // This is the termination step: with 2 images, calls for positions 0 and 1 upload, and the
        // call for position 2 submits the case.
        if (position == images.size())
        {
            ApiClient.getApiService().addRepairCase(request).enqueue(
                new AccountDetailCallback(20, RepairCaseNewActivity.this));
        }
        else
        {
            Set<String> objectNames = pictureCredential.getObjectNames();
            LocalMedia image = images.get(position);
            String localPath = RepairHelper.getMediaPath(image);
            // The name set is copied into a list and indexed by position, so it needs at least as
            // many names as there are images.
            String objectName = new ArrayList<>(objectNames).get(position);

            // 超过该大小时上传压缩后的图片
            long limitSize = 512 * 1024;
            // A new COS service and transfer manager are built for every image, using the region
            // and credentials from the fetched PictureCredential.
            CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion(pictureCredential.getRegion())
                    .setDebuggable(true)
                    .builder();
            CosXmlSimpleService cosXmlService = new CosXmlSimpleService(this, cosXmlServiceConfig,
                new CosCredentialProvider(pictureCredential));

            TransferConfig transferConfig = new TransferConfig.Builder()
                    // 开启分块上传（设置 > 10MB 分块上传）
                    .setDivisionForUpload(10 * 1024 * 1024)
                    // 开启分块上传后，分块上传的块大小（设置 5MB 分块）
                    .setSliceSizeForUpload(5 * 1024 * 1024).build();
            TransferManager uploadManager = new TransferManager(cosXmlService, transferConfig);
            // The upload goes to the credential's bucket under this position's object name;
            // ImageUploadCallback receives the position, request and credential for the next step.
            uploadManager.upload(pictureCredential.getBucketName(), objectName,
                new File(localPath).length() > limitSize ? image.getCompressPath() : localPath, null)
                .setCosXmlResultListener(
                    new ImageUploadCallback(this, position, request, pictureCredential));
        }
    }

    /**
     * Hides each grid while its adapter holds no images, so an empty grid takes no space.
     */
    public final void updateImageVisibility()
    {
        List<LocalMedia> faultImages = faultImageAdapter.data;
        if (faultImages.isEmpty())
        {
            faultImageList.setVisibility(View.GONE);
        }
        else
        {
            faultImageList.setVisibility(View.VISIBLE);
        }

        List<LocalMedia> analyzeImages = analyzeImageAdapter.data;
        if (analyzeImages.isEmpty())
        {
            analyzeImageList.setVisibility(View.GONE);
        }
        else
        {
            analyzeImageList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the keyboard, shows the image-source choices in a bottom popup over a half-dimmed
     * window, and shows a tip popup at the same time.
     */
    public final void showImagePopup()
    {
        // 隐藏键盘
        RepairHelper.hideKeyboardForViews(RepairCaseNewActivity.this, titleInput, descriptionInput, analyzeInput,
            summaryInput, faultCodeInput);

        View popupView = View.inflate(this, R.layout.info_popup_list, null);
        // 设置按钮的点击事件
        TextView cameraBtn = popupView.findViewById(R.id.tv_camera);
        TextView photoBtn = popupView.findViewById(R.id.tv_album);
        TextView cancelBtn = popupView.findViewById(R.id.tv_cancel);

        imageSourcePopup = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

        // A transparent background together with outside touch and focus lets a tap outside the
        // popup dismiss it.
        imageSourcePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        /**设置外部可点击*/
        imageSourcePopup.setOutsideTouchable(true);
        imageSourcePopup.setFocusable(true);

        // Dims the activity window to half opacity while the popup is open.
        WindowManager.LayoutParams backgroundAlpha = getWindow().getAttributes();
        backgroundAlpha.alpha = 0.5f;
        getWindow().setAttributes(backgroundAlpha);

        imageSourcePopup.setAnimationStyle(R.style.AnimBottom);
        imageSourcePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // The tip popup is handed to both the dismiss listener and the button listener, so either
        // path can act on it.
        PopupWindow tipsPopup = RepairHelper.showPopupMessage(this, getWindow(), "相机用于拍摄头像照片，或从相册获取头像照片");
        imageSourcePopup.setOnDismissListener(new PopupDismissListener(this, tipsPopup));

        // One listener serves the camera, album and cancel buttons.
        RepairCasePictureSourceClickListener listener = new RepairCasePictureSourceClickListener(this, tipsPopup);
        cameraBtn.setOnClickListener(listener);
        photoBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);
    }

}
