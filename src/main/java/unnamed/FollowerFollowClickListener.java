/*
 * Toggles follow on a follower row's user and refreshes the whole adapter on success, since the
 * row's UserInfo is changed in place.
 */
package unnamed;

import com.ralsavia.widget.activity.BaseActivity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 粉丝列表项的关注按钮：切换关注后刷新列表
 */
public final class FollowerFollowClickListener implements View.OnClickListener
{
    public final RecyclerView.Adapter<?> adapter;

    public final UserInfo user;

    public FollowerFollowClickListener(RecyclerView.Adapter<?> adapter, UserInfo user)
    {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v)
    {
        // The view's context must be a BaseActivity; otherwise the cast throws ClassCastException.
        FollowHelper.toggleFollow((BaseActivity) v.getContext(), user, new FollowCallback()
        {
            @Override
            public void onFollowChanged()
            {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
