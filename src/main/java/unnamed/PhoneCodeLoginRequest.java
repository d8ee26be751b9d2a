/*
 * Carries a phone number, verification code and extra value for a code-based login; all three are
 * null until set and nothing is validated.
 */
package unnamed;

/**
 * 短信验证码登录请求
 */
public class PhoneCodeLoginRequest
{
    private String extra;

    private String code;

    private String phoneNumber;

    public String getCode()
    {
        return code;
    }

    public String getExtra()
    {
        return extra;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }
}
