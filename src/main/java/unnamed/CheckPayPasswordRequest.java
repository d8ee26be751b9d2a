/*
 * Request body carrying a payment password to verify.
 */
package unnamed;

/**
 * 校验支付密码请求
 */
public class CheckPayPasswordRequest {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
