/*
 * Serializable request body for resetting a forgotten payment password, carrying real name, ID
 * card number, verification code and the new password.
 */
package unnamed;

import java.io.Serializable;

/**
 * 忘记支付密码请求
 */
public class ForgetPayPasswordRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String realname;
    private String idcard;
    private String code;
    private String password;

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Only the password has a getter; the other three fields can be set here but not read back.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
