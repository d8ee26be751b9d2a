/*
 * Dialog telling the user a feature needs membership. It reuses the shared confirm layout,
 * replacing the title, message and confirm label, and the message is whatever the caller passed at
 * construction. Cancel only dismisses; confirm dismisses and then opens the membership goods
 * screen from the owning activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vip.activity.VIPGoodsActivity;

/**
 * 会员提示对话框：说明只有会员才能使用，确定后进入购买会员页面
 */
public final class MembershipDialog extends Dialog
{
    public final Activity activity;

    public final String message;

    public MembershipDialog(Activity activity, String message)
    {
        super(activity);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_core_confirm);
        // A transparent window background (color 0) hides the default dialog background, so only
        // the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) findViewById(R.id.tv_core_dialog_title)).setText("开通会员");
        ((TextView) findViewById(R.id.tv_core_dialog_message)).setText(message);
        ((TextView) findViewById(R.id.tv_core_dialog_confirm)).setText("购买会员");
        // Cancel only closes the dialog and starts nothing.
        findViewById(R.id.tv_core_dialog_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        findViewById(R.id.tv_core_dialog_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed before the purchase screen starts, so it is already
                // closed when the user returns from that screen.
                dismiss();
                activity.startActivity(new Intent(activity, VIPGoodsActivity.class));
            }
        });
    }
}
