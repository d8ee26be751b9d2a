/*
 * Serializable VIN lookup result holding the VIN, its attribute pairs and its maintenance
 * categories. Deserialization fills the fields, and the class exposes only getters.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * VIN查询结果
 */
public class VinData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String vin;

    private List<VinAttributeItem> attributes;

    /**
     * 保养项目分类
     */
    private List<CategoryInfo> items;

    public String getVin() {
        return vin;
    }

    public List<VinAttributeItem> getAttributes() {
        return attributes;
    }

    public List<CategoryInfo> getItems() {
        return items;
    }
}
