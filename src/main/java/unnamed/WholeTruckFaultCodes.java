/*
 * Commercial-vehicle fault code result that holds only the list of matches.
 */
package unnamed;

import java.util.List;

/**
 * 商用车故障码查询结果
 */
public class WholeTruckFaultCodes {
    private List<TruckFaultCode> faultCodes;

    public List<TruckFaultCode> getFaultCodes() {
        return faultCodes;
    }
}
