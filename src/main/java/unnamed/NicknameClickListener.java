/*
 * Opens a user's home page on click through Navigator.openUserHome. It uses the adapter's context
 * at click time and a user id copied when the listener is built.
 */
package unnamed;

import android.view.View;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;

/**
 * 点击评论者昵称，打开其主页
 */
public final class NicknameClickListener implements View.OnClickListener {
    public final BaseRecyclerViewAdapter<?> adapter;
    public final long userId;

    /**
     * Both constructors keep only the id, so later changes to the user object are not seen.
     */
    public NicknameClickListener(BaseRecyclerViewAdapter<?> adapter, BasicUserInfo user) {
        this.adapter = adapter;
        this.userId = user.getId();
    }

    public NicknameClickListener(BaseRecyclerViewAdapter<?> adapter, UserBrief user) {
        this.adapter = adapter;
        this.userId = user.getId();
    }

    @Override
    public final void onClick(View view) {
        Navigator.openUserHome(adapter.mContext, userId);
    }
}
