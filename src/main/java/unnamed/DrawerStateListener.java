/*
 * Drawer listener that reacts only to the drawer closing. On close it locks the activity's
 * end-side drawer shut. Slide, open and state-change events are ignored.
 */
package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;

public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final DocumentBrandActivity activity;

    public DrawerStateListener(DocumentBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View strings, float floatValue) {
    }

    @Override
    public void onDrawerOpened(View strings) {
    }

    @Override
    public void onDrawerClosed(View strings) {
        // LOCK_MODE_LOCKED_CLOSED keeps the user from swiping this drawer open, so it reopens only
        // when code opens it.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
    }

    @Override
    public void onDrawerStateChanged(int i) {
    }
}
