/*
 * Login screen offering phone-and-password login, phone-and-verification-code login and WeChat
 * authorization. The visibility of codeLayout holds the current mode. onClickChangeLoginWay flips
 * it, while refreshLoginButton and performLogin read it to choose the validation rule and the
 * endpoint. Both login buttons require agreementChecked, which a confirmation dialog sets once it
 * is accepted. performLogin sends a body plus a signature over the credential and device fields.
 * On success it stores the token header and any access key, then either routes to password setup
 * or fetches the account detail. EventBus delivers events here between onCreate and onDestroy.
 */
package com.ixvorix.repair.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixvorix.repair.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorDialog;
import unnamed.AlertDialogBuilder;
import unnamed.PushUtils;
import unnamed.SendCodeCallback;
import unnamed.AccessKeyStore;
import unnamed.InputTextWatcher;
import unnamed.CodeTextWatcher;
import unnamed.SendCodeTimer;
import unnamed.AppConfig;
import unnamed.ApiResponse;
import unnamed.UserSession;
import unnamed.ApiClient;
import unnamed.DeviceInfo;
import unnamed.VerificationCodeDialog;
import unnamed.Navigator;
import unnamed.ErrorEvent;
import unnamed.LoginSuccessEvent;
import unnamed.PhoneCodeLoginRequest;
import unnamed.RepairHelper;
import unnamed.WXApiManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserStats;
import unnamed.ResultCallback;
import unnamed.ObjectIdUtil;
import unnamed.EditTextUtils;
import unnamed.LoginArgs;
import unnamed.AccountLoginRequest;

/**
 * 账户登录
 */
public class AccountLoginActivity extends ToolbarActivity {

    /**
     * Its text is used as the account in password mode and as the phone number in code mode.
     */
    public EditText phoneInput;
    public LinearLayout codeLayout;
    public EditText codeInput;
    public TextView sendCodeView;

    public LinearLayout passwordLayout;
    public EditText passwordInput;
    public ImageView showPasswordIcon;

    public Button loginButton;
    public TextView forgetPasswordView;
    public TextView switchLoginWayView;
    public TextView contactUsView;

    /**
     * Tracks whether the password field currently shows plain text; onClickShowPassword toggles
     * it.
     */
    public boolean passwordVisible = false;
    /**
     * Cancelled in onDestroy if one was assigned.
     */
    public SendCodeTimer countDownTimer;

    /**
     * Starts false in each new instance, so the first login attempt goes through the confirmation
     * dialog; once accepted it stays true for this instance.
     */
    public boolean agreementChecked = false;

    /**
     * 登录页的请求码
     */
    public static final int defaultValue = 3492;

    /**
     * Same as start: both forward to launchForResult.
     */
    public static void launch(Activity context, boolean autoClose) {
        launchForResult(context, autoClose);
    }

    public static void start(Activity context, boolean autoClose) {
        launchForResult(context, autoClose);
    }

