/*
 * Write-only query body for a fault-code lookup by code text and numeric id; faultCodeId stays 0
 * when it is never set.
 */
package unnamed;

/**
 * 故障码查询请求
 */
public class FaultCodeRequest {
    private String code;

    private long faultCodeId;

    public void setCode(String code) {
        this.code = code;
    }

    public void setFaultCodeId(long faultCodeId) {
        this.faultCodeId = faultCodeId;
    }
}
