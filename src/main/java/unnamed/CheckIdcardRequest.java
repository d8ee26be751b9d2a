/*
 * Request body for verifying an ID card number against the holder's real name.
 */
package unnamed;

/**
 * 校验身份证请求
 */
public class CheckIdcardRequest {

    private String realname;
    private String idcard;

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
