/*
 * A Glide data fetcher for one asset path. loadData opens the asset through the subclass's
 * openAsset, keeps the result and hands it to the callback, or reports the IOException. cleanup
 * later passes the kept value to the subclass's close. The data always comes back marked as a
 * local source.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public abstract class AssetDataFetcher<T> implements DataFetcher<T> {
   /**
    * Set only when openAsset returns, and later read by cleanup, so a failed open leaves any
    * earlier value in place.
    */
   public T data;
   public final AssetManager assets;
   public final String path;

   public AssetDataFetcher(AssetManager assets, String path) {
      this.assets = assets;
      this.path = path;
   }

   @Override
   public final void cleanup() {
      T data = this.data;
      if(data != null) {
         // Errors from close are swallowed, so cleanup never throws an IOException.
         try {
            this.close(data);
         } catch (IOException e) {
            // ignored
         }
      }
   }

   /**
    * Does nothing, because loadData opens the asset in one synchronous call, leaving nothing to
    * interrupt.
    */
   @Override
   public final void cancel() {
   }

   public abstract void close(T data) throws IOException;

   @Override
   public final DataSource getDataSource() {
      return DataSource.LOCAL;
   }

   @Override
   public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
      try {
         this.data = this.openAsset(this.assets, this.path);
         callback.onDataReady(this.data);
      } catch (IOException e) {
         // Level 3 is Log.DEBUG, so the failure is logged only when the tag is enabled at debug
         // level.
         if (Log.isLoggable("AssetPathFetcher", 3)) {
            Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
         }

         callback.onLoadFailed(e);
      }
   }

   public abstract T openAsset(AssetManager assets, String path) throws IOException;
}
