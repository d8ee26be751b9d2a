/*
 * Serializable entry in a member activity list, holding an id and an advertising image address;
 * only the id can be changed.
 */
package unnamed;

import java.io.Serializable;

/**
 * 会员活动
 */
public class MemberActivityItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String adImageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }
}
