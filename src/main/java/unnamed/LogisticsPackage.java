/*
 * Serializable, read-only view of one shipment: tracking number, sender and receiver, status and
 * type text, sign time and tracking records.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 物流包裹
 */
public class LogisticsPackage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String logisticsNo;
    private String consigner;
    private String consignee;
    private String statusText;
    private String typeText;
    private long signTime;
    /**
     * The getter returns this stored list itself, so changes made through it alter this package.
     */
    private List<TrackRecord> trackItems;

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getConsigner() {
        return consigner;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTypeText() {
        return typeText;
    }

    public long getSignTime() {
        return signTime;
    }

    public List<TrackRecord> getTrackItems() {
        return trackItems;
    }
}
