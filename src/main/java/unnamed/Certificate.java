/*
 * Training certificate data: id, name, serial number, picture URL, the course it was issued for,
 * and the issue time as a string. No field has a setter.
 */
package unnamed;

/**
 * 培训证书
 */
public class Certificate {

    private int id;
    private String certName;
    private String certSerial;
    private String certPictureUrl;
    private String courseName;
    private String issueAt;

    public int getId() {
        return id;
    }

    public String getCertName() {
        return certName;
    }

    public String getCertSerial() {
        return certSerial;
    }

    public String getCertPictureUrl() {
        return certPictureUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getIssueAt() {
        return issueAt;
    }
}
