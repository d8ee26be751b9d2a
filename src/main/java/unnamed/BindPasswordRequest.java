/*
 * Write-only request body for binding a login password, holding the password, its confirmation and
 * an invitation code.
 */
package unnamed;

/**
 * 绑定登录密码请求
 */
public class BindPasswordRequest {
    private String password;

    /**
     * This is set separately from password, and this class does not compare the two.
     */
    private String confirmPassword;

    /**
     * 邀请码
     */
    private String invitationCode;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
