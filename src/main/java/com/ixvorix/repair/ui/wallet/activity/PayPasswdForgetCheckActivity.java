/*
 * First step of resetting a forgotten payment password: the user enters a real name and an ID card
 * number, and the server checks them. updateNextButton enables the next button once the name has
 * at least two characters and the ID at least sixteen. After a successful check, the name and ID
 * are packed into a ForgetPayPasswordRequest and passed to PayPasswdForgetNewActivity for a
 * result. When that screen returns its completion code, this screen finishes too, so the whole
 * flow unwinds.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.BaseResponse;
import unnamed.CheckIdcardRequest;
import unnamed.CodeTextWatcher;
import unnamed.ForgetPayPasswordRequest;
import unnamed.InputStateWatcher;
import unnamed.RepairHelper;

/**
 * 忘记支付密码重设验证.
 *
 */
public class PayPasswdForgetCheckActivity extends ToolbarActivity
{
    public static final int DEFAULT_FLAG = 0;

    public AppCompatEditText realnameInput;

    public AppCompatEditText idCardInput;

    public AppCompatButton nextButton;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_passwd_forget_check);

        realnameInput = findViewById(R.id.forget_realname_input);
        idCardInput = findViewById(R.id.forget_id_card_input);
        nextButton = findViewById(R.id.next_btn);

        setupToolbar("忘记支付密码", null, null);

        // Each input gets a watcher built with this activity and a number.
        realnameInput.addTextChangedListener(new CodeTextWatcher(this, 2));
        idCardInput.addTextChangedListener(new InputStateWatcher(this, 2));

        // Sets the initial enabled state before any text has changed; with both fields empty the
        // button starts disabled.
        updateNextButton();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result of the new-password screen started in onClickSubmit is handled. Result
        // 19314 is what PayPasswdForgetNewActivity sets after the whole reset succeeds, so this
        // screen closes as well. Any other result leaves the form open for another attempt.
        if (requestCode == 19392)
        {
            if (resultCode == 19314)
            {
                finish();
            }
        }
    }

    /**
     * 更新下一步按钮.
     */
    public final void updateNextButton()
    {
        String realname = realnameInput.getText().toString();
        String idCard = idCardInput.getText().toString();

        // Lengths are counted on the untrimmed text. For example, a two-character name with a
        // 16-character ID enables the button, while a 15-character ID keeps it disabled.
        if (!RepairHelper.isBlank(realname) && realname.length() >= 2
                && !RepairHelper.isBlank(idCard) && idCard.length() >= 16)
        {
            nextButton.setEnabled(true);
        }
        else
        {
            nextButton.setEnabled(false);
        }
    }

    /**
     * 点击下一步按钮.
     */
    public void onClickSubmit(View view)
    {
        // Values are sent exactly as typed, with no trimming. The length rules in updateNextButton
        // are the only check made before the request.
        String realname = realnameInput.getText().toString();
        String idCard = idCardInput.getText().toString();

        CheckIdcardRequest request = new CheckIdcardRequest();
        request.setRealname(realname);
        request.setIdcard(idCard);

        showLoading(R.string.hint_submit);
        ApiClient.getService().checkIdcard(request)
                .enqueue(new Callback<BaseResponse>()
                {
                    @Override
                    public void onResponse(Call<BaseResponse> call,
                            Response<BaseResponse> response)
                    {
                        // hideLoading is called inside each branch rather than once at the top,
                        // and every path still calls it.
                        if (response.isSuccessful()
                                && response.body().isOkey())
                        {
                            hideLoading();

                            // The checked name and ID travel forward in this request object; the
                            // later screens add the password and the verification code to it.
                            ForgetPayPasswordRequest forgetRequest =
                                    new ForgetPayPasswordRequest();
                            forgetRequest.setRealname(realname);
                            forgetRequest.setIdcard(idCard);

                            Intent intent = new Intent(
                                    PayPasswdForgetCheckActivity.this,
                                    PayPasswdForgetNewActivity.class);
                            intent.putExtra("request", forgetRequest);
                            // 19392 is the request code that onActivityResult matches.
                            startActivityForResult(intent, 19392);
                        }
                        else if (response.isSuccessful()
                                && !response.body().isOkey())
                        {
                            hideLoading();

                            showToast(response.body().getError());
                        }
                        else if (RepairHelper.isLoginRedirect(response))
                        {
                            hideLoading();

                            RepairHelper.handleHttpRedirect(response,
                                    PayPasswdForgetCheckActivity.this, false);
                        }
                        else
                        {
                            hideLoading();

                            showToast(getString(R.string.error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call,
                            Throwable t)
                    {
                        Log.e("Repair", "Check id card failed.", t);

                        hideLoading();

                        showToast(getString(R.string.error_msg));

                    }
                });
    }
}
