/*
 * Serializable vehicle series with an id and a name, plus the brand and category ids it belongs
 * to, all read-only.
 */
package unnamed;

import java.io.Serializable;

/**
 * 车系
 */
public class VehicleSeries implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private String name;

    /**
     * Points back to the owning VehicleBrand by id.
     */
    private int brandId;

    private int categoryId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
