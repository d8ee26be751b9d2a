package unnamed;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

/**
 * 读取 GIF 的原始数据（Kotlin 调用不到 GifDrawable 的成员：它的一个父接口在 Glide 包内不公开）
 */
public final class GifDataReader {

    private GifDataReader() {
    }

    public static ByteBuffer read(GifDrawable drawable) {
        return drawable.getBuffer();
    }
}
