package unnamed;

/**
 * 确认案例视频订单请求
 */
public class ConfirmCaseVideoOrderRequest {

    private int caseId;

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }
}
