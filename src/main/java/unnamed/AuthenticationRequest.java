package unnamed;

/**
 * 实名认证请求
 */
public class AuthenticationRequest {

    private String realname;
    private String idcard;
    private String bucketName;
    private String objectName;

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}
