/*
 * Request for one compression or decompression pass, tied to an event; toString shows only the
 * direction.
 */
package unnamed;

/**
 * 一次压缩或解压的请求
 */
public class CompressRequest {

    /**
     * 数据方向：0 为下行，1 为上行
     */
    public int direction;

    /**
     * 请求所属事件
     */
    public final Info info = new Info();

    /**
     * 事件信息
     */
    public static final class Info {

        public int eventId;

        public boolean hasStartTime;
    }

    @Override
    public String toString() {
        return "CompressRequest{direction=" + direction + "}";
    }
}
