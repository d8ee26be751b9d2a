/*
 * Licence listener that only logs the load result code and reason under the SuperPlayer tag.
 */
package unnamed;

import android.util.Log;

import com.tencent.rtmp.TXLiveBaseListener;

public final class SuperPlayerLicenceListener extends TXLiveBaseListener {

    @Override
    public final void onLicenceLoaded(int result, String reason) {
        Log.i("SuperPlayer", "onLicenceLoaded: result:" + result + ", reason:" + reason);
    }
}
