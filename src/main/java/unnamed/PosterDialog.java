/*
 * Bottom sheet dialog offering to share a downloaded poster image at filePath to WeChat friends,
 * WeChat moments or QQ. Each button, including cancel, closes the dialog first, then the share
 * call is made through ShareConstants.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvorix.repair.R;

/**
 * 分享已下载的推广海报：微信好友、朋友圈、QQ
 */
public final class PosterDialog extends Dialog implements View.OnClickListener
{
    public final Activity activity;

    public final String filePath;

    public PosterDialog(Activity activity, String filePath)
    {
        super(activity, R.style.AppDialog);
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_poster);
        Window window = getWindow();
        // Anchored to the bottom at full screen width, with height wrapping the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_poster_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_poster_share_moments).setOnClickListener(this);
        findViewById(R.id.tv_poster_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_poster_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Dismiss runs for every click, so the cancel button needs no branch of its own.
        dismiss();
        int id = v.getId();
        // Both WeChat targets share one call, distinguished by the scene flag chosen below.
        if (id == R.id.tv_poster_share_wechat || id == R.id.tv_poster_share_moments)
        {
            // 0: 微信好友，1: 朋友圈
            ShareConstants.shareImageToWeChat(activity, id == R.id.tv_poster_share_wechat ? 0 : 1, filePath);
        }
        else if (id == R.id.tv_poster_share_qq)
        {
            ShareConstants.shareImageToQQ(activity, filePath);
        }
    }
}
