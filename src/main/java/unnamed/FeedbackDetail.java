/*
 * Read-only view of one feedback entry: its content and creation time, plus the handling remark
 * and the time it was handled.
 */
package unnamed;

/**
 * 反馈详情
 */
public class FeedbackDetail {
    private String content;

    private long ctime;

    /**
     * 处理备注
     */
    private String remark;

    private long operateTime;

    public String getContent() {
        return content;
    }

    public long getCtime() {
        return ctime;
    }

    public String getRemark() {
        return remark;
    }

    public long getOperateTime() {
        return operateTime;
    }
}
