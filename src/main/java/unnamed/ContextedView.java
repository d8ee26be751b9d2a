/*
 * Concrete subclass that only forwards the Context to ContextBase.
 */
package unnamed;

import android.content.Context;

public final class ContextedView extends ContextBase {
    public ContextedView(Context context) {
        super(context);
    }
}
