/*
 * Serializable holder of a cause and its solution text. It has no setters, so the fields are
 * filled only by deserialization or reflection.
 */
package unnamed;

import java.io.Serializable;

/**
 * 不能注销的原因
 */
public class RejectionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 原因
     */
    private String cause;

    /**
     * 解决办法
     */
    private String solution;

    public String getCause() {
        return cause;
    }

    public String getSolution() {
        return solution;
    }
}
