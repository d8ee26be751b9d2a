/*
 * Screen for searching truck fault codes typed on a popup keyboard. `onClickSearch` hides the
 * result list, switches `stateController` over the scroll area and requests every matching code. A
 * non-empty answer fills `resultAdapter` and shows the list. Tapping a row calls `onItemClick`,
 * which requests that code's detail and passes the row's `TruckFaultCode` to the callback.
 */
package com.ixvorix.repair.ui.faultcode.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.faultcode.keyboard.FaultCodeKeyboardView;
import com.ixvorix.repair.base.DividerItemDecoration;
import com.ixvorix.repair.ui.faultcode.adapter.TruckFaultCodeAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AccountDetailCallback;
import unnamed.CategoryClickListener;
import unnamed.EditTextUtils;
import unnamed.ErrorInfo;
import unnamed.FaultCodeRequest;
import unnamed.OnItemClickListener;
import unnamed.CollectionUtils;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.ShowPopupClickListener;
import unnamed.TruckFaultCode;
import unnamed.WholeTruckFaultCodes;

/**
 * 故障码查询
 */
public final class TruckFaultCodeSearchActivity extends ToolbarActivity
    implements OnItemClickListener {

    public static final int INITIAL_STATE = 0;

    public EditText searchInput;

    public PopupWindow keyboardPopup;

    public NestedScrollView scrollView;

    public RecyclerView resultRecycler;

    public TruckFaultCodeAdapter resultAdapter;

    public StatusLayoutManager.LoadService stateController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492997);

        // Together with `setShowSoftInputOnFocus(false)` below, this keeps the system keyboard
        // from appearing, leaving input to the popup keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // 控件
        this.searchInput = findViewById(2131296654);
        this.scrollView = findViewById(2131297670);
        this.resultRecycler = findViewById(2131297432);

        setToolbarTitleRes(2131886670);

        // 结果
        this.resultAdapter = new TruckFaultCodeAdapter(2131493174, this, new ArrayList<>(0));
        this.resultAdapter.onItemClickListener = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.resultRecycler.setLayoutManager(layoutManager);
        this.resultRecycler.setAdapter(this.resultAdapter);
        this.resultRecycler.addItemDecoration(new DividerItemDecoration(this));
        CollectionUtils.setDefaultItemAnimator(this.resultRecycler);
        this.resultRecycler.setBackgroundResource(R.color.white);
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        this.resultRecycler.setNestedScrollingEnabled(false);
        // The list stays hidden until a search returns at least one code.
        this.resultRecycler.setVisibility(View.GONE);

        // 页面状态
        this.stateController = StatusLayoutManager.getInstance().wrapView(this.scrollView);
        this.stateController.retryAction = new ActivityActionRunnable(25, this);

        // 搜索控件
        this.searchInput.setShowSoftInputOnFocus(false);

        this.searchInput.setOnClickListener(new ShowPopupClickListener(TruckFaultCodeSearchActivity.this));

        // 初始化键盘
        View faultCodeKeyboardView = View.inflate(this, 2131493193, null);
        this.keyboardPopup = new PopupWindow(faultCodeKeyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.keyboardPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.keyboardPopup.setOutsideTouchable(true);
        this.keyboardPopup.setFocusable(true);
        this.keyboardPopup.setAnimationStyle(2131952775);

        FaultCodeKeyboardView faultCodeKeyboard = faultCodeKeyboardView.findViewById(2131298528);
        faultCodeKeyboard.setFaultCodeInputListener(new AccountDetailCallback(22, TruckFaultCodeSearchActivity.this));
    }

    @Override
    public final void onItemClick(int position) {
        // A null item, such as a position with no row, ends the tap without a request.
        TruckFaultCode faultCode = (TruckFaultCode) this.resultAdapter.getItem(position);
        if (faultCode == null) {
            return;
        }

        // The dialog is shown before the request is queued. Both the id and the code of the tapped
        // row are sent, and the row itself goes to the callback.
        showLoadingDialog();

        FaultCodeRequest requestData = new FaultCodeRequest();
        requestData.setFaultCodeId(faultCode.getId());
        requestData.setCode(faultCode.getCode());

        ApiClient.getApi().fetchTruckFaultCodeDetail(requestData).enqueue(new CategoryClickListener(10, this, faultCode));
    }

    public void onClickSearch(View view) {
        RepairHelper.hideKeyboard(this, this.searchInput);

        // A blank entry shows a toast and returns before the list or status is touched.
        String code = EditTextUtils.getTrimmedText(this.searchInput);
        if (RepairHelper.isBlank(code)) {
            showToastRes(2131886667);

            return;
        }

        // The list is hidden before status 1 is shown, so old rows stay out of view during the
        // search and after a failure.
        this.resultRecycler.setVisibility(View.GONE);
        this.stateController.switchStatus(1);

        FaultCodeRequest request = new FaultCodeRequest();
        request.setCode(code);

        ApiClient.getApi().fetchWholeTruckFaultCode(request).enqueue(new Callback<ApiResponse<WholeTruckFaultCodes>>() {

            @Override
            public void onFailure(Call<ApiResponse<WholeTruckFaultCodes>> call, Throwable t) {
                Log.e("Repair", "Fetch truck fault code failed.", t);

                TruckFaultCodeSearchActivity.this.stateController.switchStatus(3);
            }

            @Override
            public void onResponse(Call<ApiResponse<WholeTruckFaultCodes>> call, Response<ApiResponse<WholeTruckFaultCodes>> response) {
                if (response.isSuccessful() && response.body().isOkey()) {
                    WholeTruckFaultCodes searchResult = response.body().getData();

                    // A null list becomes an empty one, and the adapter receives it either way, so
                    // rows from an earlier search are cleared.
                    List<TruckFaultCode> faultCodes = RepairHelper.nullToEmptyList(searchResult.getFaultCodes());
                    TruckFaultCodeSearchActivity.this.resultAdapter.b(faultCodes);

                    // An empty result uses status 6 with an `ErrorInfo` tag and keeps the list
                    // hidden. A non-empty result switches to status 2 and shows the list.
                    if (RepairHelper.isEmptyCollection(faultCodes)) {
                        ErrorInfo errorInfo = new ErrorInfo(getString(2131886669));
                        TruckFaultCodeSearchActivity.this.stateController.tag = errorInfo;
                        TruckFaultCodeSearchActivity.this.stateController.switchStatus(6);
                    } else {
                        TruckFaultCodeSearchActivity.this.stateController.switchStatus(2);

                        TruckFaultCodeSearchActivity.this.resultRecycler.setVisibility(View.VISIBLE);
                    }
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // The server's error goes in `tag` before status 3, as in the other failure
                    // branches.
                    TruckFaultCodeSearchActivity.this.stateController.tag = response.body().getError();
                    TruckFaultCodeSearchActivity.this.stateController.switchStatus(3);
                } else if (RepairHelper.isLoginRedirect(response)) {
                    // Status 2 is restored before the login redirect is handled, so the area does
                    // not stay on status 1.
                    TruckFaultCodeSearchActivity.this.stateController.switchStatus(2);

                    RepairHelper.handleHttpRedirect(response, TruckFaultCodeSearchActivity.this, false);
                } else {
                    TruckFaultCodeSearchActivity.this.stateController.switchStatus(3);
                }
            }
        });
    }
}
