/*
 * Lets the user edit their self-introduction. The field is prefilled from the session user, and
 * the toolbar save action validates the text and sends it to the server.
 */
package com.ixvorix.repair.ui.my.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.AccountDetailCallback;
import unnamed.ApiClient;
import unnamed.ModifyIntroRequest;
import unnamed.RepairHelper;
import unnamed.UserSession;
import unnamed.UserStats;

/**
 * 自我简介
 */
public class MyIntroModifyActivity extends ToolbarActivity
{
    public AppCompatEditText introEditText;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_intro_modify_activity);
        
        introEditText = (AppCompatEditText) findViewById(R.id.intro_edit_text);
        
        setupToolbar(getString(R.string.my_intro_label), getString(R.string.save_label), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 关闭输入法界面
                RepairHelper.hideKeyboard(MyIntroModifyActivity.this, introEditText);
                
                // 获取简介
                String intro = introEditText.getText().toString();
                // The text is trimmed first, so surrounding spaces do not count toward the
                // 250-character limit. isBlank is checked before length(), so a blank result skips
                // the length test and is sent as is. For example, a 300-character intro shows the
                // prompt and nothing is sent.
                intro = RepairHelper.trimOrNull(intro);
                
                if (!RepairHelper.isBlank(intro) && intro.length() > 250)
                {
                    // 显示提示信息
                    showToast(getString(R.string.my_intro_too_long_prompt));
                    return;
                }
                
                ModifyIntroRequest modifyIntroRequest = new ModifyIntroRequest();
                modifyIntroRequest.setIntroduction(intro);
                
                // The keyboard is hidden and the loading indicator shown before the request is
                // queued. The response goes to an AccountDetailCallback bound to this activity.
                showLoading(R.string.saving);
                ApiClient.getService().modifyIntroduction(modifyIntroRequest)
                    .enqueue(new AccountDetailCallback(16, MyIntroModifyActivity.this));
            }
        });
        
        // 显示数据
        UserStats userDetail = UserSession.getUser();
        introEditText.setText(userDetail.getIntroduction());
    }
}
