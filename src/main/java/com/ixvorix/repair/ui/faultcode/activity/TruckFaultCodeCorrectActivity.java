/*
 * Form for reporting a problem with a truck fault code. The fault code arrives as the "faultCode"
 * intent extra. The toolbar's submit action checks the typed description, then posts it with that
 * code's id, and `MultiCallback` handles the response.
 */
package com.ixvorix.repair.ui.faultcode.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralsavia.widget.activity.ToolbarActivity;

import unnamed.ApiClient;
import unnamed.CorrectFaultCodeRequest;
import unnamed.MultiCallback;
import unnamed.RepairHelper;
import unnamed.TruckFaultCode;

/**
 * 货车故障码纠错
 *
 */
public class TruckFaultCodeCorrectActivity extends ToolbarActivity {

    public static final int INITIAL_STATE = 0;

    public AppCompatEditText descriptionInput;

    public TruckFaultCode faultCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492996);

        // 控件
        this.descriptionInput = findViewById(2131296655);

        // 数据
        this.faultCode = (TruckFaultCode) getIntent().getSerializableExtra("faultCode");

        // 导航栏
        setupToolbar("货车故障码纠错", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepairHelper.hideKeyboard(TruckFaultCodeCorrectActivity.this, descriptionInput);

                // The text is trimmed, or turned into null, before the blank check, so input made
                // only of spaces counts as empty.
                String content = RepairHelper.trimOrNull(descriptionInput.getText().toString());

                if (RepairHelper.isBlank(content)) {
                    TruckFaultCodeCorrectActivity.this.showToast("请输入故障码问题描述");
                    return;
                }

                // At least five characters must remain after trimming: "  ab cd " trims to "ab cd"
                // (5) and is accepted, "abcd" is rejected.
                if (content.trim().length() < 5) {
                    TruckFaultCodeCorrectActivity.this.showToast("请输入5个以上字符");
                    return;
                }

                CorrectFaultCodeRequest requestData = new CorrectFaultCodeRequest();
                requestData.setContent(content);
                requestData.setFaultCodeId(TruckFaultCodeCorrectActivity.this.faultCode.getId());

                // The progress indicator is shown just before the request is queued.
                TruckFaultCodeCorrectActivity.this.showProgressRes(2131886473);

                ApiClient.getApi().correctTruckFaultCode(requestData).enqueue(new MultiCallback(21, TruckFaultCodeCorrectActivity.this));
            }
        });
    }
}
