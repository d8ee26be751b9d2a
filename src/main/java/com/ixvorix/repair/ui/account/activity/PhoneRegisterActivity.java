/*
 * Binds a phone number through an SMS code: the user enters a number, requests a code, types it
 * in, ticks the agreement box and presses next. onClickSendVerificationCode starts a 60-second
 * countdown on the send label and posts a PhoneCodeRequest, undoing the countdown if that request
 * fails; onDestroy cancels any running timer. onClickNext sends a BindPhoneRequest and stores the
 * returned access key. It then either fetches the account detail or, when the reply has no
 * password set, closes this screen and opens password registration. The two link handlers open the
 * agreement and privacy pages.
 */
package com.ixvorix.repair.ui.account.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccessKeyStore;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.BannerLink;
import unnamed.BaseResponse;
import unnamed.BindPhoneRequest;
import unnamed.CodeTextWatcher;
import unnamed.InputStateWatcher;
import unnamed.LoginArgs;
import unnamed.MessageFormatUtil;
import unnamed.Navigator;
import unnamed.PhoneCodeRequest;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.ResultCallback;

/**
 * 
 * 手机号注册
 *
 */
public class PhoneRegisterActivity extends ToolbarActivity
{
    public static final int DEFAULT_VALUE = 0;
    
    public EditText phoneEdit;
    
    public EditText codeEdit;
    
    public TextView sendCodeText;
    
    public Button nextButton;
    
    public TextView contactUsText;
    
    /**
     * Created again on each accepted send tap and kept so the request callbacks and onDestroy can
     * cancel it; it is null until the first send.
     */
    public CountDownTimer countDownTimer;
    
    /**
     * Tapped through onAgreeUserAgreement; onClickNext sends nothing while it is unchecked.
     */
    public CheckedTextView agreementCheck;
    
    /**
     * 用户协议
     * 
     * @param view
     */
    public void onAgreeUserAgreement(View view)
    {
        // Toggles by negating the current state, so two taps bring it back to where it was.
        this.agreementCheck.setChecked(!this.agreementCheck.isChecked());
    }
    
