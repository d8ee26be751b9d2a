/*
 * Login request body carrying account, password and extra text. Account and password can be read
 * back, while extra can only be set.
 */
package unnamed;

/**
 * 账号密码登录请求
 */
public class AccountLoginRequest {
    /**
     * 账号（手机号）
     */
    private String account;

    /**
     * 密码
     */
    private String password;

    /**
     * 设备信息（JSON）
     */
    private String extra;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
