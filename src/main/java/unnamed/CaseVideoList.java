/*
 * Data holder for a batch of case videos, two vehicle brand lists (filter brands and followed
 * brands) and a noMoreData flag, all through plain getters and setters.
 */
package unnamed;

import java.util.List;

public class CaseVideoList {

    /**
     * All three lists are kept as the caller's own list objects and stay null until set.
     */
    private List<CaseVideoItem> caseVideos;

    private List<VehicleBrand> filterBrands;

    private List<VehicleBrand> followedBrands;

    /**
     * False until setNoMoreData(true) is called, since boolean fields default to false.
     */
    private boolean noMoreData;

    public List<CaseVideoItem> getCaseVideos() {
        return caseVideos;
    }

    public List<VehicleBrand> getFilterBrands() {
        return filterBrands;
    }

    public List<VehicleBrand> getFollowedBrands() {
        return followedBrands;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setCaseVideos(List<CaseVideoItem> caseVideos) {
        this.caseVideos = caseVideos;
    }

    public void setFilterBrands(List<VehicleBrand> filterBrands) {
        this.filterBrands = filterBrands;
    }

    public void setFollowedBrands(List<VehicleBrand> followedBrands) {
        this.followedBrands = followedBrands;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
