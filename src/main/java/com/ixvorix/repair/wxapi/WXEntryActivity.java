/*
 * Receives the results that WeChat sends back to the app and acts on them. onCreate hands the
 * launching intent to the shared API from WXApiManager, and that API calls back onReq or onResp on
 * this activity. A successful login authorization turns the returned code and the collected device
 * fields into a signed login request. A successful share posts a ShareEvent on the default
 * EventBus. A cancel or a denial shows a toast and finishes; any other error finishes without a
 * toast.
 */
package com.ixvorix.repair.wxapi;

import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import unnamed.WeixinLoginRequest;
import unnamed.ApiClient;
import unnamed.DeviceInfo;
import unnamed.MultiCallback;
import unnamed.RepairHelper;
import unnamed.ShareEvent;
import unnamed.WXApiManager;
import unnamed.ObjectIdUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handing the intent to the API is what triggers onReq or onResp; without this call
        // neither callback runs.
        IWXAPI api = WXApiManager.getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResp(BaseResp resp) {
        final int type = resp.getType();
        // The errCode switch either returns early or falls out to the cancel toast below, and only
        // ERR_USER_CANCEL reaches that toast.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp sendAuth = (SendAuth.Resp) resp;
                    String code = sendAuth.code;
                    DeviceInfo deviceInfo = RepairHelper.buildDeviceInfo(this);
                    // The device info is serialized with Gson into the request's extra field, and
                    // is also spread into the params map field by field.
                    String info = new Gson().toJson(deviceInfo);

                    WeixinLoginRequest request = new WeixinLoginRequest();
                    request.setCode(code);
                    request.setExtra(info);

                    // The map holds the code plus twelve device fields; 5 is only an initial
                    // capacity, and the HashMap grows to fit all 13 entries.
                    Map<String, Object> params = new HashMap<>(5);
                    params.put("code", request.getCode());
                    params.put("product", deviceInfo.getProduct());
                    params.put("language", deviceInfo.getLanguage());
                    params.put("screen", deviceInfo.getScreen());
                    params.put("systemVersion", deviceInfo.getSystemVersion());
                    params.put("imei", deviceInfo.getImei());
                    params.put("serialNum", deviceInfo.getSerialNum());
                    params.put("manufacturer", deviceInfo.getManufacturer());
                    params.put("model", deviceInfo.getModel());
                    params.put("brand", deviceInfo.getBrand());
                    params.put("osVersion", deviceInfo.getOsVersion());
                    params.put("appVersionName", deviceInfo.getAppVersionName());
                    params.put("ak", deviceInfo.getAk());

                    // The signature is built from these params and an empty array, then sent with
                    // the request; the map itself is passed to nothing else here.
                    String sign = ObjectIdUtil.signRequest((HashMap) params, new String[0]);
                    // The login runs asynchronously through enqueue, and this branch returns
                    // without finish(), handing the activity to the MultiCallback instead.
                    ApiClient.getApiService().weixinOpenLogin(sign, request).enqueue(new MultiCallback(25, this));
                    return;
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    EventBus.getDefault().post(new ShareEvent(resp.transaction));
                    ToastUtils.show("微信分享成功");
                    finish();
                    return;
                }
                // A successful response of any other type returns here without finishing the
                // activity.
                return;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // shows the cancel message below
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.show("拒绝授权微信登录");
                finish();
                return;
            default:
                finish();
                return;
        }

        // For a cancelled response that is neither a login nor a share, text stays empty and that
        // empty string is still shown.
        String text = "";
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            text = "取消了微信登录";
        } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            text = "取消了微信分享";
        }
        ToastUtils.show(text);
        finish();
    }
}
