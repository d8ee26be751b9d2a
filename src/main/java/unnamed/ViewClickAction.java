/*
 * A click handler for MyVIPActivity. A logged-out user is sent to AccountLoginActivity through
 * launchForResult with false. A logged-in user gets VIPRecordActivity, opened with an explicit
 * Intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.vip.activity.MyVIPActivity;
import com.ixvorix.repair.ui.vip.activity.VIPRecordActivity;

public final class ViewClickAction implements View.OnClickListener {
    public final MyVIPActivity activity;

    public ViewClickAction(MyVIPActivity myVIPActivity) {
    
        this.activity = myVIPActivity;
}

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Login state is checked on every click, so the same listener sends the user to the record
        // screen once they have logged in.
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(this.activity, false);
        } else {
            MyVIPActivity myVIPActivity = this.activity;
            myVIPActivity.startActivity(new Intent(myVIPActivity, VIPRecordActivity.class));
        }
    }
}
