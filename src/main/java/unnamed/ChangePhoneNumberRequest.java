/*
 * Request body for changing the account's phone number. It carries the current and new numbers,
 * the password and a verification code, and its fields are set only through setters.
 */
package unnamed;

/**
 * 更换手机号请求
 */
public class ChangePhoneNumberRequest {
    private String phoneNumber;

    private String newPhoneNumber;

    private String password;

    private String code;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNewPhoneNumber(String newPhoneNumber) {
        this.newPhoneNumber = newPhoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
