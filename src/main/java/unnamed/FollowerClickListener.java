/*
 * Click handler that reads the adapter's activity at click time and passes it to
 * FollowHelper.toggleFollow, along with dialogHelper and a callback that redraws the list.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.user.activity.UserFollowerListActivity;
import com.ixvorix.repair.ui.user.adapter.UserFollowerListAdapter;

public final class FollowerClickListener implements View.OnClickListener {
    public final UserFollowerListAdapter adapter;
    public final UserInfo dialogHelper;


    public FollowerClickListener(UserFollowerListAdapter adapter, UserInfo dialogHelper) {
        this.adapter = adapter;
        this.dialogHelper = dialogHelper;
    }

    @Override
    public final void onClick(View v) {
        // Read on each click, so the adapter's current activity is used rather than one captured
        // at construction.
        UserFollowerListActivity activity = adapter.activity;
        FollowHelper.toggleFollow(activity, dialogHelper, new FollowCallback() {
            @Override
            public void onFollowChanged() {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
