/*
 * Shows the user's current nickname for editing, with a clear button. Saving is handled by the
 * MultiClickListener attached to the toolbar's save action.
 */
package com.ixvorix.repair.ui.my.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.MultiClickListener;
import unnamed.UserSession;
import unnamed.UserStats;

/**
 * 我的昵称修改
 */
public class MyNicknameModifyActivity extends ToolbarActivity
{
    public AppCompatEditText nicknameEditText;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_nickname_modify_activity);
        
        nicknameEditText = (AppCompatEditText) findViewById(R.id.nickname_edit_text);
        
        // The save action's listener is built with 6 and this activity; nothing in this class
        // sends the nickname itself.
        setupToolbar(getString(R.string.my_nickname_title), getString(R.string.save_label), new MultiClickListener(
            6, this));
        
        // 显示数据
        UserStats userDetail = UserSession.getUser();
        nicknameEditText.setText(userDetail.getNickname());
    }
    
    /**
     * 响应清空昵称动作
     * 
     * @param view
     */
    public void onClickClearNickname(View view)
    {
        // Setting null empties the field without touching the session user.
        nicknameEditText.setText(null);
    }
}
