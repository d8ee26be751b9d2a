/*
 * Request body for resetting the password with a phone number, verification code, new password and
 * confirmation; setters only, with no check that the passwords match.
 */
package unnamed;

/**
 * 重置密码请求
 */
public class PasswordResetRequest {
    private String phoneNumber;

    private String code;

    private String password;

    private String confirmPassword;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
