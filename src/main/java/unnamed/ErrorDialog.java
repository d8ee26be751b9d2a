/*
 * Shows a tip dialog from the dialog_error_tip layout. It has a fixed title, the message field as
 * body text, and two place and distance views hidden. tv_alarm_distance acts as the dismiss
 * control.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.repair.R;

public final class ErrorDialog extends BaseLayoutDialog {
    public String message;

    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_error_tip;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("温馨提示");
        TextView tvMetchTime = findViewById(R.id.tv_match_time);
        // message is read only here, so it must be set before onCreate runs, which for a Dialog is
        // its first show. Later changes do not update the text.
        tvMetchTime.setText(message);
        TextView tvPlaceName = findViewById(R.id.tv_place_name);
        tvPlaceName.setVisibility(View.GONE);
        View tvDistance = findViewById(R.id.iv_green_circle);
        tvDistance.setVisibility(View.GONE);
        TextView tvAlarmDistance = findViewById(R.id.tv_alarm_distance);
        tvAlarmDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
    }
}
