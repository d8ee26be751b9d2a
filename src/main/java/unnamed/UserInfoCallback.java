/*
 * Loads another user's profile into UserOverviewActivity. It does nothing if the activity is
 * finishing. Any failure shows status 3. On success it stores the user, fills the header views and
 * the avatar, then refreshes the follow state. It then builds two tabs, issues and repair cases,
 * both given the activity's userId, and finally shows status 2.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommonFragmentPagerAdapter;
import com.ixvorix.repair.ui.user.activity.UserOverviewActivity;
import com.ixvorix.repair.ui.user.fragment.UserIssueListFragment;
import com.ixvorix.repair.ui.user.fragment.UserRepairCaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 他人主页：加载用户信息后填充头部、关注按钮和问答/案例两个标签页
 */
public final class UserInfoCallback implements Callback<ApiResponse<UserInfo>>
{
    public final UserOverviewActivity activity;

    public UserInfoCallback(UserOverviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<UserInfo>> call, Response<ApiResponse<UserInfo>> response)
    {
        // The reply may arrive after the activity has started finishing, so views and the fragment
        // manager are left alone.
        if (activity.isFinishing())
        {
            return;
        }
        // An HTTP error, a missing body, a non-ok reply or null data all lead to the same status
        // 3.
        if (!response.isSuccessful() || response.body() == null || !response.body().isOkey() || response.body().getData() == null)
        {
            activity.tooltip.switchStatus(3);
            return;
        }

        UserInfo user = response.body().getData();
        // The user is stored on the activity before refreshFollowState is called below.
        activity.user = user;

        activity.nicknameView.setText(user.getNickname());
        activity.rankView.setText(user.getRankText());
        // Example: 12 followed users render as "12 " followed by the following-count label.
        activity.followingCountView.setText(user.getAttentionTotal() + " " + activity.getString(R.string.account_label_user_overview_following_count));
        activity.followerCountView.setText(user.getFollowerTotal() + " " + activity.getString(R.string.account_label_user_overview_follower_count));
        activity.repairCountView.setText(user.getRepairCaseTotal() + " " + activity.getString(R.string.account_label_user_overview_repair_count));
        // A blank URL sets the default avatar directly. Otherwise Glide loads the URL and shows
        // the default as a placeholder until then.
        if (RepairHelper.isBlank(user.getHeaderUrl()))
        {
            activity.avatarView.setImageResource(R.drawable.default_header_img);
        }
        else
        {
            Glide.with(activity).load(user.getHeaderUrl()).placeholder(R.drawable.default_header_img).into(activity.avatarView);
        }
        activity.refreshFollowState();

        Bundle args = new Bundle();
        // The id comes from the activity's own userId field, not from the loaded user.
        args.putLong("userId", activity.userId);
        Fragment issues = new UserIssueListFragment();
        issues.setArguments(args);
        Fragment cases = new UserRepairCaseFragment();
        // The second fragment gets its own copy of the Bundle, so the two fragments do not share
        // one arguments object.
        cases.setArguments(new Bundle(args));

        // Titles and fragments are parallel lists in the same order: index 0 is issues, index 1 is
        // repair cases.
        activity.tabTitles = new ArrayList<>(2);
        activity.tabTitles.add(activity.getString(R.string.issue_data_name));
        activity.tabTitles.add(activity.getString(R.string.repair_case_data_name));
        activity.fragments = new ArrayList<>(2);
        activity.fragments.add(issues);
        activity.fragments.add(cases);
        activity.viewPager.setAdapter(new CommonFragmentPagerAdapter(activity.getSupportFragmentManager(), activity.tabTitles, activity.fragments));
        activity.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager takes the tab labels from the adapter, which gets tabTitles.
        activity.tabLayout.setupWithViewPager(activity.viewPager);

        activity.tooltip.switchStatus(2);
    }

    @Override
    public void onFailure(Call<ApiResponse<UserInfo>> call, Throwable t)
    {
        Log.e("Repair", "Fetch user info failed.", t);
        // The error is always logged, but the status changes only while the activity is still
        // active.
        if (!activity.isFinishing())
        {
            activity.tooltip.switchStatus(3);
        }
    }
}
