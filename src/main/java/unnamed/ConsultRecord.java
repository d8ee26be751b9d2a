/*
 * After-sale negotiation entry with a creation time and a description, read through getters only.
 */
package unnamed;

/**
 * 售后协商记录
 */
public class ConsultRecord {

    private long ctime;
    private String description;

    public long getCtime() {
        return ctime;
    }

    public String getDescription() {
        return description;
    }
}
