/*
 * Request body for binding a phone number, carrying the number and its verification code.
 */
package unnamed;

/**
 * 绑定手机号请求
 */
public class BindPhoneRequest {
    private String phoneNumber;

    /**
     * 验证码
     */
    private String code;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
