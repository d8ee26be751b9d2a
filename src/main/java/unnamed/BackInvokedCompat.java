package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.a backCallback) {
        dispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
}
