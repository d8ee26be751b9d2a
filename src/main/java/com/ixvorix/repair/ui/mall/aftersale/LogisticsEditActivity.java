/*
 * Lets the user change the courier company and tracking number of an existing after-sale return.
 * onCreate reads the after-sale number from the launch intent, wraps the form in a load-status
 * holder and calls loadLogistics, whose response goes to EditLogisticsCallback.
 * clickLogisticsCompany builds a picker from logisticsData and stores the chosen code in
 * logisticsCode. clickSubmit checks that code and the typed number, sends the change and, on
 * success, finishes with RESULT_OK. logisticsData must hold the company list before the picker
 * opens, and logisticsCode stays null until a company is picked.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.list.ListItemView;
import com.ixvorix.repair.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.LogisticsCompany;
import unnamed.BaseResponse;
import unnamed.ToastUtils;
import unnamed.StatusLayoutManager;
import unnamed.EditLogisticsCallback;
import unnamed.CommentRetryListener;
import unnamed.AfterSaleLogisticsInfo;
import unnamed.AfterSaleLogisticsRequest;
import unnamed.ApiClient;
import unnamed.LabelHolder;
import unnamed.AfterSaleLogisticsInfoRequest;
import unnamed.RepairHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.DimenUtils;

public class LogisticsEditActivity extends ToolbarActivity {

    public static final int DEFAULT_INDEX = 0;

    public LinearLayout logisticsContainer;

    public ListItemView logisticsCompanyItem;

    public AppCompatEditText logisticsNoInput;

    public StatusLayoutManager.LoadService loadingHelper;

    public String afterSaleNo;

    /**
     * Read by clickLogisticsCompany for the company list; nothing in this class assigns it, so it
     * must be filled before the picker is opened.
     */
    public AfterSaleLogisticsInfo logisticsData;

    /**
     * Code of the company last picked in the bottom menu; null until the first pick, which
     * clickSubmit treats as no company chosen.
     */
    public String logisticsCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_logistics);

        Intent intent = getIntent();
        // Null if the launcher did not put this extra; the same value goes into both the load
        // request and the submit request.
        afterSaleNo = intent.getStringExtra("after_sale_no");

        super.setToolbarTitleRes(R.string.text_edit_logistics);

        logisticsContainer = findViewById(R.id.lvLogisticsContainer);
        logisticsCompanyItem = findViewById(R.id.lviLogisticsCompany);
        logisticsNoInput = findViewById(R.id.aetLogisticsNo);

        // The holder must exist before loadLogistics runs, because that method immediately
        // switches it to the loading state.
        loadingHelper = StatusLayoutManager.getInstance().wrapView(logisticsContainer);
        loadingHelper.retryAction = new CommentRetryListener(17, this);

        loadLogistics();
    }

    public final void loadLogistics() {
        // 1: loading
        loadingHelper.switchStatus(1);

        AfterSaleLogisticsInfoRequest afterSaleNoRequest = new AfterSaleLogisticsInfoRequest();
        afterSaleNoRequest.setAfterSaleNo(afterSaleNo);

        ApiClient.getMallApi().editAfterSaleLogistics(afterSaleNoRequest).enqueue(new EditLogisticsCallback(this));
    }

    public void clickLogisticsCompany(View v) {
        // Names serve as both menu entries and keys, and the LinkedHashMap keeps the server's
        // order. A repeated name keeps its first position but the last code, so names A, B, A give
        // a two-item menu where A maps to the third entry's code.
        Map<String, String> companyMap = new LinkedHashMap<>(10);
        List<LogisticsCompany> companyList = logisticsData.getLogisticsCompanyList();
        for (LogisticsCompany companyItem : companyList) {
            companyMap.put(companyItem.getName(), companyItem.getCode());
        }
        String[] menulist = companyMap.keySet().toArray(new String[companyMap.size()]);

        TextInfo menuTextInfo = new TextInfo();
        menuTextInfo.setFontSize(14);
        menuTextInfo.setBold(false);
        menuTextInfo.setGravity(Gravity.CENTER);
        menuTextInfo.setFontColor(ContextCompat.getColor(this, R.color.text_primary_light));

        int screenHeight = DimenUtils.getScreenHeight(this);

        // The menu is capped at half the screen height, so a 1920 px screen allows at most 960 px.
        BottomMenu bottomMenu = BottomMenu.build().setMenuList(menulist).setMenuTextInfo(menuTextInfo)
            .setMaxHeight(screenHeight / 2).setOnMenuItemClickListener(new OnMenuItemClickListener() {
                @Override
                public boolean onClick(Object dialog, CharSequence text, int position) {
                    String selectedName = text.toString();
                    logisticsCompanyItem.setExtraText(selectedName);

                    // The code is found through the displayed name, not the position, so the menu
                    // text and the map keys must match exactly.
                    logisticsCode = companyMap.get(selectedName);

                    return false;
                }
            });

        bottomMenu.show();
    }

    public void clickSubmit(View v) {
        RepairHelper.hideKeyboard(this, logisticsNoInput);

        // Stays null when any check fails, so the early return below is the single exit for
        // invalid input; the company is checked first, then the trimmed tracking number.
        AfterSaleLogisticsRequest afterSaleRequest = null;

        if (TextUtils.isEmpty(logisticsCode)) {
            showToast("请选择物流公司");
        } else {
            String logisticsNo = RepairHelper.trimOrNull(logisticsNoInput.getText().toString());
            if (RepairHelper.isBlank(logisticsNo)) {
                showToast("请输入物流单号");
            } else {
                afterSaleRequest = new AfterSaleLogisticsRequest();
                afterSaleRequest.setAfterSaleNo(afterSaleNo);
                afterSaleRequest.setLogisticsNo(logisticsNo);
                afterSaleRequest.setLogisticsCode(logisticsCode);
            }
        }

        if (afterSaleRequest == null) {
            return;
        }

        showLoadingDialog();

        ApiClient.getMallApi().modifyAfterSaleLogistics(afterSaleRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                LogisticsEditActivity.this.dismissLoadingDialog();

                // body() is only read after isSuccessful, since Retrofit leaves the body null for
                // unsuccessful HTTP responses.
                if (response.isSuccessful() && response.body().isOkey()) {
                    ToastUtils.show("修改物流成功");
                    // Posts the after-sale number on EventHub, then returns the launch intent
                    // unchanged as the result data.
                    EventBus.getDefault().post(new LabelHolder(afterSaleNo));

                    Intent data = LogisticsEditActivity.this.getIntent();
                    LogisticsEditActivity.this.setResult(Activity.RESULT_OK, data);
                    finish();
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    ToastUtils.show(response.body().getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, LogisticsEditActivity.this, false);
                } else {
                    ToastUtils.show("修改物流失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable error) {
                // Reached on network errors or when the response cannot be converted; the loading
                // dialog is dismissed here as on every response path.
                Log.e("Repair", "Submit logistics failed.", error);

                LogisticsEditActivity.this.dismissLoadingDialog();
                ToastUtils.show("修改物流失败");
            }
        });
    }
}
