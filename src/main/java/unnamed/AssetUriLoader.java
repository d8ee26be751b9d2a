package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * A ModelLoader for loading Android assets from the {@code file:///android_asset}
 * scheme, parameterized by the type of data stored in the asset.
 *
 * @param <Data> The type of data that will be loaded (InputStream or ParcelFileDescriptor).
 */
public final class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {

	public final AssetFetcherFactory<Data> fetcherFactory;
	public final AssetManager assetManager;

	/**
	 * Lets one loader class serve both data types; only the fetcher differs.
	 */
	public interface AssetFetcherFactory<Data> {
		DataFetcher<Data> buildFetcher(AssetManager assetManager, String url);
	}

	public static final class AssetFileDescriptorFactory
			implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {

		public final AssetManager assetManager;

		public AssetFileDescriptorFactory(AssetManager assetManager) {
			this.assetManager = assetManager;
		}

		@Override
		public DataFetcher<ParcelFileDescriptor> buildFetcher(
				AssetManager assetManager, String url) {
			// The manager passed here is the loader's, which build copied from this factory's own
			// field.
			return new AssetFetcher(assetManager, url, 0);
		}

		@Override
		public ModelLoader<Uri, ParcelFileDescriptor> build(
				MultiModelLoaderFactory multiFactory) {
			return new AssetUriLoader<>(assetManager, this);
		}

		@Override
		public void teardown() {
		}
	}

	public static final class AssetStreamFactory
			implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {

		public final AssetManager assetManager;

		public AssetStreamFactory(AssetManager assetManager) {
			this.assetManager = assetManager;
		}

		@Override
		public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String url) {
			// Same as the descriptor factory apart from the data type and the value passed to
			// AssetFetcher.
			return new AssetFetcher(assetManager, url, 1);
		}

		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new AssetUriLoader<>(assetManager, this);
		}

		@Override
		public void teardown() {
		}
	}

	/**
	 * @param assetManager The AssetManager to use to obtain data streams and file descriptors.
	 * @param factory      The factory to use to obtain data fetchers for the loaded data type.
	 */
	public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
		this.assetManager = assetManager;
		this.fetcherFactory = factory;
	}

	@Override
	public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
		// "file:///android_asset/" is 22 characters
		String path = model.toString().substring(22);
		return new LoadData<>(new ObjectKey(model),
				fetcherFactory.buildFetcher(assetManager, path));
	}

	@Override
	public boolean handles(Uri model) {
		return "file".equals(model.getScheme())
				&& !model.getPathSegments().isEmpty()
				&& "android_asset".equals(model.getPathSegments().get(0));
	}
}
