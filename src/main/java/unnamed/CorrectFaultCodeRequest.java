/*
 * Request body that reports a correction for one fault code: the code's id and the correction
 * text.
 */
package unnamed;

/**
 * 故障码纠错请求
 */
public class CorrectFaultCodeRequest {
    private long faultCodeId;

    private String content;

    public void setFaultCodeId(long faultCodeId) {
        this.faultCodeId = faultCodeId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
