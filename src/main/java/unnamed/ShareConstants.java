/*
 * Sends shares to WeChat through WXApiManager and to QQ through ShareManager. WeChat calls go
 * through send, which records the scene in the static field before sending. QQ calls report their
 * result as toasts through QqShareListener. Image shares stop early with a toast when the file
 * cannot be decoded or QQ is not installed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.ixvorix.repair.R;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 分享到微信、QQ；scene 记下最近一次微信分享的场景（0 好友，1 朋友圈），分享成功后由 ShareEvent 的接收者读取
 */
public final class ShareConstants {
    /**
     * Overwritten by each send call, so it reflects only the latest WeChat share.
     */
    public static int scene;

    /**
     * 把邀请页分享到微信，transaction 为 key
     */
    public static void shareToWechat(int scene, String key, Activity activity) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The link carries the current user's id as a query parameter, and the title and
        // description are fixed text.
        webpage.webpageUrl = "https://app.repairapp.example/appapi/spread/index.action?userId=" + UserSession.getUser().getId();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "免费汽修资料，点击下载APP在线查询资料";
        message.description = "汽车修理资料，电路图，维修手册，电脑针脚图，柴油共轨资料等。提供在线技术答疑";
        send(scene, key, message);
    }

    /**
     * 把本地图片分享到微信
     */
    public static void shareImageToWeChat(Activity activity, int scene, String imagePath) {
        // decodeFile returns null for a missing or undecodable file, which ends the share here.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            ToastUtils.show("分享失败");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // Image shares always use "image" as the transaction.
        send(scene, "image", message);
    }

    public static void send(int scene, String key, WXMediaMessage message) {
        // Recorded before the request goes out, so the value is already set when the result
        // arrives.
        ShareConstants.scene = scene;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = key;
        req.message = message;
        // 0 selects a chat session; any other value, such as 1 or 2, selects the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        WXApiManager.getWxApi().sendReq(req);
    }

    /**
     * 把网页分享到 QQ
     */
    public static void shareToQQ(String shareUrl, String title, String summary, String imageUrl, Activity activity) {
        Bundle params = new Bundle();
        // The default type shares a link with a title, summary and image URL.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        ShareManager.getInstance(activity).shareToQQ(activity, params, new QqShareListener());
    }

    /**
     * 把本地图片分享到 QQ；没有装 QQ 时提示分享失败
     */
    public static void shareImageToQQ(Activity activity, String imagePath) {
        // Without the QQ package, the user sees the share error text and nothing is sent.
        if (!RepairHelper.isPackageInstalled(activity, "com.tencent.mobileqq")) {
            ToastUtils.show(activity.getString(R.string.share_error));
            return;
        }
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        try {
            // The SDK calls are wrapped, so any Throwable is logged and shown as the share error
            // toast.
            Tencent.setIsPermissionGranted(true);
            ShareManager.getInstance(activity).shareToQQ(activity, params, new QqShareListener());
        } catch (Throwable t) {
            Log.e("Repair", "Share failed.", t);
            ToastUtils.show(activity.getString(R.string.share_error));
        }
    }

    /**
     * QQ 分享的结果
     */
    public static class QqShareListener implements IUiListener {
        /**
         * Each callback only shows a toast, and errors are also logged.
         */
        @Override
        public void onComplete(Object response) {
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(UiError error) {
            Log.e("Repair", "Share to QQ failed, " + error);
            ToastUtils.show("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.show("取消了分享");
        }
    }
}
