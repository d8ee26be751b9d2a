/*
 * Collects a real name, ID card number, bank card number, bank name and branch, and submits them
 * as a new bank card. onCreate binds the five inputs and attaches a text watcher to each, and
 * updateSubmitButton enables the submit button only while none of the five fields is blank.
 * onClickSubmit trims and rechecks each field in form order, builds a BankCardRequest and posts it
 * asynchronously. The callback hides the loading indicator and then finishes with a result code,
 * shows the server's error, hands a login redirect to RepairHelper, or shows a generic failure
 * toast.
 */
package com.ixvorix.repair.ui.wallet.activity;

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
import unnamed.BankCardRequest;
import unnamed.BaseResponse;
import unnamed.RepairHelper;
import unnamed.BankCardInputWatcher;

/**
 * 增加银行卡.
 *
 */
public class BankCardNewActivity extends ToolbarActivity
{
    public static final int DEFAULT_FLAG = 0;

    public AppCompatEditText realnameInput;

    public AppCompatEditText idCardInput;

    public AppCompatEditText bankCardNoInput;

    public AppCompatEditText bankNameInput;

    public AppCompatEditText bankBranchInput;
    
    public AppCompatButton submitButton;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they find no views and
        // return null.
        setContentView(R.layout.activity_new_bankcard);

        realnameInput = findViewById(R.id.input_realname);
        idCardInput = findViewById(R.id.id_card_input);
        bankCardNoInput = findViewById(R.id.input_bankNo);
        bankNameInput = findViewById(R.id.bankname_input);
        bankBranchInput = findViewById(R.id.bank_branch_input);
        submitButton = findViewById(R.id.submit_btn);

        setupToolbar("增加银行卡", null, null);

        // Each field gets its own watcher, built with this activity and a number. The views must
        // already be bound here because the watchers are attached to the same fields that
        // updateSubmitButton reads.
        realnameInput.addTextChangedListener(new BankCardInputWatcher(this, 0));
        idCardInput.addTextChangedListener(new BankCardInputWatcher(this, 0));
        bankCardNoInput.addTextChangedListener(new BankCardInputWatcher(this, 1));
        bankNameInput.addTextChangedListener(new BankCardInputWatcher(this, 1));
        bankBranchInput.addTextChangedListener(new BankCardInputWatcher(this, 2));
        
        // No text change has fired yet, so this sets the initial state; with all fields empty the
        // button starts disabled.
        updateSubmitButton();
    }

    /**
     * 更新提交按钮.
     */
    public final void updateSubmitButton()
    {
        // Reads the raw, untrimmed text of every field on each call. For example, with four fields
        // filled and the branch left empty, the button stays disabled.
        String realname = realnameInput.getText().toString();
        String idCard = idCardInput.getText().toString();
        String bankCardNo = bankCardNoInput.getText().toString();
        String bankName = bankNameInput.getText().toString();
        String bankBranch = bankBranchInput.getText().toString();

        if (RepairHelper.isBlank(realname) || RepairHelper.isBlank(idCard)
                || RepairHelper.isBlank(bankCardNo) || RepairHelper.isBlank(bankName) || RepairHelper.isBlank(bankBranch))
        {
            submitButton.setEnabled(false);
        }
        else
        {
            submitButton.setEnabled(true);
        }
    }


    /**
     * 提交.
     */
    public void onClickSubmit(View view)
    {
        // Fields are trimmed with trimOrNull and checked in form order. The first one that comes
        // back null shows its own toast and ends the submit, so the fields after it are not
        // checked.
        String realname =
                RepairHelper.trimOrNull(realnameInput.getText().toString());
        if (realname == null)
        {
            showToast("请填写身份证上的姓名");
            return;
        }

        String idCard =
                RepairHelper.trimOrNull(idCardInput.getText().toString());
        if (idCard == null)
        {
            showToast("请填写正确的身份证号");
            return;
        }
        
        String bankCardNo =
                RepairHelper.trimOrNull(bankCardNoInput.getText().toString());
        if (bankCardNo == null)
        {
            showToast("请填写正确的银行卡号");
            return;
        }
        
        String bankName =
                RepairHelper.trimOrNull(bankNameInput.getText().toString());
        if (bankName == null)
        {
            showToast("请填写正确的银行名称");
            return;
        }
        
        String bankBranch =
                RepairHelper.trimOrNull(bankBranchInput.getText().toString());
        if (bankBranch == null)
        {
            showToast("请填写正确的开户行");
            return;
        }
        
        // The request is built only after all five values pass, and it uses the trimmed strings
        // rather than the raw input.
        BankCardRequest request = new BankCardRequest();
        request.setIdcard(idCard);
        request.setRealname(realname);
        request.setBankBranch(bankBranch);
        request.setBankName(bankName);
        request.setBankNo(bankCardNo);

        // The loading indicator is shown before enqueue, and every branch of both callbacks hides
        // it again.
        showLoading(R.string.hint_submit);
        ApiClient.getService().addBankCard(request)
                .enqueue(new Callback<BaseResponse>()
                {

                    @Override
                    public void onResponse(Call<BaseResponse> call,
                            Response<BaseResponse> response)
                    {
                        hideLoading();

                        // Four outcomes are told apart: HTTP success with an ok body, HTTP success
                        // with a not-ok body, a login redirect, and any other response.
                        if (response.isSuccessful()
                                && response.body().isOkey())
                        {

                            // Reports this result code to the activity that started this screen,
                            // then closes it.
                            setResult(41031);

                            finish();
                        }
                        else if (response.isSuccessful()
                                && !response.body().isOkey())
                        {
                            showToast(response.body().getError());
                        }
                        else if (RepairHelper.isLoginRedirect(response))
                        {
                            // The redirect response is handed to RepairHelper together with this
                            // activity.
                            RepairHelper.handleHttpRedirect(response,
                                    BankCardNewActivity.this, false);
                        }
                        else
                        {
                            showToast("增加银行卡失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call,
                            Throwable t)
                    {
                        // A network or conversion failure lands here. The throwable is logged
                        // before the toast so its cause stays in the log.
                        Log.e("Repair", "Add bank card failed.", t);

                        hideLoading();

                        showToast("增加银行卡失败");

                    }
                });
    }
}
