/*
 * Opens a user's home page when an avatar is tapped, using the adapter's context.
 */
package unnamed;

import android.view.View;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;

/**
 * 点击评论者头像，打开其主页
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final BaseRecyclerViewAdapter<?> adapter;
    /**
     * Only the id is copied at construction, so later changes to the user object do not change the
     * target.
     */
    public final long userId;

    public AvatarClickListener(BaseRecyclerViewAdapter<?> adapter, BasicUserInfo user) {
        this.adapter = adapter;
        this.userId = user.getId();
    }

    public AvatarClickListener(BaseRecyclerViewAdapter<?> adapter, UserBrief user) {
        this.adapter = adapter;
        this.userId = user.getId();
    }

    @Override
    public final void onClick(View view) {
        Navigator.openUserHome(adapter.mContext, userId);
    }
}
