package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌列表
 */
public class BrandList implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<BrandItem> brands;

    public List<BrandItem> getBrands() {
        return brands;
    }
}
