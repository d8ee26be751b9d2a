package unnamed;

/**
 * 商品关联视频
 */
public class VideoInfo {
}
