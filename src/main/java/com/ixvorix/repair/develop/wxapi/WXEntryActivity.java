/*
 * Receives the WeChat SDK's callbacks for the app's login and share requests and turns them into
 * app actions. onCreate passes the launching intent to the shared IWXAPI, which calls back onReq
 * or onResp. For a successful login response the authorization code is sent to the weixinOpenLogin
 * endpoint, together with a JSON snapshot of the device and a signature over the same fields. A
 * successful share posts a ShareEvent on the default EventBus. Denied, cancelled and other error
 * results show a message where the code supplies one and then close the activity.
 */
package com.ixvorix.repair.develop.wxapi;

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
import unnamed.ToastUtils;
import unnamed.WeixinLoginCallback;
import unnamed.ApiClient;
import unnamed.DeviceInfo;
import unnamed.RepairHelper;
import unnamed.ShareEvent;
import unnamed.WXApiManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.ObjectIdUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
    /**
     * Compared with BaseResp.getType() to tell a login response from a share response.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();

        finish();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // The SDK reads the incoming intent and dispatches it to this activity's onReq or onResp,
        // because the activity is passed as the handler.
        IWXAPI api = WXApiManager.getWxApi();

        // 处理Intent
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onReq(BaseReq baseReq)
    {
        switch (baseReq.getType())
        {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                ShowMessageFromWX.Req r = (ShowMessageFromWX.Req) baseReq;

                break;
            default:
                break;
        }
    }

    @Override
    public final void onResp(BaseResp baseResp)
    {
        int type = baseResp.getType();
        // The result code is checked first; the response type only chooses the message or the
        // action inside each case.
        switch (baseResp.errCode)
        {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:    //用户拒绝授权登录
                ToastUtils.show("拒绝授权微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:    //用户取消
                // A cancelled login and a cancelled share each get their own message; any other
                // type passes an empty string to ToastUtils.show.
                ToastUtils.show(type == RETURN_MSG_TYPE_LOGIN ? "取消了微信登录"
                        : type == RETURN_MSG_TYPE_SHARE ? "取消了微信分享" : "");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (RETURN_MSG_TYPE_LOGIN == type)  //微信授权登录
                {
                    // A successful login-type response is cast to SendAuth.Resp to read the code
                    // WeChat returned.
                    String code = ((SendAuth.Resp) baseResp).code;

                    DeviceInfo deviceInfo = RepairHelper.buildDeviceInfo(this);
                    String content = new Gson().toJson(deviceInfo);

                    WeixinLoginRequest body = new WeixinLoginRequest();
                    body.setCode(code);
                    body.setExtra(content);

                    // 1.存储请求Map
                    Map<String, Object> responseMap = new HashMap<>(5);
                    // The map repeats the code and every device field that the body also carries
                    // as JSON in extra, which gives the signer 13 entries.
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

                    // The signature from ObjectIdUtil.signRequest goes beside the body in the
                    // weixinOpenLogin call. This branch does not call finish; the activity is
                    // passed to WeixinLoginCallback with 0.
                    ApiClient.getService().weixinOpenLogin(sign, body).enqueue(new WeixinLoginCallback(this, 0));
                }
                else if (RETURN_MSG_TYPE_SHARE == type)   //微信分享
                {
                    // The response's transaction value is wrapped in the event before it is
                    // posted.
                    ShareEvent shareEvent = new ShareEvent(baseResp.transaction);
                    EventBus.getDefault().post(shareEvent);

                    ToastUtils.show("微信分享成功");
                    finish();
                }

                break;
            default:
                // Any other result code closes the activity without a message.
                finish();
                break;
        }
    }
}