    /**
     * 下一步
     * 
     * @param view
     */
    public void onClickNext(View view)
    {
        String phoneNumber = this.phoneEdit.getText().toString();
        String code = this.codeEdit.getText().toString();
        
        // The fields are read before the keyboard is hidden and before the agreement check, but no
        // request is built until the box is checked.
        RepairHelper.hideKeyboardForViews(this, this.phoneEdit, this.codeEdit);
        
        // An unchecked box sends the prompt to s and returns before h, so no e call is needed.
        if (!this.agreementCheck.isChecked())
        {
            s("请您阅读并同意《用户协议》和《隐私政策》，勾选选择框同意");
            return;
        }
        
        BindPhoneRequest request = new BindPhoneRequest();
        request.setPhoneNumber(phoneNumber);
        request.setCode(code);
        
        h(R.string.alert_submitting);
        ApiClient.getService().bindPhoneNumber(request).enqueue(new Callback<ApiResponse<LoginArgs>>()
        {
            /**
             * onFailure
             */
            @Override
            public void onFailure(Call<ApiResponse<LoginArgs>> call, Throwable tr)
            {
                Log.e("Repair", "Phone register failed.", tr);
                
                e();
                s(getString(R.string.alert_register_failed));
            }
            
            /**
             * onResponse
             */
            @Override
            public void onResponse(Call<ApiResponse<LoginArgs>> call, Response<ApiResponse<LoginArgs>> response)
            {
                // isSuccessful is tested before body() is read, so the body is only used for
                // successful replies.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    LoginArgs loginStatus = response.body().getData();
                    // The access key is saved only when the data is present and its key is not
                    // blank.
                    if (null != loginStatus && !RepairHelper.isBlank(loginStatus.getAccessKey()))
                    {
                        AccessKeyStore.saveAccessKey(loginStatus.getAccessKey());
                    }
                    
                    // A non-null LoginArgs with a password fetches the account detail and hands
                    // the result to ResultCallback with code 29, without calling e here. A null
                    // LoginArgs, or one with an empty password, takes the else branch, so a null
                    // value is what reaches startPasswordRegister.
                    if (null != loginStatus && !loginStatus.isPasswordEmpty())
                    {
                        ApiClient.getService().fetchMyAccountDetail().enqueue(new ResultCallback(29, PhoneRegisterActivity.this));
                    }
                    else
                    {
                        e();
                        
                        // finish is called before the password screen is started, so this screen
                        // is not left behind to return to.
                        finish();
                        
                        Navigator.startPasswordRegister(PhoneRegisterActivity.this, loginStatus);
                    }
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    e();
                    s(response.body().getError());
                }
                else
                {
                    e();
                    s(getString(R.string.alert_register_failed));
                }
            }
        });
    }
    
    /**
     * 隐私政策
     * 
     * @param view
     */
    public void onClickPrivacy(View view)
    {
        BannerLink link = new BannerLink();
        link.title = "隐私政策";
        // The page address ends in an empty ts parameter and is passed through
        // MessageFormatUtil.appendTimestamp before being opened.
        link.url = MessageFormatUtil.appendTimestamp(new StringBuilder("https://app.example/appapi/privacy.html?ts="));
        Navigator.openWebPage(this, link);
    }
    
    /**
     * 发送验证码
     * 
     * @param view
     */
    public void onClickSendVerificationCode(View view)
    {
        String phone = this.phoneEdit.getText().toString();
        // Same length rule as updateSubmitState, 11 characters or more; a shorter entry is
        // rejected through r before any timer starts.
        if (RepairHelper.isBlank(phone) || phone.length() < 11)
        {
            r(R.string.tip_input_phone);
            return;
        }
        
        // The timer runs 60000 ms with a tick every 1000 ms. Each tick shows whole seconds left,
        // so 42500 ms remaining shows 42; onFinish re-enables the label with the resend text.
        this.countDownTimer = new CountDownTimer(60000L, 1000L)
        {
            /**
             * onFinish
             */
            @Override
            public void onFinish()
            {
                PhoneRegisterActivity.this.sendCodeText.setEnabled(true);
                PhoneRegisterActivity.this.sendCodeText.setText(getString(R.string.click_to_resend));
            }
            
            /**
             * onTick
             */
            @Override
            public void onTick(long millisUntilFinished)
            {
                String passVerify = String.format(Locale.CHINA, getString(R.string.resend_sms_timeout), millisUntilFinished / 1000L);
                PhoneRegisterActivity.this.sendCodeText.setText(passVerify);
            }
        };
        // The countdown starts and the label is disabled before the request is sent, so further
        // taps cannot start a second countdown while this one runs.
        this.countDownTimer.start();
        
        this.sendCodeText.setEnabled(false);
        
        PhoneCodeRequest request = new PhoneCodeRequest();
        request.setPhoneNumber(phone);
        
        h(R.string.alert_submitting);
        ApiClient.getService().fetchRegisterVerificationCode(request).enqueue(new Callback<BaseResponse>()
        {
            /**
             * onFailure
             */
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable tr)
            {
                Log.e("Repair", "Send verification code failed.", tr);
                
                e();
                
                // Cancelling stops both further ticks and onFinish, so the label has to be reset
                // by hand here.
                countDownTimer.cancel();
                
                sendCodeText.setEnabled(true);
                sendCodeText.setText(getString(R.string.click_to_resend));
                
                s(getString(R.string.alert_send_verification_code_failed));
            }
            
            /**
             * onResponse
             */
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                e();
                
                if (response.isSuccessful() && response.body().isOkey())
                {
                    // On success the countdown keeps running, and the label becomes usable again
                    // only through onFinish.
                    return;
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // A refused request resets the countdown and label the same way as a network
                    // failure.
                    countDownTimer.cancel();
                    
                    sendCodeText.setEnabled(true);
                    sendCodeText.setText(getString(R.string.click_to_resend));
                    
                    String error = response.body().getError();
                    // Falls back to the generic message when the server's error text is blank.
                    s(RepairHelper.isBlank(error) ? getString(R.string.alert_send_verification_code_failed) : error);
                }
                else
                {
                    // Unsuccessful replies reset the label but pass no message to s.
                    countDownTimer.cancel();
                    
                    sendCodeText.setEnabled(true);
                    sendCodeText.setText(getString(R.string.click_to_resend));
                }
            }
        });
    }
    
    /**
     * 用户协议
     * 
     * @param view
     */
    public void onClickUserAgreement(View view)
    {
        BannerLink link = new BannerLink();
        link.title = "用户协议";
        // Same pattern as onClickPrivacy, opening the user agreement page with a
        // timestamp-suffixed address.
        link.url = MessageFormatUtil.appendTimestamp(new StringBuilder("https://app.example/appapi/userAgreement.html?ts="));
        Navigator.openWebPage(this, link);
    }
    
    /**
     * onCreate
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_phone_register);
        
        this.phoneEdit = (EditText) findViewById(R.id.phone_num);
        this.codeEdit = (EditText) findViewById(R.id.phone_verification_code);
        this.sendCodeText = (TextView) findViewById(R.id.verification_code_text);
        this.nextButton = (Button) findViewById(R.id.next_step);
        this.contactUsText = (TextView) findViewById(R.id.phone_contact_us);
        this.agreementCheck = (CheckedTextView) findViewById(R.id.ck_agree);
        
        v("绑定手机号", null, null);
        
        // The phone field gets CodeTextWatcher with index 5 and the code field gets
        // InputStateWatcher with index 4.
        this.phoneEdit.addTextChangedListener(new CodeTextWatcher(this, 5));
        this.codeEdit.addTextChangedListener(new InputStateWatcher(this, 4));
        
        AppConfig config = PushUtils.getConfig();
        if (null != config && !RepairHelper.isBlank(config.getContactUs()))
        {
            this.contactUsText.setText(config.getContactUs());
        }
    }
    
    /**
     * onDestroy
     */
    @Override
    public void onDestroy()
    {
        // The timer may never have been created, so it is checked for null. Cancelling a running
        // one stops its ticks from touching views after the activity is destroyed.
        if (null != this.countDownTimer)
        {
            this.countDownTimer.cancel();
        }
        
        super.onDestroy();
    }
    
    /**
     * 更新提交状态
     */
    public final void updateSubmitState()
    {
        String phone = this.phoneEdit.getText().toString();
        String code = this.codeEdit.getText().toString();
        
        // length() <= 10 is the same rule as the < 11 in onClickSendVerificationCode. An
        // 11-character phone with a 4-character code enables next; the agreement box is not part
        // of this check.
        if (RepairHelper.isBlank(phone) || phone.length() <= 10)
        {
            this.nextButton.setEnabled(false);
        }
        else if (RepairHelper.isBlank(code) || code.length() < 4)
        {
            this.nextButton.setEnabled(false);
        }
        else
        {
            this.nextButton.setEnabled(true);
        }
    }
}
