/*
 * Shows the wallet's verification state and opens the real-name and pay-password screens, tracking
 * whether anything changed so the caller gets the updated wallet back. Child results arrive in
 * onActivityResult, which sets resultChanged and refreshes the view. finish() then turns that flag
 * into result code 11101 carrying the current wallet.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.RepairHelper;
import unnamed.WalletInfo;

public class WalletSettingActivity extends ToolbarActivity
{
    /**
     * 钱包
     */
    public WalletInfo walletInfo;
    
    /**
     * Set once any child screen reports a change and never cleared, so a single change is enough
     * for finish() to return a result.
     */
    public boolean resultChanged;
    
    public AppCompatTextView statusText;

    public AppCompatTextView actionText;

    public LinearLayoutCompat payPasswdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wallet_setting_activity);

        walletInfo = (WalletInfo) getIntent().getSerializableExtra("WALLET");

        statusText = findViewById(R.id.statusText);
        actionText = findViewById(R.id.actionText);
        payPasswdLayout = findViewById(R.id.payPasswdLayout);

        setupToolbar("支付管理", null, null);

        updateView();
    }

    @Override
    public void finish()
    {
        // When nothing changed, no result is set and the caller receives the default
        // RESULT_CANCELED.
        if (resultChanged)
        {
            Intent intent = new Intent();
            intent.putExtra("WALLET", walletInfo);
            setResult(11101, intent);
        }
        
        super.finish();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // 11000 is the request code used by onClickAuthentication; result 11001 carries a
            // replacement WalletInfo under "WALLET".
            case 11000:
            {
                if (resultCode == 11001)
                {
                    walletInfo = (WalletInfo) data.getSerializableExtra("WALLET");
                    resultChanged = true;
                    
                    updateView();
                }
                break;
            }
            // 11010 comes from onClickSetPayPasswd. Result 14314 marks a change but brings no
            // wallet, so walletInfo stays as it is and is what finish() returns.
            case 11010:
            {
                if (resultCode == 14314)
                {
                    resultChanged = true;
                    
                    updateView();
                }
                
                break;
            }
        }
    }

    public final void updateView()
    {
        boolean notVerified = RepairHelper.isBlank(walletInfo.getIdcard());

        String statusStr = notVerified ? "立即认证" : "已认证";
        statusText.setText(statusStr);
        if (notVerified)
        {
            // The colour is set only in the unverified case; in the verified case the text keeps
            // whatever colour it already has.
            actionText.setTextColor(ContextCompat.getColor(this, R.color.color_0085d0));
        }

        payPasswdLayout.setVisibility(View.VISIBLE);
    }
    
    public void onClickAuthentication(View v)
    {
        WalletInfo walletInfo2 = walletInfo;

        Intent intent = new Intent(WalletSettingActivity.this, WalletAuthenticationActivity.class);
        intent.putExtra("WALLET", walletInfo2);
        startActivityForResult(intent, 11000);
    }

    public void onClickSetPayPasswd(View v)
    {
        // Setting a pay password is allowed only after verification; for an unverified wallet the
        // tap does nothing.
        if (!RepairHelper.isBlank(walletInfo.getIdcard()))
        {
            Intent intent = new Intent(WalletSettingActivity.this, PayPasswdSetActivity.class);
            startActivityForResult(intent, 11010);
        }
    }

    public void onClickModifyPayPasswd(View v)
    {
        // Started without a result, so nothing done in that screen sets resultChanged; the same
        // holds for the forget flow below.
        Intent intent = new Intent(this, PayPasswdModifyCheckActivity.class);
        startActivity(intent);
    }

    public void onClickForgetPayPasswd(View v)
    {
        Intent intent = new Intent(this, PayPasswdForgetCheckActivity.class);
        startActivity(intent);
    }
}
