/*
 * Carries the fields of an after-sale logistics submission: the after-sale number, the shipment's
 * logistics number and carrier code, a remark, and a storage bucket name with a set of object
 * names. Every field is reached through plain getters and setters with no checks, so any field
 * stays null until it is set.
 */
package unnamed;

import java.util.Set;

public class AfterSaleLogisticsRequest {

    // 售后单号
    protected String afterSaleNo;

    // 物流编号
    protected String logisticsNo;
    // 物流公司编码
    protected String logisticsCode;
    // 备注
    protected String remark;

    // bucket名称
    protected String bucketName;
    // 对象名称集合
    protected Set<String> objectNames;

    public String getAfterSaleNo() {
        return afterSaleNo;
    }
    public void setAfterSaleNo(String afterSaleNo) {
        this.afterSaleNo = afterSaleNo;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }
    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }
    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBucketName() {
        return bucketName;
    }
    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public Set<String> getObjectNames() {
        return objectNames;
    }
    /**
     * The caller's set is stored by reference, so later changes to it show through getObjectNames.
     */
    public void setObjectNames(Set<String> objectNames) {
        this.objectNames = objectNames;
    }
}
