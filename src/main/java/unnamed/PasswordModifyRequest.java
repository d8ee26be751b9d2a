/*
 * Request body for changing the login password: old password, new password and its confirmation,
 * set through setters; the class itself does not compare the two new values.
 */
package unnamed;

/**
 * 修改登录密码请求
 */
public class PasswordModifyRequest {
    private String oldPassword;

    private String newPassword;

    private String newConfirmPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewConfirmPassword(String newConfirmPassword) {
        this.newConfirmPassword = newConfirmPassword;
    }
}
