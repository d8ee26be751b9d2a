/*
 * Collects a star rating, text and optional pictures for each sku of an order and submits them all
 * as one comment request. clickSubmitForm checks every row of the list. It then either submits at
 * once or, when pictures were picked, asks the server for an upload credential and hands its
 * object names out to the skus. It then starts uploadPicture, which uploads one picture per call
 * and submits the request once the index reaches the picture count. onActivityResult and
 * refreshPictures keep skuPictures in step with the picture grid of the sku held in selectedSku.
 */
package com.ixvorix.repair.ui.mall.goods;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.ratingstar.RatingStarView;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.GoodsCommentAdapter;
import com.ixvorix.repair.widget.picture.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiResponse;
import unnamed.AfterSaleGoods;
import unnamed.CosCredentialProvider;
import unnamed.CommentGoodsRequest;
import unnamed.CommentPictureCredentialRequest;
import unnamed.CommentUploadListener;
import unnamed.ApiClient;
import unnamed.MultiCallback;
import unnamed.OrderDetail;
import unnamed.PictureCredential;
import unnamed.RepairHelper;
import unnamed.SkuComment;

/**
 * 写商品评论页面
 *
 */
public class GoodsCommentActivity extends ToolbarActivity
{
    /**
     * Start position for the upload chain in uploadPicture, meaning the first picture of the
     * combined list.
     */
    public static final int defaultIndex = 0;

    /**
     * Read from the "order" intent extra in onCreate. Its sku list supplies the rows, and its
     * order number goes into both the credential request and the comment request.
     */
    public OrderDetail order;

    public GoodsCommentAdapter adapter;

    public RecyclerView recyclerView;

    // key:skuId;value:对应sku上传的图片列表
    public final HashMap<Integer, List<LocalMedia>> skuPictures = new HashMap<>(5);

    // 弹出框
    public PopupWindow popupWindow;

    /**
     * Grid of the sku currently being edited. onActivityResult rebuilds it from the selector
     * result, and refreshPictures writes its list back into skuPictures.
     */
    public GridImageAdapter pictureAdapter;

    /**
     * Sku whose pictures are being picked. refreshPictures files the new list under its id, so it
     * must already be set when the selector returns.
     */
    public AfterSaleGoods selectedSku;

