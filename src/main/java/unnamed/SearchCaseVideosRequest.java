/*
 * Request body for a case-video search, holding the keyword name and an offsetId; both fields have
 * setters only.
 */
package unnamed;

/**
 * 搜索案例视频请求
 */
public class SearchCaseVideosRequest {

    private String name;
    private int offsetId;

    public void setName(String name) {
        this.name = name;
    }

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }
}
