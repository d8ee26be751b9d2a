package unnamed;

/**
 * 视频挂载的商品
 */
public class VideoMount {

    private int id;

    public int getId() {
        return id;
    }
}
