/*
 * Upload callback for review pictures that chains the uploads one at a time. Each success asks the
 * activity to upload the picture after index, with the same list, request and credential. A
 * failure ends the chain and tells the user.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.goods.GoodsCommentActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.ArrayList;

/**
 * 商品评价的图片：一张上传完成后上传下一张，全部完成后提交评价
 */
public final class CommentUploadListener implements CosXmlResultListener
{
    public final GoodsCommentActivity activity;

    /**
     * Position in pictures of the image that this upload sent.
     */
    public final int index;

    public final ArrayList<LocalMedia> pictures;

    public final CommentGoodsRequest request;

    public final PictureCredential credential;

    public CommentUploadListener(GoodsCommentActivity activity, int index, ArrayList<LocalMedia> pictures, CommentGoodsRequest request, PictureCredential credential)
    {
        this.activity = activity;
        this.index = index;
        this.pictures = pictures;
        this.request = request;
        this.credential = credential;
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result)
    {
        // The storage callbacks are not guaranteed to arrive on the main thread, so UI and
        // activity work is moved there first.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The activity gets index + 1 and handles the end of the list, which is where the
                // review is submitted.
                activity.uploadPicture(index + 1, pictures, request, credential);
            }
        });
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException)
    {
        // Logs whichever exception is non-null, with the client-side one first.
        Log.e("Repair", "Upload image failed.", clientException != null ? clientException : serviceException);
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // There is no retry: the progress dialog closes and the remaining pictures are not
                // uploaded.
                activity.dismissProgressDialog();
                activity.showToast("上传图片失败");
            }
        });
    }
}
