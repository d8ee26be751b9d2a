/*
 * Drives a three-step password reset: step 1 takes the phone number, step 2 the verification code,
 * and step 3 the new password twice. The int currentStep is the shared state. onClickNextAction
 * moves it from 1 to 2 to 3 and calls updateStepViews, which shows only the matching layout,
 * highlights the matching label and sets the button caption. updateNextButtonState enables the
 * button from the current step's input lengths. At step 3 the same button sends a
 * PasswordResetRequest built from all four fields, and the reply goes to a MultiCallback; the code
 * itself is requested through a VerificationCodeDialog opened by onClickSendVerificationCode.
 */
package com.ixvorix.repair.ui.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.AppConfig;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.ForgetCodeTextWatcher;
import unnamed.ForgetStepTextWatcher;
import unnamed.MultiCallback;
import unnamed.PasswordResetRequest;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.VerificationCodeCallback;
import unnamed.VerificationCodeDialog;

/**
 * 
 * 忘记密码
 *
 */
public class PasswordForgetActivity extends ToolbarActivity
{
    public static final int DEFAULT_VALUE = 0;
    
    public TextView stepOneLabel;
    
    public TextView stepTwoLabel;
    
    public TextView stepThreeLabel;
    
    public LinearLayout stepOneLayout;
    
    public EditText phoneEdit;
    
    public LinearLayout stepTwoLayout;
    
    public TextView phoneText;
    
    public EditText codeEdit;
    
    public TextView noticeText;
    
    public LinearLayout stepThreeLayout;
    
    public EditText newPasswordEdit;
    
    public EditText confirmPasswordEdit;
    
    public Button nextButton;
    
    public TextView contactUsText;
    
    /**
     * Current step, from 1 to 3. It starts at 1 and only grows in this class, through
     * onClickNextAction; both update methods branch on it and change nothing for any other value.
     */
    public int currentStep = 1;
    
    public DialogHelper dialogHelper;
    
    /**
     * 下一步
     * 
     * @param view
     */
    public void onClickNextAction(View view)
    {
        // Steps 1 and 2 only advance and send nothing. The button is disabled first because the
        // next step's fields have not been checked yet; moving to step 2 with an empty code field
        // keeps it off until updateNextButtonState runs and sees at least 4 characters.
        if (1 == this.currentStep || 2 == this.currentStep)
        {
            this.nextButton.setEnabled(false);
            
            this.currentStep += 1;
            updateStepViews();
        }
        else
        {
            // At step 3 the phone and code are read from the step 1 and step 2 fields, which are
            // only set to GONE, so their text survives the step change.
            RepairHelper.hideKeyboardForViews(this, this.newPasswordEdit, this.confirmPasswordEdit);
            
            String phoneNumber = this.phoneEdit.getText().toString();
            String code = this.codeEdit.getText().toString();
            String password = this.newPasswordEdit.getText().toString();
            String confirmPassword = this.confirmPasswordEdit.getText().toString();
            
            // The passwords are compared here, not in updateNextButtonState, which only checks
            // lengths. For example, "abc123" and "abc124" enable the button but stop at this
            // check, and the step stays at 3.
            if (!password.equals(confirmPassword))
            {
                r(R.string.inconsistent_password);
                return;
            }
            
            PasswordResetRequest request = new PasswordResetRequest();
            request.setPhoneNumber(phoneNumber);
            request.setCode(code);
            request.setPassword(password);
            request.setConfirmPassword(confirmPassword);
            
            // h is called before the request is queued; the reply goes to a MultiCallback built
            // with the code 18 and this activity.
            h(R.string.alert_submitting);
            ApiClient.getService().resetPassword(request).enqueue(new MultiCallback(18, this));
        }
    }
    
    /**
     * 发送验证码
     * 
     * @param view
     */
    public void onClickSendVerificationCode(View view)
    {
        // Same 11-character minimum as step 1's button check: a 10-character entry is rejected
        // through r, while 11 or more pass. The text is not checked to be digits.
        String phone = this.phoneEdit.getText().toString();
        if (RepairHelper.isBlank(phone) || phone.length() < 11)
        {
            r(R.string.tip_input_phone);
            return;
        }
        
        // The callback gets this activity and the phone number as read now, then goes to the
        // dialog, so later edits to the field do not reach it.
        VerificationCodeCallback callback = new VerificationCodeCallback(this, phone);
        
        VerificationCodeDialog dialog = new VerificationCodeDialog(this, callback);
        dialog.show();
    }
    
