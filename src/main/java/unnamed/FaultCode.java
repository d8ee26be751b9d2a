/*
 * Serializable fault-code record holding code, name, brand, category text, series and
 * applicability, exposed through getters only. The fixed serialVersionUID keeps serialized forms
 * readable as long as the set of fields does not change.
 */
package unnamed;

import java.io.Serializable;

/**
 * 故障码
 */
public class FaultCode implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String brand;

    private String categoryText;

    private String series;

    /**
     * 适用范围
     */
    private String applicable;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public String getSeries() {
        return series;
    }

    public String getApplicable() {
        return applicable;
    }
}
