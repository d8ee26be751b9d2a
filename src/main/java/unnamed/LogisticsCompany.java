/*
 * Read-only logistics company with its code and display name.
 */
package unnamed;

/**
 * 物流公司
 */
public class LogisticsCompany {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
