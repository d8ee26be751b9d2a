/*
 * Confirmation dialog whose title, message and confirm listener may be set before or after it is
 * shown. The setters store each value and touch the text views only once onCreate has found them,
 * and onCreate then replays the stored values, so nothing set earlier is lost. Cancel dismisses
 * the dialog, while confirm only forwards the click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.repair.R;

/**
 * 确认对话框：标题、内容，取消关闭对话框，确定交给 confirmListener
 */
public final class ConfirmDialog extends Dialog {
    public CharSequence title;
    public CharSequence message;
    public View.OnClickListener confirmListener;

    public TextView titleView;
    public TextView messageView;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_core_confirm);
        // Color 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        titleView = findViewById(R.id.tv_core_dialog_title);
        messageView = findViewById(R.id.tv_core_dialog_message);
        // Before this point the views were null and the setters only stored values; applying them
        // here puts them on screen.
        setTitle(title);
        setMessage(message);
        findViewById(R.id.tv_core_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_core_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss; a listener that wants the dialog closed must call
                // dismiss, and with no listener the tap does nothing.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            // A null title hides the view; any other value, even empty text, keeps it visible.
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
