/*
 * Opens an asset for the data-fetcher base class in one of two forms chosen at construction, and
 * reports the matching data class. openAsset and getDataClass must agree on kind, because callers
 * receive the cast result typed as T.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的文件：kind 为 0 时得到文件描述符，为 1 时得到输入流
 */
public final class AssetFetcher<T> extends AssetDataFetcher<T> {

    public final int kind;

    public AssetFetcher(AssetManager assets, String path, int kind) {
        super(assets, path);
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T openAsset(AssetManager assets, String path) throws IOException {
        // Only kind 0 gives a ParcelFileDescriptor; any other value opens an InputStream.
        if (kind == 0) {
            return (T) assets.openFd(path).getParcelFileDescriptor();
        }
        return (T) assets.open(path);
    }

    /**
     * ParcelFileDescriptor and InputStream both implement Closeable, so one cast closes either
     * form.
     */
    @Override
    public void close(T data) throws IOException {
        ((Closeable) data).close();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getDataClass() {
        return (Class<T>) (kind == 0 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
