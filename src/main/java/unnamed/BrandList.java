package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌列表
 */
public class BrandList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<VehicleBrand> brands;

    public List<VehicleBrand> getBrands() {
        return brands;
    }
}
