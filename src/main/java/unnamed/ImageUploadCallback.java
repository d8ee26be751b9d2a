/*
 * Result listener for one image upload in a chain run by RepairCaseNewActivity. On success it asks
 * the activity to upload the image at the next index with the same request and credential. On
 * failure it logs the error, hides the loading indicator and shows a toast, without starting
 * another upload.
 */
package unnamed;

import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;

public final class ImageUploadCallback implements CosXmlResultListener {
    public final RepairCaseNewActivity activity;
    public final int index;
    public final RepairCaseRequest files;
    public final PictureCredential uploadParams;

    public ImageUploadCallback(RepairCaseNewActivity activity, int index, RepairCaseRequest files, PictureCredential uploadParams) {
        this.activity = activity;
        this.index = index;
        this.files = files;
        this.uploadParams = uploadParams;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

        // Chains to the next image: a callback for index 2 starts index 3. The activity decides
        // when all files are done.
        activity.uploadImages(index + 1, files, uploadParams);
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
        // The client exception wins. The service exception is logged only when the client one is
        // null.
        Exception ex = exception == null ? serviceException : exception;
        Log.e("Repair", "Upload image failed.", ex);

        activity.hideLoading();
        activity.showToast("上传图片失败");
    }
}
