/*
 * Serializable product group with public mutable id, title and logo URL fields; the fixed
 * serialVersionUID keeps serialized forms compatible.
 */
package unnamed;

import java.io.Serializable;

/**
 * 商品分组
 */
public class GoodsGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    public String title;
    public String logoUrl;

    public GoodsGroup(int id, String title, String logoUrl) {
        this.id = id;
        this.title = title;
        this.logoUrl = logoUrl;
    }
}
