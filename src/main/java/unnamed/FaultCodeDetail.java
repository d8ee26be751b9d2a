package unnamed;

/**
 * 故障码详情
 */
public class FaultCodeDetail {
    /**
     * Read-only fault-code detail with description, cause and solution text; each is null unless
     * it has been populated.
     */
    private String description;

    private String cause;

    private String solution;

    public String getDescription() {
        return description;
    }

    public String getCause() {
        return cause;
    }

    public String getSolution() {
        return solution;
    }
}
