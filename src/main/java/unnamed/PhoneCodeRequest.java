/*
 * Request body carrying only the phone number for requesting a verification code.
 */
package unnamed;

/**
 * 获取手机验证码请求
 */
public class PhoneCodeRequest {
    /**
     * 手机号
     */
    private String phoneNumber;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
