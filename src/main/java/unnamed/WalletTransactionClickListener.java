/*
 * On each click, builds a new ItemPickerDialog with a fixed theme resource and hands it the wallet
 * transaction activity and the list captured at construction. The list is passed by reference, so
 * any later changes to it show up in dialogs opened afterwards.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.WalletTransactionActivity;

import java.util.List;

public final class WalletTransactionClickListener implements View.OnClickListener {
    public final WalletTransactionActivity activity;
    public final List items;

    public WalletTransactionClickListener(WalletTransactionActivity walletTransactionActivity, List list) {
        this.activity = walletTransactionActivity;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        // 2131951905 is the dialog theme resource
        ItemPickerDialog itemPickerDialog = new ItemPickerDialog(this.activity, 2131951905);
        itemPickerDialog.activity = this.activity;
        itemPickerDialog.items = this.items;
        // Both fields are assigned before create() and show(), so they are set when the dialog is
        // built.
        itemPickerDialog.create();
        itemPickerDialog.show();
    }
}
