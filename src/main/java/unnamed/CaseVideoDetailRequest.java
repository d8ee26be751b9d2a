/*
 * Request body asking for one case video's detail by its id.
 */
package unnamed;

/**
 * 案例视频详情请求
 */
public class CaseVideoDetailRequest {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
