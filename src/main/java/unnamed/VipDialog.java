/*
 * Custom dialog built on the shared confirm layout. Its title is fixed, while its message, confirm
 * label and confirm target all depend on upgrade, which is fixed at construction. onCreate sets
 * the text once, so changing nothing later alters the shown dialog. Cancel only dismisses it.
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
import com.ixvorix.repair.ui.vip.activity.VIPUpgradeActivity;

/**
 * VIP 额度提示对话框：upgrade 为 true 时进入会员升级页面，否则进入购买会员页面
 */
public final class VipDialog extends Dialog
{
    public final Activity activity;

    public final boolean upgrade;

    public VipDialog(Activity activity, boolean upgrade)
    {
        // The activity serves as the dialog's context and also as the context that starts the
        // follow-up screen.
        super(activity);
        this.activity = activity;
        this.upgrade = upgrade;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_core_confirm);
        // Color 0 is fully transparent, so only the layout's own background shows instead of the
        // default window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) findViewById(R.id.tv_core_dialog_title)).setText("VIP会员");
        ((TextView) findViewById(R.id.tv_core_dialog_message)).setText(upgrade ? "当前会员的查询额度已用完，升级会员可以获得更多额度" : "购买VIP会员可以获得更多额度");
        ((TextView) findViewById(R.id.tv_core_dialog_confirm)).setText(upgrade ? "升级会员" : "购买会员");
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
                // Dismisses before starting the next screen, so the dialog is already gone when
                // the user comes back.
                dismiss();
                if (upgrade)
                {
                    activity.startActivity(new Intent(activity, VIPUpgradeActivity.class));
                }
                else
                {
                    activity.startActivity(new Intent(activity, VIPGoodsActivity.class));
                }
            }
        });
    }
}
