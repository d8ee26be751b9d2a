/*
 * On click, shows a loading indicator on the adapter's activity and sends a request to remove the
 * bound user from the blocked list. The response is handled asynchronously by a
 * RetrofitCallbackHandler built with selector 1, that activity and the same item.
 */
package unnamed;

import android.view.View;

import com.ralsavia.widget.activity.BaseActivity;
import com.ixvorix.repair.ui.setting.adapter.BlacklistListAdapter;

public final class BlacklistRemoveListener implements View.OnClickListener {

    public final BlacklistListAdapter adapter;

    public final BlacklistItem user;

    public BlacklistRemoveListener(BlacklistListAdapter adapter, BlacklistItem user)
    {
        super();
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View v)
    {
        BaseActivity activity = adapter.accountActivity;
        activity.showLoading(2131886473);

        UserIdRequest request = new UserIdRequest();
        request.setId(user.getId());

        // The call is queued and returns at once, so the loading indicator stays up until the
        // callback handles the response.
        ApiClient.getApiService().deleteBlockedUser(request).enqueue(new RetrofitCallbackHandler(1, activity, user));

    }

}
