/*
 * Data holder pairing a brand id and a category id with the list of vehicle series under them.
 */
package unnamed;

import java.util.List;

public class BrandCategory {
    private int brandId;

    private int categoryId;

    /**
     * Stored and returned as the same list object; null until set.
     */
    private List<VehicleSeries> serieses;

    public int getBrandId() {
        return brandId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<VehicleSeries> getSerieses() {
        return serieses;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSerieses(List<VehicleSeries> serieses) {
        this.serieses = serieses;
    }
}
