/*
 * Request for an avatar upload credential, carrying the file's content MD5 string and its
 * extension through write-only setters.
 */
package unnamed;

/**
 * 获取头像上传临时凭证请求
 */
public class UploadCredentialRequest {
    private String contentMd5;

    private String fileExtension;

    public void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
