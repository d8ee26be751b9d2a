/*
 * Plain request holder for a repair case search, carrying a title, ctime and offsetId values and a
 * set of blocked user ids, with a getter and a setter for each field.
 */
package unnamed;

import java.util.Set;

public class SearchRepairCasesRequest {
    protected String title;

    protected long ctime;

    protected long offsetId;

    protected Set<Long> blockedUserIds;

    public Set<Long> getBlockedUserIds() {
        return blockedUserIds;
    }

    public long getCtime() {
        return ctime;
    }

    public long getOffsetId() {
        return offsetId;
    }

    public String getTitle() {
        return title;
    }

    public void setBlockedUserIds(Set<Long> blockedUserIds) {
        // The set is stored by reference, so later changes the caller makes to it show up in this
        // request.
        this.blockedUserIds = blockedUserIds;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setOffsetId(long offsetId) {
        this.offsetId = offsetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
