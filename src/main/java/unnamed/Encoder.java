/*
 * Data arrives as Object, so each implementation casts to its own type.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * 把数据写入文件（磁盘缓存用），成功返回 true
 */
public interface Encoder {

    boolean writeByteBuffer(Object data, File file, Options options);
}
