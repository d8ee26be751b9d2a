/*
 * Serializable commercial-vehicle fault code detail with a url string and the VehicleSeries it
 * belongs to, both read-only.
 */
package unnamed;

import java.io.Serializable;

/**
 * 商用车故障码详情
 */
public class TruckFaultCodeDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    private VehicleSeries vehicleSeries;

    public String getUrl() {
        return url;
    }

    public VehicleSeries getVehicleSeries() {
        return vehicleSeries;
    }
}
