/*
 * Request body reporting learning on a case video: the case id, a duration, and the current
 * position as a long.
 */
package unnamed;

/**
 * 案例视频学习结果请求
 */
public class CaseVideoLearnRequest {

    private int caseId;
    private int duration;
    private long current;

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setCurrent(long current) {
        this.current = current;
    }
}
