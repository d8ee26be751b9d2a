/*
 * Read-only holder for one SKU property value: its id, name, value text and picture URL.
 */
package unnamed;

/**
 * 商品规格属性值
 */
public class SkuPropInfo {

    private int id;
    private String name;
    private String value;
    private String pictureUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
