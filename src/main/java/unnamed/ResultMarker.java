package unnamed;

import java.security.MessageDigest;

/**
 * 缓存键：用 updateDigest 把自身写入摘要，按 equals/hashCode 区分
 */
public interface ResultMarker {
    void updateDigest(MessageDigest messageDigest);
}
