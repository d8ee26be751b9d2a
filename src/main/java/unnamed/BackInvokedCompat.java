/*
 * Registers a back callback at priority 1000000, the platform's overlay priority, so it runs
 * before default-priority callbacks.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback backCallback) {
        dispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
}
