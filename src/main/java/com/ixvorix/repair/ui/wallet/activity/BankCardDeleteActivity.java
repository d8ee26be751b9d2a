/*
 * Shows the details of the bank card passed under the "BANK_CARD" extra and deletes it after the
 * user confirms. onCreate reads the card and fills five text views from it. onClickSubmit shows a
 * ConfirmDialog; its confirm listener closes the dialog, passes a waiting message to h and
 * enqueues the delete request. ResultCallback(8, this) then handles the outcome, which is where
 * BankCardActivity's reload for request 12024 depends on result 41051.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.ApiClient;
import unnamed.BankCardInfo;
import unnamed.ConfirmDialog;
import unnamed.DeleteBankCardRequest;
import unnamed.ResultCallback;

public class BankCardDeleteActivity extends ToolbarActivity {
    public BankCardInfo bankCard;

    public AppCompatTextView realNameText;

    public AppCompatTextView idCardText;

    public AppCompatTextView bankNameText;

    public AppCompatTextView branchText;

    public AppCompatTextView bankNoText;

    public void onClickSubmit(View view) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.create();
        dialog.setMessage("您确定要删除银行卡吗？");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request is built, so it is gone while the
                // request runs.
                dialog.dismiss();

                DeleteBankCardRequest request = new DeleteBankCardRequest();

                BankCardDeleteActivity.this.h(R.string.message_bankcard_delete_waiting);

                ApiClient.getInstance().deleteBankCard(request).enqueue(new ResultCallback(8, BankCardDeleteActivity.this));
            }
        });

        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bankcard_delete);

        Intent intent = getIntent();
        // The card must be read before the text views below are filled from it.
        bankCard = (BankCardInfo) intent.getSerializableExtra("BANK_CARD");

        realNameText = findViewById(R.id.text_realname);
        idCardText = findViewById(R.id.text_idcard);

        bankNameText = findViewById(R.id.text_bankname);
        branchText = findViewById(R.id.text_branch);
        bankNoText = findViewById(R.id.text_bankno);

        v("删除银行卡", null, null);

        realNameText.setText(bankCard.getRealname());
        idCardText.setText(bankCard.getIdcard());

        bankNameText.setText(bankCard.getBankName());
        branchText.setText(bankCard.getBankBranch());
        bankNoText.setText(bankCard.getBankNo());
    }
}
