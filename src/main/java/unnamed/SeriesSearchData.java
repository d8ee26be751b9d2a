/*
 * Serializable holder for the brand list returned by a series search, with serialVersionUID fixed
 * at 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 车系搜索结果
 */
public class SeriesSearchData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<VehicleBrand> brands;

    public List<VehicleBrand> getBrands() {
        return brands;
    }

    public void setBrands(List<VehicleBrand> brands) {
        this.brands = brands;
    }
}
