/*
 * A read-only real-name verification result holding the name and ID-card number.
 */
package unnamed;

/**
 * 实名认证结果
 */
public class AuthenticationResult {

    private String realname;
    private String idcard;

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }
}
