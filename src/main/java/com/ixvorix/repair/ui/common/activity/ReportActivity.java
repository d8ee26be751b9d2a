/*
 * Report screen for a piece of content named by the sourceType and sourceId intent extras. It
 * loads the report reasons from the server into a three-column grid and lets the user pick one. It
 * then checks a description of 5 to 64 characters and submits a ReportRequest. selectedType
 * carries the choice from the grid tap to submit. On success the result is RESULT_OK and the
 * screen closes.
 */
package com.ixvorix.repair.ui.common.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.GridSpacingItemDecoration;
import com.ixvorix.repair.ui.common.adapter.ReportTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.BaseResponse;
import unnamed.CollectionUtils;
import unnamed.CommentRetryListener;
import unnamed.NewReportCallback;
import unnamed.OnItemClickListener;
import unnamed.RepairHelper;
import unnamed.ReportRequest;
import unnamed.ReportType;
import unnamed.StatusLayoutManager;

/**
 * 举报页面
 *
 */
public class ReportActivity extends ToolbarActivity implements OnItemClickListener {

    /**
     * Used for sourceType and sourceId when the intent lacks them.
     */
    public static final int defaultValue = 0;

    /**
     * Wraps the form container, shows the loading state and holds the retry action.
     */
    public StatusLayoutManager.LoadService statusDialog;

    public int sourceType;

    public int sourceId;

    public LinearLayout container;

    public RecyclerView recyclerView;

    public AppCompatEditText editText;

    public ReportTypeAdapter adapter;

    /**
     * 选中的举报类型
     */
    public ReportType selectedType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        sourceType = getIntent().getIntExtra("sourceType", defaultValue);
        sourceId = getIntent().getIntExtra("sourceId", defaultValue);

        setupToolbar("举报", null, null);

        this.container = findViewById(R.id.container);
        this.recyclerView = findViewById(R.id.report_types);
        this.editText = findViewById(R.id.repair_desc);

        statusDialog = StatusLayoutManager.getInstance().wrapView(container);
        // The retry action is in place before the first request, so a failed load can offer a
        // retry.
        statusDialog.retryAction = new CommentRetryListener(22, this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        int spacingInPixels = 40;
        // The span count of 3 matches the GridLayoutManager above, and the gap is 40 pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));
        CollectionUtils.setDefaultItemAnimator(recyclerView);
        recyclerView.setBackgroundResource(R.color.white);

        adapter = new ReportTypeAdapter(R.layout.report_type_grid_item,
                                        this,
                                        new ArrayList<>(0));
        // The listener is set before the adapter is attached, so every tap reaches onItemClick.
        adapter.onItemClickListener = this;
        recyclerView.setAdapter(adapter);

        // The form stays hidden while switchStatus(1) is shown, until the report types request
        // returns.
        container.setVisibility(View.GONE);
        statusDialog.switchStatus(1);

        // The callback gets this activity, so the response is handled against this screen.
        ApiClient.getApiService().newReport().enqueue(new NewReportCallback(this));
    }

    @Override
    public final void onItemClick(int position) {
        List<ReportType> types = adapter.dataList;
        // Every flag is cleared first, so only the tapped type ends up selected.
        for (ReportType type : types) {
            type.setSelected(false);
        }

        // Kept for onClickSubmit, which refuses to send until a type has been chosen.
        selectedType = adapter.getItem(position);
        selectedType.setSelected(true);

        adapter.b(types);
    }

    public void onClickSubmit(View view) {
        // The keyboard is hidden before any check, so it is gone even when a toast follows.
        RepairHelper.hideKeyboard(this, editText);

        if (selectedType == null) {
            showToast("请选择投诉原因");
            return;
        }

        // The text is trimmed and may come back null, and the blank check below handles both
        // cases.
        String content = RepairHelper.trimOrNull(editText.getText().toString());
        if (RepairHelper.isBlank(content)) {
            showToast("请输入举报相关的补充说明");
            return;
        }

        // Lengths count characters after trimming: "abcd" (4) is rejected, 5 through 64 are
        // accepted, and 65 is rejected.
        if (content.trim().length() < 5) {
            showToast("请输入5个以上字符");
            return;
        }

        if (content.trim().length() > 64) {
            showToast("输入字符不能超过64个字符");
            return;
        }

        ReportRequest request = new ReportRequest();
        request.setType(selectedType.getId());
        request.setSourceType(sourceType);
        request.setSourceId(sourceId);
        // The trimmed text is what gets sent.
        request.setContent(content);

        // The progress dialog is shown before the request, and both callbacks dismiss it.
        showProgressDialog(R.string.label_data_submitting);
        Call<BaseResponse> call = ApiClient.getApiService().addReport(request);
        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                dismissProgressDialog();

                // An HTTP success with an ok body tells the calling screen through RESULT_OK and
                // closes this one.
                if (response.isSuccessful() && response.body().isOkey()) {
                    setResult(RESULT_OK);
                    finish();

                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // An HTTP success with a body that is not ok shows the server's error message.
                    showToast(response.body().getError());

                } else {
                    // An HTTP failure that is a login redirect goes to the redirect handling, and
                    // any other failure shows a generic toast.
                    if (RepairHelper.isLoginRedirect(response)) {
                        RepairHelper.handleHttpRedirect(response, ReportActivity.this, false);

                    } else {
                        showToast("举报失败");
                    }

                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A transport failure, with no HTTP response, is logged with the throwable before
                // the user is told.
                Log.e("Repair", "Report failed.", t);

                dismissProgressDialog();
                showToast("举报失败");
            }
        });
    }
}
