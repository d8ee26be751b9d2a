/*
 * Mutable holder for a captcha verification result: ids, random string, ticket, durations, error
 * details and the status code ret. The three status helpers classify ret as 0 success, 2 closed
 * and anything else error. Exactly one of them is true for any value.
 */
package unnamed;

public class CaptchaResult {
    private String appid;
    /**
     * The boxed Long and Integer fields stay null until set. ret is a primitive that defaults to
     * 0, so a fresh instance reports isSuccess.
     */
    private Long actionDuration;
    private String randstr;
    private int ret;
    private Integer errorCode;
    private String errorMessage;
    private String sid;
    private String ticket;
    private Object bizState;
    private Long verifyDuration;

    public Long getActionDuration() {
        return this.actionDuration;
    }

    public String getAppid() {
        return this.appid;
    }

    public Object getBizState() {
        return this.bizState;
    }

    public Integer getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getRandstr() {
        return this.randstr;
    }

    public int getRet() {
        return this.ret;
    }

    public String getSid() {
        return this.sid;
    }

    public String getTicket() {
        return this.ticket;
    }

    public Long getVerifyDuration() {
        return this.verifyDuration;
    }

    /**
     * Both 0 and 2 are excluded; ret 1 or -1 counts as an error, but ret 2 does not.
     */
    public boolean hasError() {
        return this.ret != 0 && this.ret != 2;
    }

    public boolean isClosed() {
        return this.ret == 2;
    }

    public boolean isSuccess() {
        return this.ret == 0;
    }

    public void setActionDuration(Long actionDuration) {
        this.actionDuration = actionDuration;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBizState(Object bizState) {
        this.bizState = bizState;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    /**
     * This one value drives isSuccess, isClosed and hasError.
     */
    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setVerifyDuration(Long verifyDuration) {
        this.verifyDuration = verifyDuration;
    }
}
