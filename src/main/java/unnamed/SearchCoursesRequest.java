/*
 * Request body for a course search, holding the keyword name and an offsetId; both fields have
 * setters only.
 */
package unnamed;

/**
 * 搜索课程请求
 */
public class SearchCoursesRequest {

    private String name;
    private int offsetId;

    public void setName(String name) {
        this.name = name;
    }

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }
}
