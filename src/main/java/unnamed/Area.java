/*
 * A Serializable region value with province, city and county names, readable only through getters.
 */
package unnamed;

import java.io.Serializable;

/**
 * 地区（省、市、县）
 */
public class Area implements Serializable {

    /**
     * A fixed UID keeps serialized forms compatible while the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String province;
    private String city;
    private String county;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }
}
