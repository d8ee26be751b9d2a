/*
 * Mutable holder for four strings: realname, idcard, bucketName and objectName. Each is null until
 * set, and the setters store values as given with no checks. The fields are protected, so
 * subclasses and same-package classes can reach them without the accessors.
 */
package unnamed;

public class UploadInfo  {

    protected String realname;

    protected String idcard;

    protected String bucketName;

    protected String objectName;

    public String getBucketName() {
        return bucketName;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getRealname() {
        return realname;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
