/*
 * Shows one user's profile header (avatar, nickname, rank, badge, follow counts and a follow
 * button) above a tab layout and pager. onCreate binds the views, wraps the action area in a
 * status layout and requests the user's info asynchronously through a UserInfoCallback that holds
 * this activity. refreshFollowState reads the user field, so it needs that field set first. The
 * follower and following handlers open the two list screens and hand on userId under the same
 * "userId" extra those screens read.
 */
package com.ixvorix.repair.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.FollowCallback;
import unnamed.FollowHelper;
import unnamed.StatusLayoutManager;
import unnamed.UserInfo;
import unnamed.UserInfoCallback;
import unnamed.UserSession;

public class UserOverviewActivity extends ToolbarActivity
{
    /**
     * Id from the launching intent, or 0 when the extra is missing. The info request and both list
     * screens use this value, not user.getId().
     */
    public long userId;

    /**
     * Profile of the viewed user. onCreate leaves it null, and refreshFollowState dereferences it.
     */
    public UserInfo user;

    public CircleImageView avatarView;

    public TextView nicknameView;

    public TextView rankView;

    public TextView followingCountView;

    public TextView followButton;

    public TextView followerCountView;

    public TextView repairCountView;

    public ImageView badgeView;

    public LinearLayout actionLayout;

    public TabLayout tabLayout;

    public ViewPager viewPager;

    public ArrayList<String> tabTitles;
    public ArrayList<Fragment> fragments;

    /**
     * Status wrapper around actionLayout. onCreate gives it a retry action and an initial status.
     */
    public StatusLayoutManager.LoadService tooltip;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_user_overview);

        this.userId = getIntent().getLongExtra("userId", 0);

        this.actionLayout = findViewById(R.id.action_layout);
        this.avatarView = this.findViewById(R.id.user_overview_avatar);
        this.nicknameView = findViewById(R.id.user_overview_nickname);
        this.rankView = findViewById(R.id.user_overview_rank);
        this.badgeView = findViewById(R.id.user_medal_view);
        this.followingCountView = findViewById(R.id.user_overview_following_count);
        this.followButton = findViewById(R.id.user_overview_follow_btn);
        this.followerCountView = findViewById(R.id.user_overview_follower_count);
        this.repairCountView = findViewById(R.id.user_overview_repair_count);
        this.tabLayout = findViewById(R.id.tab_layout);
        this.viewPager = findViewById(R.id.view_pager);

        setupToolbar("\u4e2a\u4eba\u4e3b\u9875", null, null);
        // Wrapping comes after the view lookups because it needs actionLayout.
        this.tooltip = StatusLayoutManager.getInstance().wrapView(this.actionLayout);
        this.tooltip.retryAction = new ActivityActionRunnable(27, this);
        this.tooltip.switchStatus(1);

        ApiClient.getInstance().fetchUserInfo(this.userId).enqueue(new UserInfoCallback(this));
    }

    public void refreshFollowState()
    {
        // Both the session user and the loaded profile must be non-null here, or this throws.
        long currentUserId = UserSession.getUser().getId();
        long userId = this.user.getId();

        // On one's own profile the button is hidden. Otherwise its selected state and label follow
        // isFollow, and VISIBLE is set explicitly.
        if (currentUserId != userId)
        {
            this.followButton.setSelected(user.isFollow());
            this.followButton.setText(user.isFollow() ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8");
            this.followButton.setVisibility(View.VISIBLE);
        }
        else
        {
            this.followButton.setVisibility(View.GONE);
        }
    }

    public void onClickFollowUser(View view)
    {
        // When the toggle reports a change, the button is redrawn from whatever follow state the
        // user object then holds.
        FollowHelper.toggleFollow(this, this.user, new FollowCallback()
        {
            @Override
            public void onFollowChanged()
            {
                refreshFollowState();
            }
        });
    }

    public void onClickFollower(View view)
    {
        long userId = this.userId;

        // The extra key must stay "userId", the key UserFollowerListActivity.onCreate reads; with
        // any other key that screen would load for user 0.
        Intent intent = new Intent(this, UserFollowerListActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    public void onClickFollowing(View view)
    {
        long userId = this.userId;

        // Same key rule as above, here for UserFollowingListActivity.
        Intent intent = new Intent(this, UserFollowingListActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }
}
