/*
 * Screen for looking up a car fault code entered on a custom popup keyboard. A search request
 * returns the matching brands; `showSearchResult` puts them in a horizontal strip and shows the
 * first fault code's description, cause and solution. Tapping a brand marks it selected and calls
 * `refreshFaultCode`, which loads that brand's detail into the same text views while
 * `stateController` covers the scroll area. `currentResult` and `selectedBrand` carry the search
 * state between these steps. A brand request reuses the code from `currentResult`, so it depends
 * on a search having finished.
 */
package com.ixvorix.repair.ui.faultcode.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.faultcode.keyboard.FaultCodeKeyboardView;
import com.ixvorix.repair.ui.faultcode.adapter.CarFaultCodeTitleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BrandFaultCode;
import unnamed.CarSearchInputClickListener;
import unnamed.EditTextUtils;
import unnamed.FaultCodeRequest;
import unnamed.FaultCodeDetail;
import unnamed.MultiCallback;
import unnamed.OnItemClickListener;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.WholeCarFaultCodes;

/**
 * 故障码查询
 */
public final class CarFaultCodeSearchActivity extends ToolbarActivity
    implements OnItemClickListener {

    public static final int INITIAL_STATE = 0;

    public EditText searchInput;

    public PopupWindow keyboardPopup;

    public LinearLayoutCompat brandsLayout;

    public FrameLayout emptyLayout;

    public RecyclerView titleRecycler;

    public NestedScrollView scrollView;
    
    /**
     * Wraps the scroll area so status views can replace the detail while a per-brand request runs.
     * Its `tag` carries the server error shown with status 3.
     */
    public StatusLayoutManager.LoadService stateController;

    public CarFaultCodeTitleAdapter titleAdapter;

    /**
     * Set only in `onItemClick` and read by `refreshFaultCode` to pick the fault code id to
     * request.
     */
    public BrandFaultCode selectedBrand;

    /**
     * Result of the last whole-car search. It is cleared when a new search starts, so it stays
     * null after a failed search.
     */
    public WholeCarFaultCodes currentResult;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any `findViewById` call below, or they find nothing.
        setContentView(2131492936);

        // 控件
        this.brandsLayout = findViewById(2131296995);
        this.emptyLayout = findViewById(2131296685);
        this.searchInput = findViewById(2131296607);
        this.titleRecycler = findViewById(2131297359);
        this.scrollView = findViewById(2131297662);
        
        setupToolbar("故障码查询", null, null);

        // 导航
        this.titleAdapter = new CarFaultCodeTitleAdapter(2131493108, this,
            new ArrayList<>(0));
        this.titleAdapter.onItemClickListener = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.titleRecycler.setLayoutManager(layoutManager);

        this.titleRecycler.setAdapter(this.titleAdapter);

        // 页面状态
        this.stateController = StatusLayoutManager.getInstance().wrapView(this.scrollView);
        this.stateController.retryAction = new ActivityActionRunnable(3, this);

        // 搜索控件
        this.searchInput.setShowSoftInputOnFocus(false);

        this.searchInput.setOnClickListener(new CarSearchInputClickListener(this));

        // 初始化键盘
        View faultCodeKeyboardView = View.inflate(this, 2131493193, null);
        this.keyboardPopup = new PopupWindow(faultCodeKeyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is set together with outside-touchable so a touch outside the
        // popup dismisses it.
        this.keyboardPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.keyboardPopup.setOutsideTouchable(true);
        this.keyboardPopup.setFocusable(true);
        this.keyboardPopup.setAnimationStyle(2131952775);

        FaultCodeKeyboardView faultCodeKeyboard = faultCodeKeyboardView.findViewById(2131298528);
        faultCodeKeyboard.setFaultCodeInputListener(new MultiCallback(6, this));
    }

    @Override
    public final void onItemClick(int position) {
        // The loop clears every brand's flag and sets only the one at `position`. Tapping the
        // third brand (position 2) leaves exactly one selected item and stores it in
        // `selectedBrand`. If `position` matches no index, nothing is selected and `selectedBrand`
        // keeps its previous value.
        List<BrandFaultCode> brandList = this.titleAdapter.data;

        for (int index = 0; index < brandList.size(); index++) {
            BrandFaultCode item = brandList.get(index);

            item.setSelected(false);

            if (index == position) {
                item.setSelected(true);

                this.selectedBrand = item;
            }
        }

        // The same list is handed back to the adapter so the rows redraw with the new selection
        // flags.
        this.titleAdapter.b(brandList);

        refreshFaultCode();
    }

    public void onClickSearch(View view) {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        RepairHelper.hideKeyboard(this, this.searchInput);

        String code = EditTextUtils.getTrimmedText(this.searchInput);
        if (RepairHelper.isBlank(code)) {
            showToast("请输入故障码");
            return;
        }

        // Clearing first means that any failure path below reaches the empty branch of
        // `showSearchResult` instead of showing the previous result.
        this.currentResult = null;

        showProgressDialog("正在查询...");

        FaultCodeRequest request = new FaultCodeRequest();
        request.setCode(code);
        ApiClient.getApi().fetchWholeCarFaultCode(request).enqueue(new Callback<ApiResponse<WholeCarFaultCodes>>() {

            @Override
            public void onFailure(Call<ApiResponse<WholeCarFaultCodes>> call, Throwable t) {
                Log.e("Repair", "Fetch car fault code failed.", t);

                dismissLoadingDialog();

                // With `currentResult` already null, this shows the empty panel with the failure
                // text.
                showSearchResult("查询失败");
            }

            @Override
            public void onResponse(Call<ApiResponse<WholeCarFaultCodes>> call, Response<ApiResponse<WholeCarFaultCodes>> response) {
                dismissLoadingDialog();

                // There are four outcomes. A success with an OK body stores the data and shows it.
                // An OK HTTP status with a rejected body shows the server's error. A login
                // redirect is handed to the helper and leaves the screen unchanged. Anything else
                // shows a generic failure.
                if (response.isSuccessful() && response.body().isOkey()) {
                    currentResult = response.body().getData();

                    showSearchResult(null);
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    showSearchResult(response.body().getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, CarFaultCodeSearchActivity.this, false);
                } else {
                    showSearchResult("查询失败");
                }
            }
        });
    }

    /**
     * The brand strip is shown only when a result exists and has at least one brand; otherwise the
     * empty panel is shown. A null `errorMessage` means the search succeeded but found nothing, so
     * the not-found text is used. The detail views are cleared in that case.
     */
    public final void showSearchResult(String errorMessage) {
        if (this.currentResult != null && !RepairHelper.isEmptyCollection(this.currentResult.getBrands())) {
            this.brandsLayout.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);

            List<BrandFaultCode> brandCodes = this.currentResult.getBrands();
            this.titleAdapter.b(brandCodes);

            // The first fault code is shown straight from the search result without a per-brand
            // request. No brand is marked selected here.
            showFaultCodeDetail(this.currentResult.getFirstFaultCode());
        } else {
            this.brandsLayout.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);

            if (Objects.isNull(errorMessage)) {
                errorMessage = "故障码找不到";
            }

            AppCompatTextView errorsView = findViewById(2131297870);
            errorsView.setText(errorMessage);

            showFaultCodeDetail((FaultCodeDetail) null);
        }
    }

    /**
     * Switches the wrapped area to status 1, then requests one fault code by the selected brand's
     * id. Outcomes: status 2 after filling the detail views; status 3 on a network failure, a
     * non-success response or a rejected body (with the server error put in `tag`); or status 2
     * followed by the login redirect.
     */
    public final void refreshFaultCode() {
        this.stateController.switchStatus(1);

        FaultCodeRequest requestData = new FaultCodeRequest();
        requestData.setFaultCodeId(this.selectedBrand.getFaultCodeId());

        // The searched code is added only when a search result is held; otherwise only the id is
        // sent.
        if (this.currentResult != null) {
            requestData.setCode(this.currentResult.getCode());
        }

        ApiClient.getApi().fetchOneCarFaultCode(requestData).enqueue(new Callback<ApiResponse<FaultCodeDetail>>() {

            @Override
            public void onFailure(Call<ApiResponse<FaultCodeDetail>> call, Throwable t) {
                Log.e("Repair", "Fetch car fault code failed.", t);

                CarFaultCodeSearchActivity.this.stateController.switchStatus(3);
            }

            @Override
            public void onResponse(Call<ApiResponse<FaultCodeDetail>> call, Response<ApiResponse<FaultCodeDetail>> response) {
                if (response.isSuccessful() && response.body().isOkey()) {
                    FaultCodeDetail faultCode = response.body().getData();

                    showFaultCodeDetail(faultCode);

                    CarFaultCodeSearchActivity.this.stateController.switchStatus(2);
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // The error is stored before the switch so it is already in place when status
                    // 3 is shown.
                    CarFaultCodeSearchActivity.this.stateController.tag = response.body().getError();
                    CarFaultCodeSearchActivity.this.stateController.switchStatus(3);
                } else if (RepairHelper.isLoginRedirect(response)) {
                    // The status area is restored before the redirect is handled, so it is not
                    // left on status 1.
                    CarFaultCodeSearchActivity.this.stateController.switchStatus(2);

                    RepairHelper.handleHttpRedirect(response, CarFaultCodeSearchActivity.this, false);
                } else {
                    CarFaultCodeSearchActivity.this.stateController.switchStatus(3);
                }
            }
        });
    }

    /**
     * The three views are looked up on every call. A null detail clears all three texts rather
     * than leaving an earlier brand's text on screen.
     */
    public final void showFaultCodeDetail(FaultCodeDetail faultCode) {
        AppCompatTextView descriptionView = findViewById(2131297869);
        AppCompatTextView causeView = findViewById(2131297871);
        AppCompatTextView solutionView = findViewById(2131297872);

        if (Objects.isNull(faultCode)) {
            descriptionView.setText(null);
            causeView.setText(null);
            solutionView.setText(null);
        } else {
            descriptionView.setText(faultCode.getDescription());
            causeView.setText(faultCode.getCause());
            solutionView.setText(faultCode.getSolution());
        }
    }
}
