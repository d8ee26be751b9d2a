/*
 * Serializable entry in a logistics track, holding a ctime value and a message text, both
 * read-only.
 */
package unnamed;

import java.io.Serializable;

/**
 * 物流轨迹记录
 */
public class TrackRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private long ctime;
    private String message;

    public long getCtime() {
        return ctime;
    }

    public String getMessage() {
        return message;
    }
}