    /**
     * A null context does nothing. The stored session is cleared before the login screen starts.
     */
    public static void launchForResult(Activity context, boolean autoClose) {
        if (context != null) {
            UserSession.clearSession();
            Intent intent = new Intent(context, AccountLoginActivity.class);
            // Request code 3492 equals defaultValue. With autoClose the calling activity finishes
            // right after issuing the request.
            context.startActivityForResult(intent, 3492);

            if (autoClose) {
                context.finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_account);

        phoneInput = findViewById(R.id.input_phone);

        passwordLayout = findViewById(R.id.password_layout);
        passwordInput = findViewById(R.id.input_password);
        showPasswordIcon = findViewById(R.id.show_password_icon);

        codeLayout = findViewById(R.id.code_layout);
        codeInput = findViewById(R.id.input_code);
        sendCodeView = findViewById(R.id.send_code);

        loginButton = findViewById(R.id.login_button);
        forgetPasswordView = findViewById(R.id.forget_password);
        switchLoginWayView = findViewById(R.id.switch_login_way);
        contactUsView = findViewById(R.id.contact_us);

        ImageView closeView = findViewById(R.id.img_close);

        // 注册事件订阅
        EventBus.getDefault().register(this);

        // 初始化视图
        u(R.string.passwd_login);

        // Each watcher receives this activity and the int shown; the phone and password fields
        // share the InputTextWatcher type with different values.
        phoneInput.addTextChangedListener(new InputTextWatcher(this, 0));
        codeInput.addTextChangedListener(new CodeTextWatcher(this, 0));
        passwordInput.addTextChangedListener(new InputTextWatcher(this, 1));

        // The contact text from the layout is kept unless the config exists and its contact value
        // is non-blank.
        AppConfig appConfig = PushUtils.getConfig();
        if (appConfig != null) {
            if (!RepairHelper.isBlank(appConfig.getContactUs())) {
                contactUsView.setText(appConfig.getContactUs());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels the countdown if one exists and unregisters from EventBus, matching the register
        // call in onCreate so the bus stops delivering to this destroyed instance.
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 取消事件订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * 跳转至忘记密码页面
     *
     * @param view 组件
     */
    public void onClickForgetPassword(View view) {
        Intent intent = new Intent(this, PasswordForgetActivity.class);
        startActivity(intent);
    }

    public void onClickChangeLoginWay(View view) {
        // A GONE code layout means password mode is showing, so this branch switches to code mode
        // and the else branch switches back. The forget-password link is visible only in password
        // mode.
        if (View.GONE == codeLayout.getVisibility()) {
            codeLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.GONE);
            forgetPasswordView.setVisibility(View.GONE);
            switchLoginWayView.setText(R.string.code_login);
            t(getString(R.string.passwd_login));
        } else {
            codeLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            forgetPasswordView.setVisibility(View.VISIBLE);
            switchLoginWayView.setText(R.string.passwd_login);
            t(getString(R.string.code_login));
        }
        // The button is re-checked because the two modes need different minimum lengths.
        refreshLoginButton();
    }

    /**
     * 密码是否可见
     *
     * @param view 组件
     */
    public void onClickShowPassword(View view) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            // The whole input type is replaced: TYPE_CLASS_TEXT is kept and only the password
            // variation is swapped.
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPasswordIcon.setImageResource(R.drawable.icon_password_see);
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPasswordIcon.setImageResource(R.drawable.icon_password_close);
        }
    }

    /**
     * 发送验证码
     *
     * @param view 组件
     */
    public void onClickSendVerificationCode(View view) {
        String phoneNumber = phoneInput.getText().toString();
        // A number passes when it is non-blank and at least 11 characters long: a 10-character
        // entry shows the tip, while an 11-character entry opens the dialog.
        if (!RepairHelper.isBlank(phoneNumber) && phoneNumber.length() >= 11) {
            // The number is captured as a String when the dialog is built, so edits made while the
            // dialog is open do not reach the callback.
            VerificationCodeDialog dialog = new VerificationCodeDialog(this, new SendCodeCallback(this, phoneNumber));
            dialog.show();
        } else {
            r(R.string.input_phone_number_tip);
        }
    }

    /**
     * 登录
     *
     * @param view 组件
     */
    public void onClickLogin(View view) {
        // The keyboard is hidden for all three inputs before either the request or the dialog
        // appears.
        RepairHelper.hideKeyboardForViews(this, phoneInput, codeInput, passwordInput);
        if (agreementChecked) {
            performLogin();
        } else {
            AlertDialogBuilder dlg = new AlertDialogBuilder(this);
            // Accepting the dialog sets the flag before logging in, so later taps skip the dialog.
            dlg.positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreementChecked = true;

                    performLogin();
                }
            };
            dlg.create();
            dlg.show();
        }
    }

    /**
     * 微信登录
     *
     * @param view 组件
     */
    public void onClickWechatLogin(View view) {
        // No request is sent unless the WeChat app is installed.
        if (!WXApiManager.getWxApi().isWXAppInstalled()) {
            s(getString(R.string.install_wechat_firstly));
            return;
        }

        if (agreementChecked) {
            h(R.string.wxlogining);

            // 向微信发送授权请求
            SendAuth.Req req = new SendAuth.Req();
            // The SDK delivers WeChat's answer to WXEntryActivity, which sends the returned code
            // to weixinOpenLogin.
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";

            WXApiManager.getWxApi().sendReq(req);
        } else {
            AlertDialogBuilder dlg = new AlertDialogBuilder(this);
            // Builds the same request as the branch above, but only after the dialog is accepted
            // and the flag is set.
            dlg.positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreementChecked = true;

                    h(R.string.wxlogining);

                    // 向微信发送授权请求
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";

                    WXApiManager.getWxApi().sendReq(req);
                }
            };
            dlg.create();
            dlg.show();
        }
    }

    /**
     * 登录成功事件
     *
     * @param event 登录成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // The launching activity receives result 3495 under request code 3492.
        setResult(3495);

        finish();
    }

    /**
     * 错误消息事件
     *
     * @param event 错误消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorEvent event) {
        e();

        String msg = event.message;
        String errorCode = event.errorCode;

        // Error code "40000001" gets an ErrorDialog that holds the message; every other code,
        // including null, skips the dialog.
        if ("40000001".equals(errorCode)) {
            ErrorDialog errDlg = new ErrorDialog(this);
            errDlg.message = msg;
            errDlg.create();
            errDlg.show();
        } else {
            s(msg);
        }
    }

    /**
     * Reads the mode from codeLayout's visibility, builds the matching body and signature, and
     * enqueues the call. The phone text is sent untrimmed, while the code and the password are
     * trimmed.
     */
    public final void performLogin() {
        String phoneNumber = phoneInput.getText().toString();
        Call<ApiResponse<LoginArgs>> call;

        DeviceInfo deviceInfo = RepairHelper.buildDeviceInfo(this);
        // The same DeviceInfo is sent twice: as JSON in the body's extra field, and field by field
        // in the signed map.
        String content = new Gson().toJson(deviceInfo);

        // 1.发起请求
        if (codeLayout.getVisibility() == View.VISIBLE) {
            // 验证码登录
            String verificationCode = EditTextUtils.getTrimmedText(codeInput);

            PhoneCodeLoginRequest body = new PhoneCodeLoginRequest();
            body.setPhoneNumber(phoneNumber);
            body.setCode(verificationCode);
            body.setExtra(content);

            // 1.存储请求Map
            Map<String, Object> responseMap = new HashMap<>(5);
            // The map holds 14 entries: phoneNumber, code and the 12 device fields. The HashMap
            // grows past its initial capacity of 5 as needed.
            responseMap.put("phoneNumber", body.getPhoneNumber());
            responseMap.put("code", body.getCode());
            responseMap.put("product", deviceInfo.getProduct());
            responseMap.put("language", deviceInfo.getLanguage());
            responseMap.put("screen", deviceInfo.getScreen());
            responseMap.put("systemVersion", deviceInfo.getSystemVersion());

            responseMap.put("imei", deviceInfo.getImei());
            responseMap.put("serialNum", deviceInfo.getSerialNum());
            responseMap.put("manufacturer", deviceInfo.getManufacturer());
            responseMap.put("model", deviceInfo.getModel());
            responseMap.put("brand", deviceInfo.getBrand());
            responseMap.put("osVersion", deviceInfo.getOsVersion());
            responseMap.put("appVersionName", deviceInfo.getAppVersionName());
            responseMap.put("ak", deviceInfo.getAk());

            // 2.生成签名
            String sign = ObjectIdUtil.signRequest((HashMap) responseMap, new String[0]);

            // signRequest gets the map and an empty array; the returned sign goes to the endpoint
            // together with the body.
            call = ApiClient.getService().verifyCodeLogin(sign, body);
        } else {
            // 密码登录
            String password = EditTextUtils.getTrimmedText(passwordInput);

            AccountLoginRequest body = new AccountLoginRequest();
            body.setAccount(phoneNumber);
            body.setPassword(password);
            body.setExtra(content);

            // 1.存储请求Map
            Map<String, Object> responseMap = new HashMap<>(5);
            // Same layout as the code-mode map, with account and password in place of phoneNumber
            // and code.
            responseMap.put("account", body.getAccount());
            responseMap.put("password", body.getPassword());
            responseMap.put("product", deviceInfo.getProduct());
            responseMap.put("language", deviceInfo.getLanguage());
            responseMap.put("screen", deviceInfo.getScreen());
            responseMap.put("systemVersion", deviceInfo.getSystemVersion());

            responseMap.put("imei", deviceInfo.getImei());
            responseMap.put("serialNum", deviceInfo.getSerialNum());
            responseMap.put("manufacturer", deviceInfo.getManufacturer());
            responseMap.put("model", deviceInfo.getModel());
            responseMap.put("brand", deviceInfo.getBrand());
            responseMap.put("osVersion", deviceInfo.getOsVersion());
            responseMap.put("appVersionName", deviceInfo.getAppVersionName());
            responseMap.put("ak", deviceInfo.getAk());

            // 2.生成签名
            String sign = ObjectIdUtil.signRequest((HashMap) responseMap, new String[0]);

            call = ApiClient.getService().accountLogin(sign, body);
        }

        h(R.string.login_in);
        call.enqueue(new Callback<ApiResponse<LoginArgs>>() {
            @Override
            public void onFailure(Call<ApiResponse<LoginArgs>> call, Throwable t) {
                // A call that fails before any response arrives clears the session and shows the
                // generic failure text.
                Log.e("Repair", "Login failed.", t);

                e();

                // 登录失败
                UserSession.clearSession();

                r(R.string.login_failed);
            }

            @Override
            public void onResponse(Call<ApiResponse<LoginArgs>> call, Response<ApiResponse<LoginArgs>> response) {
                e();

                // Login counts as successful only when the HTTP status is successful and the body
                // reports isOkey.
                if (response.isSuccessful() && response.body().isOkey()) {
                    // 登录成功
                    String token = response.headers().get("X-Auth-Token");

                    // 保存Token
                    UserStats user = new UserStats();
                    // The token comes from the X-Auth-Token response header, not from the body;
                    // OkHttp headers return null when it is absent.
                    user.setToken(token);

                    UserSession.saveUser(user);

                    LoginArgs resultData = response.body().getData();
                    // The stored access key is replaced only when the response carries a non-blank
                    // one.
                    if (resultData != null && !RepairHelper.isBlank(resultData.getAccessKey())) {
                        AccessKeyStore.saveAccessKey(resultData.getAccessKey());
                    }

                    // 加载个人信息
                    if (codeLayout.getVisibility() == View.VISIBLE) {
                        // In code mode, an account flagged with an empty password closes this
                        // screen and opens password setup with the login data. Every other success
                        // fetches the account detail through ResultCallback with 2.
                        if (resultData != null && resultData.isPasswordEmpty()) {
                            finish();

                            Navigator.startSetPassword(AccountLoginActivity.this, resultData);
                        } else {
                            ApiClient.getService().fetchMyAccountDetail()
                                    .enqueue(new ResultCallback(2, AccountLoginActivity.this));
                        }
                    } else {
                        ApiClient.getService().fetchMyAccountDetail()
                                .enqueue(new ResultCallback(2, AccountLoginActivity.this));
                    }
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // 非成功状态
                    UserSession.clearSession();

                    // A successful HTTP status with a body that is not okey clears the session and
                    // shows the server's error text, as a dialog for error code "40000001".
                    String info = response.body().getError();
                    String errorCode = response.body().getErrorCode();

                    if ("40000001".equals(errorCode)) {
                        ErrorDialog errDlg = new ErrorDialog(AccountLoginActivity.this);
                        errDlg.message = info;
                        errDlg.create();
                        errDlg.show();
                    } else {
                        s(info);
                    }
                } else {
                    // A non-successful HTTP status clears the session and shows the generic
                    // login-failed text.
                    UserSession.clearSession();

                    r(R.string.login_failed);
                }
            }
        });
    }

    /**
     * 刷新登录按钮状态
     */
    public final void refreshLoginButton() {
        String phoneNumber = phoneInput.getText().toString();

        if (codeLayout.getVisibility() == View.VISIBLE) {
            String code = codeInput.getText().toString();

            // A length of 10 or less is rejected, matching the 11-character minimum in
            // onClickSendVerificationCode. With an 11-character number, code "123" disables the
            // button and "1234" enables it.
            if (RepairHelper.isBlank(phoneNumber) || phoneNumber.length() <= 10 || RepairHelper.isBlank(code) || code.length() < 4) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }
        } else {
            String password = passwordInput.getText().toString();

            // Password mode needs at least 6 characters: with an 11-character number, "12345"
            // disables the button and "123456" enables it.
            if (RepairHelper.isBlank(phoneNumber) || phoneNumber.length() <= 10 || RepairHelper.isBlank(password) || password.length() < 6) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }
        }
    }
}
