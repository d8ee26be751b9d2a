/*
 * Listens for the end of an answer-image upload: on success it posts the prepared
 * IssueCommentRequest to the API, and on failure it logs the error and tells the user. The request
 * is sent unchanged, so it must already hold the image's bucket and object name. Both paths switch
 * to the activity's UI thread before acting.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.issue.activity.IssueCommentActivity;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * 回答的图片上传完成后提交回答
 */
public final class IssueImageUploadListener implements CosXmlResultListener {
    public final IssueCommentActivity activity;
    public final IssueCommentRequest request;

    public IssueImageUploadListener(IssueCommentActivity activity, IssueCommentRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posting waits until the upload has succeeded, so an answer is never sent
                // pointing at an image that failed to upload.
                ApiClient.getApiService().addIssueComment(request).enqueue(new AccountDetailCallback(13, activity));
            }
        });
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException,
            CosXmlServiceException serviceException) {
        // Logs whichever exception is present, preferring the client one.
        Log.e("Repair", "Upload issue comment image failed.", clientException != null ? clientException : serviceException);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress dialog is closed here because no request follows a failed upload.
                activity.dismissProgressDialog();
                activity.showToast("上传图片失败");
            }
        });
    }
}
