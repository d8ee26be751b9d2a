/*
 * COS upload listener with two modes chosen by the constructor. Question mode uploads the images
 * one at a time; wallet mode submits identity authentication after its upload. A non-null
 * walletActivity selects wallet mode, and the other mode's fields stay null. Each result is
 * handled inside runOnUiThread, so the activity calls run on the main thread.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.issue.activity.IssueNewActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletAuthenticationActivity;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * 提问的图片：一张上传完成后上传下一张；实名认证的身份证照片：上传完成后提交认证
 */
public final class CosUploadListener implements CosXmlResultListener {
    public final IssueNewActivity activity;
    public final int index;
    public final IssueSubmitRequest request;
    public final PictureCredential credential;

    public CosUploadListener(IssueNewActivity activity, int index, IssueSubmitRequest request, PictureCredential credential) {
        this.activity = activity;
        this.index = index;
        this.request = request;
        this.credential = credential;
        // Question mode leaves the wallet fields null, which is how both callbacks choose the
        // question path.
        this.walletActivity = null;
        this.authRequest = null;
    }

    public final WalletAuthenticationActivity walletActivity;
    public final UploadInfo authRequest;

    public CosUploadListener(WalletAuthenticationActivity walletActivity, UploadInfo authRequest) {
        this.activity = null;
        this.index = 0;
        this.request = null;
        this.credential = null;
        this.walletActivity = walletActivity;
        this.authRequest = authRequest;
    }

    @Override
    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result) {
        if (walletActivity != null) {
            walletActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The authentication request is sent only after the photo upload succeeds.
                    ApiClient.getApiService().authentication(authRequest).enqueue(new IndexedCallback(8, walletActivity));
                }
            });
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Chains the uploads: success for index 2 starts index 3, using the same request
                // and credential.
                activity.uploadImage(index + 1, request, credential);
            }
        });
    }

    @Override
    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException,
            CosXmlServiceException serviceException) {
        // Logs the client exception when there is one, otherwise the service exception.
        Log.e("Repair", "Upload image failed.", clientException != null ? clientException : serviceException);
        if (walletActivity != null) {
            walletActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    walletActivity.hideLoading();
                    walletActivity.showToast("上传图片失败");
                }
            });
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the chain stops here and no later image is started.
                activity.dismissProgressDialog();
                activity.showToast("上传图片失败");
            }
        });
    }
}
