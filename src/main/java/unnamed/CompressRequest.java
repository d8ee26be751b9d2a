package unnamed;

/**
 * 一次压缩或解压的请求
 */
public class CompressRequest {

    /**
     * 数据方向：0 为下行，1 为上行
     */
    public int direction;

    @Override
    public String toString() {
        return "CompressRequest{direction=" + direction + "}";
    }
}
