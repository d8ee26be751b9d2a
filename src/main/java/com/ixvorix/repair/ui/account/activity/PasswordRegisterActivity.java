/*
 * Binds a password to the account described by the LoginArgs in the starting intent, sending the
 * invitation code field's text along with it. Two fields with eye toggles hold the password and
 * its confirmation; updateSubmitState enables the button once both reach 6 characters.
 * onClickSubmit checks that the two entries match before sending a BindPasswordRequest. On success
 * any welcome message from the reply is shown and the account detail is fetched, with its result
 * handed to AccountDetailCallback. A failure shows the server error or a fixed message.
 */
package com.ixvorix.repair.ui.account.activity;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccountDetailCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.BindPasswordRequest;
import unnamed.CodeTextWatcher;
import unnamed.InputStateWatcher;
import unnamed.LoginArgs;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.WelcomeData;

/**
 * 
 * 密码注册
 *
 */
public class PasswordRegisterActivity extends ToolbarActivity
{
    public static final int DEFAULT_VALUE = 0;
    
    public EditText passwordEdit;
    
    public ImageView passwordToggle;
    
    public EditText confirmPasswordEdit;
    
    public ImageView confirmPasswordToggle;
    
    public EditText invitationCodeEdit;
    
    public Button submitButton;
    
    public TextView contactUsText;
    
    public boolean passwordVisible = false;
    
    public boolean confirmPasswordVisible = false;
    
    /**
     * Read from the intent in onCreate and used there to decide whether the invitation code field
     * is shown.
     */
    public LoginArgs loginStatus;
    
    /**
     * 切换密码
     * 
     * @param view
     */
    public void onClickShowPassword(View view)
    {
        // The flag is flipped and then applied. Unlike the modify screen, the icon is changed by
        // swapping the image resource rather than by setting the selected state.
        this.passwordVisible = !this.passwordVisible;
        
        if (this.passwordVisible)
        {
            this.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.passwordToggle.setImageResource(R.drawable.pass_visible);
        }
        else
        {
            this.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.passwordToggle.setImageResource(R.drawable.pass_invisible);
        }
    }
    
    /**
     * 切换确认密码
     * 
     * @param view
     */
    public void onClickShowPasswordConfirm(View view)
    {
        // Same flip-then-apply toggle as onClickShowPassword, for the confirmation field.
        this.confirmPasswordVisible = !this.confirmPasswordVisible;
        
        if (this.confirmPasswordVisible)
        {
            this.confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.confirmPasswordToggle.setImageResource(R.drawable.pass_visible);
        }
        else
        {
            this.confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.confirmPasswordToggle.setImageResource(R.drawable.pass_invisible);
        }
    }
    
    /**
     * 提交
     * 
     * @param view
     */
    public void onClickSubmit(View view)
    {
        // The keyboard is hidden before the mismatch check, so it closes even when the method
        // returns early.
        RepairHelper.hideKeyboardForViews(this, this.passwordEdit, this.confirmPasswordEdit);
        
        String password = this.passwordEdit.getText().toString();
        String confirmPassword = this.confirmPasswordEdit.getText().toString();
        
        // A mismatch is reported through r and returns before h is called, so no e call is needed
        // on this path.
        if (!password.equals(confirmPassword))
        {
            r(R.string.inconsistent_password);
            return;
        }
        
        BindPasswordRequest request = new BindPasswordRequest();
        request.setPassword(password);
        request.setConfirmPassword(confirmPassword);
        // The invitation code is sent even when its field was hidden in onCreate; in that case it
        // is whatever text the field holds, an empty string unless text was set.
        request.setInvitationCode(this.invitationCodeEdit.getText().toString());
        
        h(R.string.alert_submitting);
        ApiClient.getService().bindUserPassword(request).enqueue(new Callback<ApiResponse<WelcomeData>>()
        {
            /**
             * onFailure
             */
            @Override
            public void onFailure(Call<ApiResponse<WelcomeData>> call, Throwable tr)
            {
                Log.e("Repair", "Register failed.", tr);
                
                e();
                s("绑定密码失败");
            }
            
            /**
             * onResponse
             */
            @Override
            public void onResponse(Call<ApiResponse<WelcomeData>> call, Response<ApiResponse<WelcomeData>> response)
            {
                // On success e is not called here. The account-detail request is queued next, and
                // its callback receives the code 19 and this activity.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    WelcomeData welcomeData = response.body().getData();
                    // The welcome message is optional: a null data object or a blank message is
                    // skipped, and the follow-up request still goes out.
                    if (null != welcomeData && !RepairHelper.isBlank(welcomeData.getWelcomeMsg()))
                    {
                        s(welcomeData.getWelcomeMsg());
                    }
                    
                    ApiClient.getService().fetchMyAccountDetail().enqueue(new AccountDetailCallback(19, PasswordRegisterActivity.this));
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // Both failure branches call e before the message, because no further request
                    // follows.
                    e();
                    s(response.body().getError());
                }
                else
                {
                    e();
                    s("绑定密码失败");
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
        
        setContentView(R.layout.activity_pass_register);
        
        // Precondition: the intent must carry LoginArgs under this key, because isSpreadRegUser is
        // called on it below without a null check.
        this.loginStatus = (LoginArgs) getIntent().getSerializableExtra("LOGIN_STATUS_ARG");
        
        this.passwordEdit = (EditText) findViewById(R.id.password_et);
        this.passwordToggle = (ImageView) findViewById(R.id.password_toggle);
        
        this.confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_et);
        this.confirmPasswordToggle = (ImageView) findViewById(R.id.confirm_password_toggle);
        
        this.invitationCodeEdit = (EditText) findViewById(R.id.if_code_et);
        
        this.submitButton = (Button) findViewById(R.id.submit_btn);
        
        this.contactUsText = (TextView) findViewById(R.id.register_contact_us);
        
        v("绑定帐号密码", null, null);
        
        // The password field gets InputStateWatcher and the confirmation field gets
        // CodeTextWatcher, both with index 1.
        this.passwordEdit.addTextChangedListener(new InputStateWatcher(this, 1));
        this.confirmPasswordEdit.addTextChangedListener(new CodeTextWatcher(this, 1));
        
        // When isSpreadRegUser is true the invitation code field is hidden.
        if (this.loginStatus.isSpreadRegUser())
        {
            this.invitationCodeEdit.setVisibility(View.GONE);
        }
        
        AppConfig config = PushUtils.getConfig();
        if (null != config && !RepairHelper.isBlank(config.getContactUs()))
        {
            this.contactUsText.setText(config.getContactUs());
        }
    }
    
    /**
     * 更新提交状态
     */
    public final void updateSubmitState()
    {
        String password = this.passwordEdit.getText().toString();
        String confirmPassword = this.confirmPasswordEdit.getText().toString();
        
        // The first short field disables the button. For example, "abc12" (5 characters) fails,
        // while two 6-character entries enable it even if they differ, since equality is checked
        // in onClickSubmit.
        if (RepairHelper.isBlank(password) || password.length() < 6)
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
