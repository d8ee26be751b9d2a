/*
 * Serializable vehicle brand with an id, a name, an initial letter, a logo URL and a category id.
 * It also holds the VehicleSeries that belong to it, and a selected flag that is its only mutable
 * field.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆品牌
 */
public class VehicleBrand implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private String name;

    /**
     * 首字母
     */
    private String initial;

    private String logoUrl;

    private int categoryId;

    /**
     * Nested series list; each VehicleSeries also repeats its brandId and categoryId.
     */
    private List<VehicleSeries> seriesList;

    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInitial() {
        return initial;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<VehicleSeries> getSeriesList() {
        return seriesList;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only setter here, so selection can change while the loaded brand data stays fixed.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