    /**
     * onCreate
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_forget_pass);
        
        this.stepOneLabel = (TextView) findViewById(R.id.step_one_label);
        this.stepTwoLabel = (TextView) findViewById(R.id.step_two_label);
        this.stepThreeLabel = (TextView) findViewById(R.id.step_three_label);
        
        this.stepOneLayout = (LinearLayout) findViewById(R.id.step_one);
        this.phoneEdit = (EditText) findViewById(R.id.phone);
        
        this.stepTwoLayout = (LinearLayout) findViewById(R.id.step_two);
        this.phoneText = (TextView) findViewById(R.id.phone_text);
        this.codeEdit = (EditText) findViewById(R.id.verification_code);
        this.noticeText = (TextView) findViewById(R.id.notice_text);
        
        this.stepThreeLayout = (LinearLayout) findViewById(R.id.step_three);
        this.newPasswordEdit = (EditText) findViewById(R.id.new_password);
        this.confirmPasswordEdit = (EditText) findViewById(R.id.password_confirm);
        
        this.nextButton = (Button) findViewById(R.id.next);
        
        this.contactUsText = (TextView) findViewById(R.id.contact_us);
        
        u(R.string.forget_password);
        
        // Phone and new password share ForgetStepTextWatcher, while code and confirmation share
        // ForgetCodeTextWatcher; within each watcher class the index 0 or 1 tells the two fields
        // apart.
        this.phoneEdit.addTextChangedListener(new ForgetStepTextWatcher(this, 0));
        this.codeEdit.addTextChangedListener(new ForgetCodeTextWatcher(this, 0));
        this.newPasswordEdit.addTextChangedListener(new ForgetStepTextWatcher(this, 1));
        this.confirmPasswordEdit.addTextChangedListener(new ForgetCodeTextWatcher(this, 1));
        
        // The contact text is replaced only when a config exists and its contact string is not
        // blank; otherwise the layout's own text stays.
        AppConfig config = PushUtils.getConfig();
        if (null != config && !RepairHelper.isBlank(config.getContactUs()))
        {
            this.contactUsText.setText(config.getContactUs());
        }
        
        // Both updates run once after every view is bound, so the screen opens on step 1 with the
        // button disabled while the phone field holds fewer than 11 characters.
        updateStepViews();
        updateNextButtonState();
    }
    
    /**
     * 更新下一步状态
     */
    public final void updateNextButtonState()
    {
        // Per-step minimums are: phone at least 11 characters, code at least 4, and each password
        // at least 6. Blank input fails as well.
        if (1 == this.currentStep)
        {
            String phone = this.phoneEdit.getText().toString();
            if (RepairHelper.isBlank(phone) || phone.length() < 11)
            {
                this.nextButton.setEnabled(false);
            }
            else
            {
                this.nextButton.setEnabled(true);
            }
        }
        else if (2 == this.currentStep)
        {
            String code = this.codeEdit.getText().toString();
            if (RepairHelper.isBlank(code) || code.length() < 4)
            {
                this.nextButton.setEnabled(false);
            }
            else
            {
                this.nextButton.setEnabled(true);
            }
        }
        else if (3 == this.currentStep)
        {
            String newPassword = this.newPasswordEdit.getText().toString();
            String confirmPassword = this.confirmPasswordEdit.getText().toString();
            // Both entries must reach 6 characters each; whether they are equal is left to
            // onClickNextAction.
            if (RepairHelper.isBlank(newPassword) || newPassword.length() < 6 || RepairHelper.isBlank(confirmPassword) ||
                confirmPassword.length() < 6)
            {
                this.nextButton.setEnabled(false);
            }
            else
            {
                this.nextButton.setEnabled(true);
            }
        }
    }
    
    /**
     * 更新步骤视图
     */
    public final void updateStepViews()
    {
        if (1 == this.currentStep)
        {
            this.stepOneLayout.setVisibility(View.VISIBLE);
            this.stepTwoLayout.setVisibility(View.GONE);
            this.stepThreeLayout.setVisibility(View.GONE);
            
            this.stepOneLabel.setTextColor(ContextCompat.getColor(this, R.color.repair_main_color));
            this.stepTwoLabel.setTextColor(ContextCompat.getColor(this, R.color.repair_input_name_color));
            this.stepThreeLabel.setTextColor(ContextCompat.getColor(this, R.color.repair_input_name_color));
            
            this.nextButton.setText(R.string.btn_next);
        }
        else if (2 == this.currentStep)
        {
            this.stepOneLayout.setVisibility(View.GONE);
            this.stepTwoLayout.setVisibility(View.VISIBLE);
            this.stepThreeLayout.setVisibility(View.GONE);
            
            this.stepOneLabel.setTextColor(ContextCompat.getColor(this, R.color.repair_input_name_color));
            this.stepTwoLabel.setTextColor(ContextCompat.getColor(this, R.color.repair_main_color));
            this.stepThreeLabel.setTextColor(ContextCompat.getColor(this, R.color.repair_input_name_color));
            
            this.nextButton.setText(R.string.btn_next);
            
            // The step 2 phone label is refilled from the editable field every time step 2 is
            // entered, so it shows exactly what was typed in step 1.
            String phone = this.phoneEdit.getText().toString();
            this.phoneText.setText(phone);
        }
        else if (3 == this.currentStep)
        {
            this.stepOneLayout.setVisibility(View.GONE);
            this.stepTwoLayout.setVisibility(View.GONE);
            this.stepThreeLayout.setVisibility(View.VISIBLE);
            
            this.stepOneLabel.setTextColor(ContextCompat.getColor(this, R.color.repair_input_name_color));
            this.stepTwoLabel.setTextColor(ContextCompat.getColor(this, R.color.repair_input_name_color));
            this.stepThreeLabel.setTextColor(ContextCompat.getColor(this, R.color.repair_main_color));
            
            // Only step 3 switches the caption to the completion text, which matches
            // onClickNextAction sending the request on the third step.
            this.nextButton.setText(R.string.btn_complete);
        }
    }
}
