/*
 * Holds an order's logistics track as a list of LogisticsItem entries, read-only.
 */
package unnamed;

import java.util.List;

/**
 * 订单物流跟踪
 */
public class OrderPackTrack {

    private List<LogisticsItem> trackItems;

    public List<LogisticsItem> getTrackItems() {
        return trackItems;
    }
}
