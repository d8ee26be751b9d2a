/*
 * Serializable label and value pair that describes one vehicle attribute in a VIN result.
 */
package unnamed;

import java.io.Serializable;

/**
 * 车辆属性
 */
public class VinAttributeItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String label;

    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
