/*
 * Response payload for document brands, holding a list of vehicle brands and a list of document
 * classifications.
 */
package unnamed;

import java.util.List;

/**
 * 资料品牌列表
 */
public class BrandListData {
    private List<VehicleBrand> brands;

    private List<DocumentClassification> classifications;

    public List<VehicleBrand> getBrands() {
        return brands;
    }

    public List<DocumentClassification> getClassifications() {
        return classifications;
    }
}
