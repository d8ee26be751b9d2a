/*
 * Response data holding the list of vehicle series under one brand.
 */
package unnamed;

import java.util.List;

/**
 * 品牌下的车系
 */
public class VehicleSeriesData {
    private List<VehicleSeries> series;

    public List<VehicleSeries> getSeries() {
        return series;
    }
}
