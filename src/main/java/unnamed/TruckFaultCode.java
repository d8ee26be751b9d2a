/*
 * Commercial-vehicle fault code: the base FaultCode plus a long id.
 */
package unnamed;

/**
 * 商用车故障码
 */
public class TruckFaultCode extends FaultCode {
    private long id;

    public long getId() {
        return id;
    }
}
