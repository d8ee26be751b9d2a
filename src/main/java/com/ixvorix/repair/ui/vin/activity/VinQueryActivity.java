/*
 * Lets a logged-in user look up a 17-character VIN, either typed on a custom keyboard, picked from
 * a history list, or recognised by the Tencent OCR SDK. queryVin posts the VIN and, on success,
 * moves it to the front of the stored history, reloads the list through refreshHistory, and opens
 * VinDetailActivity with the result. scanVin first fetches temporary credentials and hands them to
 * the OCR SDK before asking for permissions. Share events arriving on the message bus are reported
 * to the server, and the query is then run again.
 */
package com.ixvorix.repair.ui.vin.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.keyboard.VinEditText;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.ixvorix.repair.base.SpacesItemDecoration;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.vin.adapter.VinHistoryAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseResponse;
import unnamed.ToastUtils;
import unnamed.HistoryStore;
import unnamed.OnItemClickListener;
import unnamed.StatusLayoutManager;
import unnamed.MembershipDialog;
import unnamed.ApiResponse;
import unnamed.UserSession;
import unnamed.ApiClient;
import unnamed.ShareResult;
import unnamed.ShareConstants;
import unnamed.MultiCallback;
import unnamed.BusinessType;
import unnamed.RepairHelper;
import unnamed.VinTouchListener;
import unnamed.ShareEvent;
import unnamed.TempCredential;
import org.greenrobot.eventbus.EventBus;
import unnamed.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SharePlatform;
import unnamed.VinData;
import unnamed.ShareScene;
import unnamed.VipDialog;
import unnamed.VinRequest;
import unnamed.PermissionHelper;
import unnamed.SimpleTextWatcher;

/**
 * Vin码查询
 */
public class VinQueryActivity extends ToolbarActivity implements OnItemClickListener
{
    public static final int defaultMode = 0;

    public static final int QUERY_CODE;

    public VinEditText vinInput;

    public ImageView clearButton;

    public LinearLayout historyLayout;

    public PhotoView previewImage;

    public RecyclerView historyList;

    public VinHistoryAdapter adapter;

    /**
     * Wraps the history list; refreshHistory switches it between the list and an empty tip, so it
     * must exist before the first refresh.
     */
    public StatusLayoutManager.LoadService statusBuilder;

    static
    {
        QUERY_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(2131493004);

        setupToolbar("VIN查询", null, null);

        vinInput = this.findViewById(2131296658);
        clearButton = this.findViewById(2131296877);
        historyLayout = this.findViewById(2131297099);
        previewImage = this.findViewById(2131297280);
        historyList = this.findViewById(2131297413);

        // Starts empty; refreshHistory fills it right after the status controller is created.
        adapter = new VinHistoryAdapter(2131493181, this, new ArrayList<String>(0));
        adapter.onItemClickListener = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);

        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(adapter);
        historyList.addItemDecoration(new SpacesItemDecoration());
        CollectionUtils.setDefaultItemAnimator(historyList);
        historyList.setBackgroundResource(R.color.white);
        historyList.setNestedScrollingEnabled(false);

        statusBuilder = StatusLayoutManager.getInstance().wrapView(historyList);

        refreshHistory();

        // Keeps the system keyboard from opening on focus; touches on the field go to
        // VinTouchListener instead.
        vinInput.setShowSoftInputOnFocus(false);
        vinInput.setOnTouchListener(new VinTouchListener(vinInput, this));

        vinInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s)
            {
                // The clear button shows only while the field holds text; for example, it hides
                // again after clearTextAction empties the field.
                int visibility = 0 == s.length() ? View.GONE : View.VISIBLE;
                clearButton.setVisibility(visibility);
            }

        });

        // The OCR SDK is set up here in VIN mode with manual detection, but it gets its
        // credentials only later, in scanVin, through updateFederationToken.
        OcrSDKConfig ocrSDKConfig = OcrSDKConfig.newBuilder(null, null, null).setOcrType(OcrType.VinOCR).setModeType(OcrModeType.OCR_DETECT_MANUAL).build();
        OcrSDKKit.getInstance().initWithConfig(this, ocrSDKConfig);

        // This registration pairs with the unregister in onDestroy, so onMessageEvent stops
        // receiving events once the screen is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // An exception from either the SDK release or the bus unregister is logged and reported to
        // Bugly instead of leaving onDestroy.
        try
        {
            OcrSDKKit.getInstance().release();
            EventBus.getDefault().unregister(this);
        }
        catch (Throwable e)
        {
            Log.e("Repair", "EventBus unregister failed.", e);
            CrashReport.postCatchedException(e);
        }
    }

    public void clearTextAction(View view)
    {
        vinInput.setText("");
    }

    /**
     * 清除所有历史
     */
    public void clearVinHistory(View view)
    {
        // Saves an empty list, then reloads so the empty-history tip appears.
        HistoryStore.saveVinHistory(this, new ArrayList<String>(0));

        refreshHistory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareEvent shareEvent)
    {
        showLoadingDialog(2131886473);

        // The scene defaults to timeline; a lastScene of 0 selects session instead.
        int scene = ShareScene.TIMELINE.getValue();
        if (0 == ShareConstants.scene)
        {
            scene = ShareScene.SESSION.getValue();
        }

        // Records a successful WeChat share for the VIN business with business id 0.
        ShareResult shareResult = new ShareResult();
        shareResult.setPlatform(SharePlatform.WEIXIN.getValue());
        shareResult.setScene(scene);
        shareResult.setBusiness(BusinessType.VIN.getValue());
        shareResult.setBusinessId(0);
        shareResult.setSucceed(true);

        ApiClient.getApiService().addShareResult(shareResult).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                dismissProgressDialog();

                // Once the server accepts the share record, the query runs again with whatever VIN
                // is in the field. queryVin never reads its view argument, so passing null works.
                if (response.isSuccessful() && response.body().isOkey())
                {
                	queryVin(null);
                }
                else if (response.isSuccessful() && (!response.body().isOkey()))
                {
                	showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                	RepairHelper.handleHttpRedirect(response, VinQueryActivity.this, false);
                }
                else
                {
                	showToast("查询车架号失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable th)
            {
                Log.e("Repair", "Post share result failed.", th);

                dismissProgressDialog();

                showToast("查询车架号失败");
            }

        });
    }

    public void queryVin(View view)
    {
        final String vin = vinInput.getText().toString();
        // Only the length is checked: exactly 17 characters is required. For example, a
        // 16-character entry is rejected before any login check or network call.
        if (vin.length() != 17)
        {
        	showToast("请输入正确的车架号");
            return;
        }

        // 先判断登录
        if (!UserSession.isLoggedIn())
        {
            AccountLoginActivity.launchForResult(this, false);
            return;
        }

        VinRequest request = new VinRequest();
        request.setVin(vin);

        showProgressDialog("加载中...");

        ApiClient.getVinService().fetchVinData(request).enqueue(new Callback<ApiResponse<VinData>>() {
            @Override
            public void onResponse(Call<ApiResponse<VinData>> call, Response<ApiResponse<VinData>> response)
            {
                dismissProgressDialog();

                // The branches run in a fixed order: HTTP success with an ok body, HTTP success
                // with an error body, responses that RepairHelper says need login, and finally a
                // generic failure toast.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    // Updates history by moving the VIN to the front. A copy of the shown list
                    // drops any earlier copy of this VIN and puts it first; for example, [B, A]
                    // queried with A becomes [A, B]. The list has no length cap.
                    ArrayList<String> vinList = new ArrayList<String>(adapter.dataList);
                    vinList.remove(vin);
                    vinList.add(0, vin);
                    HistoryStore.saveVinHistory(VinQueryActivity.this, vinList);

                    // Reloads from storage so the list and the empty tip reflect what was just
                    // saved.
                    refreshHistory();

                    VinData vinData = response.body().getData();
                    int detailCode = VinDetailActivity.DETAIL_CODE;
                    Bundle bundle = new Bundle();
                    // The key vinData must match the one VinDetailActivity reads.
                    bundle.putSerializable("vinData", vinData);
                    RepairHelper.startActivityWithExtras(VinQueryActivity.this, VinDetailActivity.class, bundle, false);
                }
                else if (response.isSuccessful() && (!response.body().isOkey()))
                {
                	String errorCode = response.body().getErrorCode();
                    // Code 30000001 opens the membership dialog only for users without an active
                    // VIP. With an active VIP, it falls through to the 30000003 check and then to
                    // the plain error toast.
                    if (!UserSession.hasActiveVip() && "30000001".equals(errorCode))
                    {
                        MembershipDialog dialog = new MembershipDialog(VinQueryActivity.this, "您今天查询车架号额度已用完，购买VIP会员可以获得更多查询车架号次数");
                        dialog.create();
                        dialog.show();
                    }
                    else if ("30000003".equals(response.body().getErrorCode()))
                    {
                        // For 30000003, both the VIP dialog and the server's error message are
                        // shown.
                        Dialog dialog = new VipDialog(VinQueryActivity.this, true);
                        dialog.create();
                        dialog.show();
                        showToast(response.body().getError());
                    }
                    else
                    {
                        showToast(response.body().getError());
                    }
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                	RepairHelper.handleHttpRedirect(response, VinQueryActivity.this, false);
                }
                else
                {
                	showToast("查询车架号失败");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<VinData>> call, Throwable th)
            {
                Log.e("Repair", "Fetch temp credential failed.", th);

                dismissProgressDialog();

                showToast("查询车架号失败");
            }

        });
    }

    public void scanVin(View view)
    {
        // 先判断登录
        if (!UserSession.isLoggedIn())
        {
            AccountLoginActivity.launchForResult(this, false);
            return;
        }

        showProgressDialog("加载中...");

        // Credentials are fetched on every scan tap and passed to the OCR SDK before the
        // permission request is made.
        ApiClient.getVinService().fetchTempCredential().enqueue(new Callback<ApiResponse<TempCredential>>() {
            @Override
            public void onResponse(Call<ApiResponse<TempCredential>> call, Response<ApiResponse<TempCredential>> response)
            {
                dismissProgressDialog();

                if (response.isSuccessful() && response.body().isOkey())
                {
                    TempCredential tempCredential = response.body().getData();

                    // Any exception while passing the credentials or requesting permissions shows
                    // a rescan toast and is reported to Bugly instead of crashing.
                    try
                    {
                        String SecretId = tempCredential.getSecretId();
                        String SecretKey = tempCredential.getSecretKey();
                        String token = tempCredential.getToken();

                        OcrSDKKit.getInstance().updateFederationToken(SecretId, SecretKey, token);

                        MultiCallback callback = new MultiCallback(24, VinQueryActivity.this);
                        PermissionHelper.requestPermissions(VinQueryActivity.this, callback);
                    }
                    catch (Throwable e)
                    {
                        ToastUtils.show("识别车架号失败，请重新扫描");
                        CrashReport.postCatchedException(e);
                    }
                }
                else if (response.isSuccessful() && (!response.body().isOkey()))
                {
                	showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                	RepairHelper.handleHttpRedirect(response, VinQueryActivity.this, false);
                }
                else
                {
                	showToast("识别车架号失败");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<TempCredential>> call, Throwable th)
            {
                Log.e("Repair", "Fetch temp credential failed.", th);

                dismissProgressDialog();

                showToast("识别车架号失败");
            }

        });
    }

    @Override
    public final void onItemClick(int position)
    {
        // Tapping a history row only fills the field; the user still has to start the query.
        String vin = (String) adapter.getItem(position);
        vinInput.setText(vin);
    }

    /**
     * Reads the history JSON from the vin_history_store preferences under vin_list; with no stored
     * value, the empty default list stays. An empty list switches the status view to state 4 with
     * the no-history tip, and anything else switches it to state 2. The adapter gets a fresh copy,
     * so changes to its data do not touch the parsed list.
     */
    public final void refreshHistory()
    {
        Type type = new VinHistoryTypeToken().getType();
        List<String> list = new ArrayList<String>(10);

        SharedPreferences store = getSharedPreferences("vin_history_store", MODE_PRIVATE);
        String json = store.getString("vin_list", null);
        if (null != json)
        {
            list = new Gson().fromJson(json, type);
        }

        if (list.isEmpty())
        {
            // 无历史记录时显示空提示
            statusBuilder.tag = "暂无车架号搜索记录";
            statusBuilder.switchStatus(4);
        }
        else
        {
            statusBuilder.switchStatus(2);
        }
        adapter.b(new ArrayList<String>(list));
    }
}
