/*
 * Handles the result of uploading one picture in a sequence. On success it asks the activity to
 * upload the next index with the same request and credential, so pictures go one at a time. On
 * failure it stops the chain, hides the loading view and shows a toast.
 */
package unnamed;

import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.ixvorix.repair.ui.mall.aftersale.LogisticsInputActivity;

/**
 * 售后图片上传结果：成功后上传下一张，失败则提示
 */
public final class LogisticsUploadListener implements CosXmlResultListener {
    public final LogisticsInputActivity activity;
    public final int index;
    public final AfterSaleLogisticsRequest uploadParams;
    public final PictureCredential signParams;

    public LogisticsUploadListener(LogisticsInputActivity activity, int index, AfterSaleLogisticsRequest uploadParams, PictureCredential signParams) {
        this.activity = activity;
        this.index = index;
        this.uploadParams = uploadParams;
        this.signParams = signParams;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        // For example, success at index 0 starts the upload at index 1.
        activity.uploadPictures(index + 1, uploadParams, signParams);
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
