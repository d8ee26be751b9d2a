/*
 * Clickable agreement link inside the privacy dialog. A click opens the URL with a view intent,
 * and the link is drawn in blue without an underline.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvorix.repair.R;

/**
 * 隐私弹窗中的协议链接：蓝色无下划线，点击后打开链接地址
 */
public final class LinkSpan extends ClickableSpan {
    public final PrivacyDialog dialog;
    public final String url;

    public LinkSpan(PrivacyDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the dialog's context may not be an Activity, and starting an activity
        // from any other kind of context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(dialog.getContext(), R.color.textColorBlue));
        ds.setUnderlineText(false);
    }
}
