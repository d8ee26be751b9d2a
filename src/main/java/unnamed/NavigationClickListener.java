/*
 * One click listener serving several account and shop menu entries, chosen by the action code
 * given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.ixvorix.repair.ui.mall.order.OrderListActivity;
import com.ixvorix.repair.ui.my.activity.FeedbackListActivity;
import com.ixvorix.repair.ui.my.activity.MyProfileActivity;
import com.ixvorix.repair.ui.rebate.activity.MonthlyCommissionActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity activity;

    public NavigationClickListener(FragmentActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        // Codes 0, 6 and 7 share a three-way gate. Signed-out users are sent to login, and a
        // signed-in user with id 0 goes to Navigator.handleGuestUser. Only other users reach the
        // profile, monthly commission or feedback screen.
        switch (this.action) {
            case 0:
                if (!UserSession.isLoggedIn()) {
                    AccountLoginActivity.launchForResult(this.activity, false);
                } else if (UserSession.isLoggedIn() && UserSession.getUser().getId() == 0) {
                    Navigator.handleGuestUser(this.activity);
                } else {
                    this.activity.startActivity(new Intent(this.activity, MyProfileActivity.class));
                }
                return;
            case 1:
                // Code 1 always opens login, whatever the session state.
                AccountLoginActivity.launchForResult(this.activity, false);
                return;
            case 2:
                AddressListActivity.launch(this.activity, false, 0);
                return;
            case 3:
                if (UserSession.isLoggedIn()) {
                    // Codes 3 and 5 first require a session and then fetch the account detail
                    // asynchronously. What follows is left to MyAccountCallback with mode 1 or
                    // AccountDetailCallback with 24.
                    ApiClient.getApiService().fetchMyAccountDetail().enqueue(new MyAccountCallback(this.activity, 1));
                } else {
                    AccountLoginActivity.launchForResult(this.activity, false);
                }
                return;
            case 4:
                Navigator.openFromMenu(this.activity);
                return;
            case 5:
                if (UserSession.isLoggedIn()) {
                    ApiClient.getApiService().fetchMyAccountDetail().enqueue(new AccountDetailCallback(24, this.activity));
                } else {
                    AccountLoginActivity.launchForResult(this.activity, false);
                }
                return;
            case 6:
                if (!UserSession.isLoggedIn()) {
                    AccountLoginActivity.launchForResult(this.activity, false);
                } else if (UserSession.isLoggedIn() && UserSession.getUser().getId() == 0) {
                    Navigator.handleGuestUser(this.activity);
                } else {
                    this.activity.startActivity(new Intent(this.activity, MonthlyCommissionActivity.class));
                }
                return;
            case 7:
                if (!UserSession.isLoggedIn()) {
                    AccountLoginActivity.launchForResult(this.activity, false);
                } else if (UserSession.isLoggedIn() && UserSession.getUser().getId() == 0) {
                    Navigator.handleGuestUser(this.activity);
                } else {
                    this.activity.startActivity(new Intent(this.activity, FeedbackListActivity.class));
                }
                return;
            case 8:
                // Code 8 opens the order list with 0. Any code not listed, including 9 and above,
                // opens it with 2.
                OrderListActivity.open(this.activity, 0);
                return;
            default:
                OrderListActivity.open(this.activity, 2);
                return;
        }
    }
}
