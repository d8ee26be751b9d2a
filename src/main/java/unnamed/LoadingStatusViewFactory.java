/*
 * Builds or reuses a status view for a load service and sets it up for a numeric status. It reuses
 * the passed view when it is already a GlobalLoadingStatusView; otherwise it creates one from the
 * service's context and retry action. Each status then picks the message text, text color, image
 * and visibility, and some statuses use the service's tag as the message. Only status 3 makes the
 * view its own click listener; every other status clears it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvorix.repair.widget.gloading.GlobalLoadingStatusView;

public final class LoadingStatusViewFactory {

    public final GlobalLoadingStatusView createView(StatusLayoutManager.LoadService loadService, View view, int status) {
        // 只有状态 3 时视图自身响应点击
        GlobalLoadingStatusView retryListener = null;
        GlobalLoadingStatusView statusView = view instanceof GlobalLoadingStatusView ? (GlobalLoadingStatusView) view : null;
        if (statusView == null) {
            statusView = new GlobalLoadingStatusView(loadService.context, loadService.retryAction);
        }

        // The tag stays null if reading it throws, so every later branch treats it as no error
        // message.
        Object errorInfo = null;
        try {
            errorInfo = loadService.tag;
        } catch (Exception e) {
        }

        TextView tvMessage = statusView.textView;
        // Default color and image. Only some statuses below replace them.
        int textColor = ContextCompat.getColor(statusView.getContext(), 2131100589);
        int imageId = 2131230952;
        boolean show;
        String text;

        switch (status) {
            case 1:
                text = statusView.getContext().getText(2131886272).toString();
                show = true;
                imageId = 2131230840;
                break;
            // Status 2 hides the whole view and shows no text.
            case 2:
                text = null;
                show = false;
                imageId = 2131230840;
                break;
            case 3:
                text = statusView.getContext().getText(2131886270).toString();
                textColor = ContextCompat.getColor(statusView.getContext(), 2131100573);

                // When offline, a separate message and image are used and the tag is ignored. When
                // online, a non-null tag replaces the default message.
                if (!AccessKeyStore.isNetworkConnected(statusView.getContext())) {
                    text = statusView.getContext().getText(2131886271).toString();
                    imageId = 2131230960;
                } else {
                    imageId = 2131230956;
                    if (errorInfo != null) {
                        text = errorInfo.toString();
                    }
                }
                retryListener = statusView;
                show = true;
                break;
            // Example: status 4 with tag "timeout" shows the text "timeout" with the status-4
            // image and the default color.
            case 4:
                text = statusView.getContext().getText(2131886269).toString();
                if (errorInfo != null) {
                    text = errorInfo.toString();
                }
                imageId = 2131230955;
                show = true;
                break;
            case 5:
                text = statusView.getContext().getText(2131886269).toString();
                if (errorInfo != null) {
                    text = errorInfo.toString();
                }
                show = true;
                break;
            case 6:
                text = statusView.getContext().getText(2131886269).toString();

                // Only an ErrorInfo tag replaces the text and image. Any other tag keeps the
                // default text and image.
                if (errorInfo != null && (errorInfo instanceof ErrorInfo)) {
                    text = ((ErrorInfo) errorInfo).value;
                    imageId = 2131230951;
                }
                show = true;
                break;
            // Unknown statuses stay visible with no text and the same image as statuses 1 and 2.
            default:
                // 其它自定义状态
                text = null;
                show = true;
                imageId = 2131230840;
                break;
        }

        statusView.imageView.setImageResource(imageId);
        // A null listener removes any click handler left by an earlier status on a reused view.
        statusView.setOnClickListener(retryListener);

        tvMessage.setText(text);
        tvMessage.setTextColor(textColor);
        statusView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The message view is hidden only when the tag equals the string
        // "hide_loading_status_msg". Calling equals on the literal also handles a null tag.
        statusView.setMsgViewVisibility(!"hide_loading_status_msg".equals(errorInfo));
        return statusView;
    }
}
