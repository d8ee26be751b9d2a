/*
 * Bottom-anchored dialog that shares a local image, or a web page, to QQ or WeChat. The
 * constructor picks the mode. The image constructor sets a path. The other two pass a null path,
 * so WeChat sharing builds a page from articleDetail, or else from document and folder.
 * articleDetail is set only through its public field, so callers assign it before a button is
 * tapped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvorix.repair.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public final class ShareDialog extends Dialog {

    public final Activity activity;
    public final String imagePath;

    /**
     * 分享的文章（文章详情页）
     */
    public ArticleDetail articleDetail;

    /**
     * 分享的资料及其所在目录（资料查看页）
     */
    public ProductItem document;
    public ProductItem folder;

    /**
     * 分享后解锁资料
     */
    public boolean unlock;

    /**
     * 微信分享的 transaction，分享成功后随 ShareEvent 带回
     */
    public String key;

    /**
     * key stays null here; only the other constructors set it.
     */
    public ShareDialog(Activity activity, String imagePath) {
        super(activity, R.style.AppDialog);
        this.activity = activity;
        this.imagePath = imagePath;
    }

    /**
     * For article sharing: key is fixed to "article" and there is no image, so WeChat sharing
     * takes the web page branch.
     */
    public ShareDialog(Activity activity, boolean unlock) {
        this(activity, (String) null);
        this.unlock = unlock;
        this.key = "article";
    }

    public ShareDialog(Activity activity, ProductItem document, ProductItem folder, boolean unlock, String key) {
        this(activity, (String) null);
        this.document = document;
        this.folder = folder;
        this.unlock = unlock;
        this.key = key;
    }

    /**
     * 分享到微信：有图片时分享图片，否则分享文章或资料的网页
     */
    public final void shareToWeChat(int scene) {
        // An image path wins over any article or document fields, which are then ignored.
        if (imagePath != null) {
            ShareConstants.shareImageToWeChat(activity, scene, imagePath);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage message = new WXMediaMessage(webpage);
        if (articleDetail != null) {
            webpage.webpageUrl = articleDetail.getUrl();
            message.title = activity.getString(R.string.app_name);
        } else {
            // Without an article, the link is the spread page carrying the current user's id, read
            // directly from UserSession.getUser().
            webpage.webpageUrl = "https://app.repairapp.example/appapi/spread/index.action?userId=" + UserSession.getUser().getId();
            // Falls back to the app name when no document was given; the description stays null
            // without a folder.
            message.title = document != null ? document.getName() : activity.getString(R.string.app_name);
            message.description = folder != null ? folder.getName() : null;
        }
        ShareConstants.send(scene, key, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with no parent drops the root's layout params, which is why the width and
        // height are set on the window below.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        setContentView(dialogView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes only apply once they are written back to the window.
        window.setAttributes(windowParams);
        dialogView.<TextView>findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogView.<TextView>findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // QQ always gets imagePath as is, with no web page fallback.
                ShareConstants.shareImageToQQ(activity, imagePath);
            }
        });
        // 0: WeChat session
        dialogView.<TextView>findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                shareToWeChat(0);
            }
        });
        // 1: WeChat moments
        dialogView.<TextView>findViewById(R.id.tv_share_moments).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                shareToWeChat(1);
            }
        });
    }

}
