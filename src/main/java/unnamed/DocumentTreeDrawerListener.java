/*
 * Reacts only to the drawer closing. The other drawer events keep SimpleDrawerListener's empty
 * defaults.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvorix.repair.ui.document.activity.DocumentTreeActivity;

/**
 * 资料目录抽屉：关闭后重新锁定，只能由代码打开
 */
public final class DocumentTreeDrawerListener extends DrawerLayout.SimpleDrawerListener
{
    public final DocumentTreeActivity activity;

    public DocumentTreeDrawerListener(DocumentTreeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView)
    {
        // Gravity.END targets the end-edge drawer. LOCK_MODE_LOCKED_CLOSED keeps it shut against
        // swipes until code sets another lock mode.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
    }
}
