/*
 * Request body for setting a pay password, carrying the verification code and the new password
 * through setters.
 */
package unnamed;

/**
 * 设置支付密码请求
 */
public class SetPayPasswordRequest {

    private String code;
    private String password;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
