/*
 * Request body that carries only the id of a video mount.
 */
package unnamed;

/**
 * 视频挂载商品展示、点击请求
 */
public class VideoMountClickRequest {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
