/*
 * Consumes every long click on a view by returning true, so the event counts as handled without
 * any action.
 */
package unnamed;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
