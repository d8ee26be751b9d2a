/*
 * Handler on the given looper whose empty dispatchMessage means posted messages and runnables
 * never run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainHandler extends Handler {

	public MainHandler( Looper looper) {
		super(looper);
	}

	@Override
    public void dispatchMessage(Message msg) {
        // Discards every message.
    }

}
