/*
 * Serializable holder of the member activity item list, read through its only getter.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 会员活动列表
 */
public class MultiActivity implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<MemberActivityItem> activities;

    public List<MemberActivityItem> getActivities() {
        return activities;
    }
}
