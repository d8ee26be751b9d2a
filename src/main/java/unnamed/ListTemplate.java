/*
 * Serializable product list template holding a single style type code.
 */
package unnamed;

import java.io.Serializable;

/**
 * 商品列表模板
 */
public class ListTemplate implements Serializable {

    private static final long serialVersionUID = 1L;

    private int styleType;

    public int getStyleType() {
        return styleType;
    }
}