    /**
     * 提交
     *
     * @param view
     */
    public void clickSubmitForm(View view)
    {
        ArrayList<SkuComment> skuComments = new ArrayList<>(5);
        CommentGoodsRequest request = null;

        // 1.先检查数据
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Pairs the index-th attached child view with the index-th sku of the order, so the list's
        // child order must match order.getSkus(). Any failed check shows a toast and returns
        // before anything is sent.
        for (int index = 0; index < layoutManager.getChildCount(); index++)
        {
            View childView = layoutManager.getChildAt(index);

            AfterSaleGoods sku = order.getSkus().get(index);

            BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(childView);

            // 星数取整后乘以10
            RatingStarView ratingStarView = holder.<RatingStarView> getView(R.id.ratingStarView);
            // The cast applies before the multiplication, so a rating of 4.5 becomes 4 and then
            // 40, while a full five-star rating gives 50.
            int rate10 = (int) ratingStarView.getRating() * 10;
            String content = holder.<EditText> getView(R.id.goodsCommentContentText).getText().toString();

            // A sku with picked pictures always needs text, even when it is rated five stars.
            if (skuPictures.containsKey(sku.getId()) && RepairHelper.isBlank(content))
            {
                showToast("请输入" + sku.getGoodsName() + "评价内容");
                return;
            }

            // Five stars (50) is accepted without text, and any lower rating needs text. For
            // example, 3 stars with empty text falls to the else branch and asks for content,
            // while 0 stars with text asks for a rating.
            if (rate10 == 50 || !RepairHelper.isBlank(content))
            {
                if (rate10 != 0)
                {
                    SkuComment skuComment = new SkuComment();
                    skuComment.setContent(content);
                    skuComment.setOrderSkuId(sku.getId());
                    skuComment.setRate(rate10);

                    skuComments.add(skuComment);

                    continue;
                }
                else
                {
                    showToast("请给" + sku.getGoodsName() + "打分");
                    return;
                }
            }
            else
            {
                showToast("请输入" + sku.getGoodsName() + "评价内容");
                return;
            }
        }

        request = new CommentGoodsRequest();
        request.setOrderNo(this.order.getOrderNo());
        request.setSkuComments(skuComments);

        // The loading dialog stays up through the credential call and every upload; each error
        // path below dismisses it.
        showLoadingDialog();

        // With no pictures on any sku there is no credential or upload step, and the comment
        // request goes straight out.
        if (!skuPictures.isEmpty())
        {
            // 计算上传图片总数量
            int pictureNum = 0;
            // The server is asked for one object name per picture. For example, 2 pictures on one
            // sku and 3 on another request 5 names.
            for (List<LocalMedia> pictures : skuPictures.values())
            {
                pictureNum += pictures.size();
            }

            CommentPictureCredentialRequest credentialRequest = new CommentPictureCredentialRequest();
            credentialRequest.setOrderNo(this.order.getOrderNo());
            credentialRequest.setPictureNum(pictureNum);

            final CommentGoodsRequest finalRequest = request;
            final ArrayList<SkuComment> finalSkuComments = skuComments;
            ApiClient.getMallApi().fetchCommentPictureCredential(credentialRequest).enqueue(new Callback<ApiResponse<PictureCredential>>()
            {
                @Override
                public void onResponse(Call<ApiResponse<PictureCredential>> call, Response<ApiResponse<PictureCredential>> response)
                {
                    if (response.isSuccessful() && response.body().isOkey())
                    {
                        PictureCredential credential = response.body().getData();

                        finalRequest.setBucketName(credential.getBucketName());

                        // Works on a copy so that remove(0) below can consume names without
                        // changing the credential set that uploadPicture reads later.
                        ArrayList<String> objectNames = new ArrayList<String>(credential.getObjectNames());
                        ArrayList<LocalMedia> totalSelectedPictures = new ArrayList<LocalMedia>(objectNames.size());

                        // Walks the comments in submission order and appends each sku's pictures
                        // to one flat list. For each sku it takes the same number of names from
                        // the front of objectNames, so the n-th picture and the n-th name line up.
                        // Skus with no entry in skuPictures take no names.
                        for (SkuComment skuComment : finalSkuComments)
                        {
                            List<LocalMedia> selectedPictures = skuPictures.get(skuComment.getOrderSkuId());
                            if (null == selectedPictures)
                            {
                                continue;
                            }

                            totalSelectedPictures.addAll(selectedPictures);

                            // 更新skuComment对应的图片
                            HashSet<String> objects = new HashSet<String>(selectedPictures.size());

                            for (int index = 0; index < selectedPictures.size(); index++)
                            {
                                String objectName = objectNames.remove(0);

                                objects.add(objectName);
                            }

                            skuComment.setObjectNames(objects);
                        }

                        // Starts the chain at picture 0; the credential's bucket was already
                        // copied into the request above.
                        uploadPicture(defaultIndex, totalSelectedPictures, finalRequest, credential);
                    }
                    else if (response.isSuccessful() && !response.body().isOkey())
                    {
                        dismissProgressDialog();

                        showToast(response.body().getError());
                    }
                    else
                    {
                        // 处理重定向
                        if (RepairHelper.isLoginRedirect(response))
                        {
                            dismissProgressDialog();
                            RepairHelper.handleHttpRedirect(response, GoodsCommentActivity.this, false);
                        }
                        else
                        {
                            dismissProgressDialog();
                            showToast("上传图片失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<PictureCredential>> call, Throwable t)
                {
                    Log.e("Repair", "Upload image failed.", t);

                    // 上传失败
                    dismissProgressDialog();

                    showToast("上传图片失败");
                }
            });
        }
        else
        {
            // Same submission that uploadPicture makes once every picture is done; MultiCallback
            // handles the response.
            ApiClient.getMallApi().commentGoods(request).enqueue(new MultiCallback(12, this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
            // 选择图片返回
                case PictureConfig.CHOOSE_REQUEST:
                {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    // The selector returns the whole selection, so it replaces the grid's
                    // contents.
                    refreshPictures((ArrayList<LocalMedia>) result, pictureAdapter);
                    break;
                }
                case PictureConfig.REQUEST_CAMERA:
                {
                    // A camera shot returns only the new picture, so it is appended to what the
                    // grid already shows before refreshing.
                    ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    ArrayList<LocalMedia> newData = new ArrayList<LocalMedia>(pictureAdapter.data);
                    newData.addAll(result);

                    refreshPictures(newData, pictureAdapter);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_comment);

        // 设置标题
        setToolbarTitleRes(R.string.comment_form_title);

        // The activity needs this extra, because the sku list is read from it below without a null
        // check.
        this.order = (OrderDetail) getIntent().getSerializableExtra("order");

        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        // The adapter starts empty and only receives the order's skus after it is attached to the
        // list.
        this.adapter = new GoodsCommentAdapter(this, new ArrayList<AfterSaleGoods>(0));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);

        this.adapter.b(this.order.getSkus());
    }

    public final void uploadPicture(int index, ArrayList<LocalMedia> totalSelectedPictures, CommentGoodsRequest request, PictureCredential credential)
    {
        // End of the chain: once index equals the picture count, every picture has been handled
        // and the comment request goes out. For example, 3 pictures upload at index 0, 1 and 2,
        // and index 3 submits.
        if (index == totalSelectedPictures.size())
        {
            ApiClient.getMallApi().commentGoods(request).enqueue(new MultiCallback(12, this));
            return;
        }

        Set<String> keySet = credential.getObjectNames();
        // Rebuilt from the same credential set that clickSubmitForm copied, so index maps to the
        // same name that was given to this picture's sku there.
        ArrayList<String> keys = new ArrayList<String>(keySet);

        LocalMedia picture = totalSelectedPictures.get(index);
        String objectName = keys.get(index);

        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(credential.getRegion()).setDebuggable(true).builder();

        QCloudCredentialProvider cosCredentialProvider = new CosCredentialProvider(credential);

        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(this, serviceConfig, cosCredentialProvider);
        // With the COS transfer manager, files above 10 MB go up in 5 MB parts, and smaller files
        // go up in one request.
        TransferConfig transferConfig = new TransferConfig.Builder().setDivisionForUpload(10 * 1024 * 1024).setSliceSizeForUpload(5 * 1024 * 1024).build();

        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        String bucket = credential.getBucketName(); // 对象所在的存储桶
        String cosPath = objectName; // 对象在存储桶中的位置，即称对象键.
        String srcPath = RepairHelper.getMediaPath(picture);

        File file = new File(srcPath);
        long length = file.length();

        // Files above 512 KB (524,288 bytes) are sent from the compressed copy instead; for
        // example, an 800 KB photo uploads its compressPath.
        if (length > (512 * 1024))
        {
            srcPath = picture.getCompressPath();
        }

        String uploadId = null; // 若存在初始化分片上传的 UploadId，则赋值对应的 uploadId 值用于续传；否则，该值为 null

        // 上传对象
        COSXMLUploadTask uploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);

        // This call only starts the upload. The listener gets the index, the flat list, the
        // request and the credential, which are exactly the arguments this method takes.
        uploadTask.setCosXmlResultListener(new CommentUploadListener(GoodsCommentActivity.this, index, totalSelectedPictures, request, credential));
    }

    public final void refreshPictures(ArrayList<LocalMedia> newPictures, GridImageAdapter pictureAdapter2)
    {
        int current = 0;

        // When the new list reaches selectMax, one more position than the current data holds is
        // announced as removed. For example, selectMax 9 with 8 shown removes 9 positions;
        // otherwise the removed range equals the shown count.
        if (newPictures.size() == pictureAdapter2.selectMax)
        {
            current = pictureAdapter2.data.size() + 1;
        }
        else
        {
            current = pictureAdapter2.data.size();
        }

        // Removal is announced before the data is swapped and insertion after it, so the grid
        // moves from the old count to the new one.
        pictureAdapter2.notifyItemRangeRemoved(0, current);

        pictureAdapter2.data.clear();
        pictureAdapter2.data.addAll(newPictures);

        pictureAdapter2.notifyItemRangeInserted(0, newPictures.size());

        Integer skuDd = selectedSku.getId();

        // Replaces any earlier list for this sku; clickSubmitForm counts and uploads whatever is
        // stored here.
        skuPictures.put(skuDd, newPictures);
    }
}
