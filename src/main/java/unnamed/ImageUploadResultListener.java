package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * 维修案例的图片：一张上传完成后上传下一张
 */
public final class ImageUploadResultListener implements CosXmlResultListener {
    public final RepairCaseNewActivity activity;
    public final int index;
    public final RepairCaseRequest request;
    public final PictureCredential credential;

    public ImageUploadResultListener(RepairCaseNewActivity activity, int index, RepairCaseRequest request, PictureCredential credential) {
        this.activity = activity;
        this.index = index;
        this.request = request;
        this.credential = credential;
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.uploadImages(index + 1, request, credential);
            }
        });
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException,
            CosXmlServiceException serviceException) {
        Log.e("Repair", "Upload image failed.", clientException != null ? clientException : serviceException);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgressDialog();
                activity.showToast("上传图片失败");
            }
        });
    }
}
