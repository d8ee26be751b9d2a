/*
 * Lazily creates one shared IWXAPI on the first call, registers it under the same app id used to
 * create it, and returns it. The synchronized getter stops concurrent first calls from creating
 * two instances.
 */
package unnamed;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvorix.repair.base.BaseApplication;

/**
 * 微信API管理器
 */
public final class WXApiManager {

    public static IWXAPI wxApi;

    /**
     * 返回微信API接口
     *
     * @return IWXAPI
     */
    public synchronized static IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }
}
