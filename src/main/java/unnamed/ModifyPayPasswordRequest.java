/*
 * Request body for changing the pay password, carrying a code, the old password and the new one,
 * all write-only.
 */
package unnamed;

/**
 * 修改支付密码请求
 */
public class ModifyPayPasswordRequest {

    private String code;
    private String oldPassword;
    private String newPassword;

    public void setCode(String code) {
        this.code = code;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
