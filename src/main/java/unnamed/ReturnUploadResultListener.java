/*
 * Drives a one-at-a-time upload of after-sale images. Each finished upload asks the activity to
 * upload the image at the next index, reusing the same image list, request and credential. A
 * failure ends the chain: the error is logged, the loading indicator is hidden and a toast is
 * shown.
 */
package unnamed;

import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.ixvorix.repair.ui.mall.aftersale.RequestBulkReturnActivity;

import java.util.List;

/**
 * 售后图片上传结果：成功后上传下一张，失败则提示
 */
public final class ReturnUploadResultListener implements CosXmlResultListener {
    public final RequestBulkReturnActivity activity;
    /**
     * Position in images of the upload this listener was attached to.
     */
    public final int index;
    public final List images;
    public final AfterSaleRequest uploadParams;
    public final PictureCredential signParams;

    public ReturnUploadResultListener(RequestBulkReturnActivity activity, int index, List images, AfterSaleRequest uploadParams, PictureCredential signParams) {
        this.activity = activity;
        this.index = index;
        this.images = images;
        this.uploadParams = uploadParams;
        this.signParams = signParams;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        // Moves on to index + 1, so images upload strictly in order; uploadPictures decides
        // whether the chain stops after the last image.
        activity.uploadPictures(index + 1, images, uploadParams, signParams);
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
        // Logs the client exception when there is one, otherwise the service exception.
        Exception ex = exception == null ? serviceException : exception;
        Log.e("Repair", "Upload image failed.", ex);

        activity.hideLoading();
        activity.showToast("上传图片失败");
    }
}
