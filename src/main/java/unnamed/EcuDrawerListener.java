/*
 * Only the close event is handled. The other SimpleDrawerListener callbacks keep their empty
 * defaults.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvorix.repair.ui.document.activity.EcuPinDefinitionActivity;

/**
 * 针脚定义车系抽屉：关闭后重新锁定，只能由代码打开
 */
public final class EcuDrawerListener extends DrawerLayout.SimpleDrawerListener
{
    public final EcuPinDefinitionActivity activity;

    public EcuDrawerListener(EcuPinDefinitionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView)
    {
        // Each close locks the end-edge drawer shut again, so a swipe cannot open it until code
        // changes the lock mode.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
    }
}
