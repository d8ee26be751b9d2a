/*
 * Base for global layout listeners that carries a layoutReady flag.
 */
package unnamed;

import android.view.ViewTreeObserver;

public abstract class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean layoutReady;

    public final void checkLayout() {
        throw null;
    }
}
