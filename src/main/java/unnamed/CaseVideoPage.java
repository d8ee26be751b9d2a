/*
 * Page of case videos, as read by the search callback.
 */
package unnamed;

import java.util.List;

/**
 * 案例视频分页
 */
public class CaseVideoPage {

    private List<CaseVideoItem> caseVideos;

    public List<CaseVideoItem> getCaseVideos() {
        return caseVideos;
    }
}
