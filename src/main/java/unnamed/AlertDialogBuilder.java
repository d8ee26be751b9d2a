/*
 * A Dialog that, in onCreate, fills the shared confirm layout with the agreement title, message
 * and button texts. The cancel button only dismisses. The confirm button dismisses first and then
 * calls positiveListener if one is set. The listener is read at click time, so it can be assigned
 * at any point before the user taps confirm.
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
 * 登录前的协议确认对话框：同意后交给 positiveListener
 */
public final class AlertDialogBuilder extends Dialog {
    public View.OnClickListener positiveListener;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_core_confirm);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) findViewById(R.id.tv_core_dialog_title)).setText(R.string.core_agreement_title);
        ((TextView) findViewById(R.id.tv_core_dialog_message)).setText(R.string.core_agreement_message);
        TextView cancel = findViewById(R.id.tv_core_dialog_cancel);
        cancel.setText(R.string.core_agreement_disagree);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = findViewById(R.id.tv_core_dialog_confirm);
        confirm.setText(R.string.core_agreement_agree);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });
    }
}
