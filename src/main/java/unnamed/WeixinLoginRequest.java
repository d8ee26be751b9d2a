/*
 * Request body for WeChat login: the authorization code, which can be read back, and a separately
 * set extra device-info string.
 */
package unnamed;

/**
 * 微信登录请求
 */
public class WeixinLoginRequest {
    /**
     * 微信授权码
     */
    private String code;

    /**
     * 设备信息（JSON）
     */
    private String extra;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
