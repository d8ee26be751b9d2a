package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.WalletTransactionActivity;

import java.util.List;

/**
 * 交易记录按类型筛选：列出服务器给出的类型，选中后按该类型重新加载。
 */
public final class TypeFilterClickListener implements View.OnClickListener {

    public final WalletTransactionActivity activity;

    public final List<TypeFilter> filters;

    public TypeFilterClickListener(WalletTransactionActivity activity, List<TypeFilter> filters) {
        this.activity = activity;
        this.filters = filters;
    }

    @Override
    public final void onClick(View view) {
        String[] names = new String[filters.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = filters.get(i).getName();
        }

        new AlertDialog.Builder(activity)
            .setTitle("交易类型")
            .setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.typeFilter = filters.get(which);
                    activity.reload();
                }
            })
            .show();
    }
}
