/*
 * Changes a password by taking the old password and the new one twice. Each of the three fields
 * has an eye toggle whose boolean flag switches the field between hidden and visible password
 * input. updateSubmitState enables the submit button only when all three fields hold at least 6
 * characters. onClickSubmit checks that the two new entries match before sending a
 * PasswordModifyRequest. The reply is handled inline: on success the fields are cleared, a server
 * error has its message shown, a login redirect goes to RepairHelper, and any other outcome shows
 * a generic failure.
 */
package com.ixvorix.repair.ui.account.activity;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.BaseResponse;
import unnamed.InputStateWatcher;
import unnamed.PasswordModifyRequest;
import unnamed.RepairHelper;
import unnamed.SubmitStateWatcher;

/**
 * 
 * 修改密码
 *
 */
public class PasswordModifyActivity extends ToolbarActivity
{
    public EditText oldPasswordEdit;
    
    public ImageView oldPasswordToggle;
    
    public EditText newPasswordEdit;
    
    public ImageView newPasswordToggle;
    
    public EditText confirmPasswordEdit;
    
    public ImageView confirmPasswordToggle;
    
    public Button submitButton;
    
    /**
     * Visibility flags, one per field. Each starts false, so the first tap on a toggle switches
     * its field to visible text.
     */
    public boolean oldPasswordVisible = false;
    
    public boolean newPasswordVisible = false;
    
    public boolean confirmPasswordVisible = false;
    
    /**
     * 切换确认密码
     * 
     * @param view
     */
    public void onClickShowConfirmPassword(View view)
    {
        // The flag is flipped first and then applied, so the flipped value decides both the input
        // type and the toggle's selected state, keeping icon and field in step. For example, false
        // becomes true, which gives the visible-password variation and setSelected(true).
        this.confirmPasswordVisible = !this.confirmPasswordVisible;
        
        if (this.confirmPasswordVisible)
        {
            this.confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.confirmPasswordToggle.setSelected(true);
        }
        else
        {
            // TYPE_CLASS_TEXT is OR'd with the variation because a variation alone does not make a
            // text input type.
            this.confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.confirmPasswordToggle.setSelected(false);
        }
    }
    
    /**
     * 切换新密码
     * 
     * @param view
     */
    public void onClickShowNewPassword(View view)
    {
        // Same flip-then-apply pattern as the confirmation toggle, for the new password field
        // only.
        this.newPasswordVisible = !this.newPasswordVisible;
        
        if (this.newPasswordVisible)
        {
            this.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.newPasswordToggle.setSelected(true);
        }
        else
        {
            this.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.newPasswordToggle.setSelected(false);
        }
    }
    
    /**
     * 切换旧密码
     * 
     * @param view
     */
    public void onClickShowOldPassword(View view)
    {
        // Same flip-then-apply pattern, for the old password field only.
        this.oldPasswordVisible = !this.oldPasswordVisible;
        
        if (this.oldPasswordVisible)
        {
            this.oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.oldPasswordToggle.setSelected(true);
        }
        else
        {
            this.oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.oldPasswordToggle.setSelected(false);
        }
    }
    
    /**
     * 提交
     * 
     * @param view
     */
    public void onClickSubmit(View view)
    {
        // The keyboard is hidden before validation, so it is gone even when the mismatch check
        // below returns early.
        RepairHelper.hideKeyboardForViews(this, this.oldPasswordEdit, this.newPasswordEdit, this.confirmPasswordEdit);
        
        String oldPassword = this.oldPasswordEdit.getText().toString();
        String newPassword = this.newPasswordEdit.getText().toString();
        String confirmPassword = this.confirmPasswordEdit.getText().toString();
        
        // On a mismatch r is called and nothing is sent. The old password is not compared with
        // anything on this side.
        if (!newPassword.equals(confirmPassword))
        {
            r(R.string.inconsistent_password);
            return;
        }
        
        PasswordModifyRequest request = new PasswordModifyRequest();
        request.setOldPassword(oldPassword);
        request.setNewPassword(newPassword);
        request.setNewConfirmPassword(confirmPassword);
        
        h(R.string.alert_submitting);
        // The callback is anonymous, so it uses this activity's fields and methods directly and
        // its effects land on this instance.
        ApiClient.getService().modifyPassword(request).enqueue(new Callback<BaseResponse>()
        {
            /**
             * onFailure
             */
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable tr)
            {
                Log.e("Repair", "Modify password failed.", tr);
                
                // The h call made before queueing is followed by a call to e at the start of every
                // outcome, before any message.
                e();
                s(getString(R.string.alert_modify_password_failed));
            }
            
            /**
             * onResponse
             */
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                e();
                
                // isSuccessful is tested before body() is read, so the body is only used for
                // successful replies; the redirect check is reached only by unsuccessful ones.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    // The three fields are emptied after a successful change so the old and new
                    // values do not stay on screen.
                    oldPasswordEdit.setText(null);
                    newPasswordEdit.setText(null);
                    confirmPasswordEdit.setText(null);
                    
                    s(getString(R.string.pass_modify_success));
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // The server's own error text is passed to s unchanged.
                    s(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, PasswordModifyActivity.this, false);
                }
                else
                {
                    // Any other unsuccessful reply that is not a login redirect gets the generic
                    // failure text.
                    s(getString(R.string.alert_modify_password_failed));
                }
            }
        });
    }
    
    /**
     * onCreate
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_pass_update);
        
        this.oldPasswordEdit = (EditText) findViewById(R.id.old_password);
        this.oldPasswordToggle = (ImageView) findViewById(R.id.old_password_toggle);
        
        this.newPasswordEdit = (EditText) findViewById(R.id.modify_new_password);
        this.newPasswordToggle = (ImageView) findViewById(R.id.new_password_toggle);
        
        this.confirmPasswordEdit = (EditText) findViewById(R.id.modify_password_confirm);
        this.confirmPasswordToggle = (ImageView) findViewById(R.id.password_confirm_toggle);
        
        this.submitButton = (Button) findViewById(R.id.submit);
        
        u(R.string.menu_modify_password);
        
        // Old and confirmation fields share SubmitStateWatcher with indexes 0 and 1; the new field
        // gets InputStateWatcher.
        this.oldPasswordEdit.addTextChangedListener(new SubmitStateWatcher(this, 0));
        this.newPasswordEdit.addTextChangedListener(new InputStateWatcher(this, 0));
        this.confirmPasswordEdit.addTextChangedListener(new SubmitStateWatcher(this, 1));
    }
    
    /**
     * 更新提交状态
     */
    public final void updateSubmitState()
    {
        String oldPassword = this.oldPasswordEdit.getText().toString();
        String newPassword = this.newPasswordEdit.getText().toString();
        String confirmPassword = this.confirmPasswordEdit.getText().toString();
        
        // The checks run in field order and the first short field disables the button. An old
        // password of "12345" (5 characters) fails whatever the others hold, while three
        // 6-character entries enable it even if the new two differ, since equality is checked in
        // onClickSubmit.
        if (RepairHelper.isBlank(oldPassword) || oldPassword.length() < 6)
        {
            this.submitButton.setEnabled(false);
        }
        else if (RepairHelper.isBlank(newPassword) || newPassword.length() < 6)
        {
            this.submitButton.setEnabled(false);
        }
        else if (RepairHelper.isBlank(confirmPassword) || confirmPassword.length() < 6)
        {
            this.submitButton.setEnabled(false);
        }
        else
        {
            this.submitButton.setEnabled(true);
        }
    }
}
