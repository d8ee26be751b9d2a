/*
 * Request body for changing the avatar, naming the storage bucket and object that hold the
 * uploaded image; only the object name can be read back.
 */
package unnamed;

/**
 * 修改头像请求
 */
public class ModifyHeaderImgRequest {
    private String bucketName;

    private String objectName;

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
