/*
 * Passenger-car fault code result: the queried code, the matching brand entries and the first
 * fault code's detail, all read-only.
 */
package unnamed;

import java.util.List;

/**
 * 乘用车故障码查询结果
 */
public class WholeCarFaultCodes {
    private String code;

    private List<BrandFaultCode> brands;

    private FaultCodeDetail firstFaultCode;

    public String getCode() {
        return code;
    }

    public List<BrandFaultCode> getBrands() {
        return brands;
    }

    public FaultCodeDetail getFirstFaultCode() {
        return firstFaultCode;
    }
}
