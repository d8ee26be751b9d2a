package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

public final class ShareDialog extends Dialog {

    public final Activity activity;
    public final String imagePath;

    public ShareDialog(Activity activity, String imagePath) {
        super(activity, R.style.AppDialog);
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        setContentView(dialogView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        dialogView.<TextView>findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogView.<TextView>findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String imagePath = ShareDialog.this.imagePath;
                Activity activity = ShareDialog.this.activity;
                if (!RepairHelper.isPackageInstalled(activity, "com.tencent.mobileqq")) {
                    ToastUtils.show(activity.getString(R.string.share_error));
                    return;
                }
                Bundle params = new Bundle();
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                try {
                    Tencent.setIsPermissionGranted(true);
                    ShareManager.getInstance(activity).shareToQQ(activity, params, new ShareConstants.QqShareListener());
                } catch (Throwable t) {
                    Log.e("Repair", "Share failed.", t);
                    ToastUtils.show(activity.getString(R.string.share_error));
                }
            }
        });
        // 0: WeChat session
        dialogView.<TextView>findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                String imagePath = ShareDialog.this.imagePath;
                ShareConstants.shareImageToWeChat(ShareDialog.this.activity, 0, imagePath);
            }
        });
        // 1: WeChat moments
        dialogView.<TextView>findViewById(R.id.tv_share_moments).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                String imagePath = ShareDialog.this.imagePath;
                ShareConstants.shareImageToWeChat(ShareDialog.this.activity, 1, imagePath);
            }
        });
    }

}
