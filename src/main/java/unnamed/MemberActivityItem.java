package unnamed;

import java.io.Serializable;

/**
 * 会员活动
 */
public class MemberActivityItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String adImageUrl;
    private String activityUrl;
    private boolean over;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }
}
