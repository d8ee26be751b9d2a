package unnamed;

/**
 * 车系搜索结果项：品牌与车系
 */
public class SeriesItem {
    /**
     * 品牌
     */
    public VehicleBrand brand;

    /**
     * 车系
     */
    public VehicleSeries series;
}
