/*
 * Shows a consent prompt with a title and body from string resources and two buttons, "不允许" and
 * "允许". Both buttons dismiss the dialog and call PushUtils.saveChannelMillis with its context.
 * Only the "允许" button also adds the TagStore tags "pre213" and "NormalMessage".
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class PrivacyConsentDialog extends BaseLayoutDialog {
    @Override
    public final int getLayoutId() {
        return 2131493056;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Color 0 is fully transparent, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With both off, neither an outside touch nor the back key closes it; the two buttons do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView textView = (TextView) findViewById(2131297939);
        textView.setText(this.context.getText(2131886558));
        textView.setTextSize(16.0f);
        textView.setTextColor(ContextCompat.getColor(this.context, 2131100581));
        TextView textView2 = (TextView) findViewById(2131297938);
        textView2.setText(this.context.getText(2131886553));
        textView2.setTextSize(15.0f);
        TextView textView3 = (TextView) findViewById(2131297936);
        textView3.setText("不允许");
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyConsentDialog dialog = PrivacyConsentDialog.this;
                dialog.dismiss();
                // Called on refusal too, after dismiss.
                PushUtils.saveChannelMillis(dialog.context);
            }
        });
        TextView textView4 = (TextView) findViewById(2131297937);
        textView4.setText("允许");
        textView4.setTextColor(ContextCompat.getColor(this.context, 2131100577));
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyConsentDialog dialog = PrivacyConsentDialog.this;
                dialog.dismiss();
                PushUtils.saveChannelMillis(dialog.context);
                // Each tag is added only when TagStore doesn't already hold it, so repeated
                // consent adds no duplicates.
                if (!TagStore.has("pre213")) {
                    TagStore.add("pre213");
                }
                if (!TagStore.has("NormalMessage")) {
                    TagStore.add("NormalMessage");
                }
            }
        });
    }

    public PrivacyConsentDialog(Context context) {
        super(context);
    }
}
