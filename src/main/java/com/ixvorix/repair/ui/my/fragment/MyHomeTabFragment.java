/*
 * Builds the "my home" tab. It binds the header, counter and unread-marker views, attaches click
 * listeners to the entries, and fills them from the user session. onCreateView must run first,
 * because onViewCreated wraps the already bound scrollView with a status layout and may re-request
 * the account detail. onResume then redraws the user info and sets the message, notice and verify
 * markers each time the tab resumes. updateUserInfo decides between the logged-in and logged-out
 * layouts and is public, so it can be run outside the lifecycle methods as well.
 */
package com.ixvorix.repair.ui.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.MyAccountCallback;
import unnamed.ApiClient;
import unnamed.MultiClickListener;
import unnamed.ClickHandler;
import unnamed.CommentRetryListener;
import unnamed.MyHomeEntryClickListener;
import unnamed.NavigationClickListener;
import unnamed.NoticeStatus;
import unnamed.NotificationConfig;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.UserSession;
import unnamed.UserStats;

/**
 * 我的主页Fragment
 */
public class MyHomeTabFragment extends Fragment {

    /**
     * Wrapped by loadingHelper in onViewCreated, so it must already be bound by onCreateView.
     */
    public ScrollView scrollView;

    public RelativeLayout loggedInLayout;

    public RelativeLayout loggedOutLayout;

    public TextView nicknameText;

    public TextView rankText;

    public CircleImageView avatarImage;

    public ImageView vipBadge;

    public TextView introductionText;

    /**
     * The attention, buy and collection counters are also clickable entries, and each shows a dash
     * when logged out.
     */
    public TextView attentionCountText;

    public TextView buyCountText;

    public TextView collectionCountText;

    /**
     * 消息未读标记
     */
    public View messageDot;

    /**
     * 通知未读标记
     */
    public View noticeDot;

    /**
     * Unlike the other two markers, it follows login state rather than a read flag: it is visible
     * whenever RepairHelper reports a login.
     */
    public View verifyDot;

    /**
     * Created in onViewCreated around scrollView. It is switched to status 1 before an account
     * reload, and its retry action is a CommentRetryListener holding this fragment.
     */
    public StatusLayoutManager.LoadService loadingHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_my_home_tab, container, false);

        this.scrollView = view.findViewById(R.id.scroll_view);

        this.loggedInLayout = view.findViewById(R.id.logged_in_layout);
        this.loggedOutLayout = view.findViewById(R.id.logged_out_layout);

        this.nicknameText = view.findViewById(R.id.my_home_nickname);
        this.rankText = view.findViewById(R.id.my_home_rank);
        this.avatarImage = view.findViewById(R.id.my_home_avatar);
        this.vipBadge = view.findViewById(R.id.my_home_vip);
        this.introductionText = view.findViewById(R.id.my_home_introduction);
        this.attentionCountText = view.findViewById(R.id.my_home_attention);
        this.buyCountText = view.findViewById(R.id.my_home_buy_count);
        this.collectionCountText = view.findViewById(R.id.my_home_collection);

        this.messageDot = view.findViewById(R.id.my_home_message_dot);
        this.noticeDot = view.findViewById(R.id.my_home_notice_dot);
        this.verifyDot = view.findViewById(R.id.my_home_verify_dot);

        // Each listener receives the activity together with an integer code. The message, notice
        // and setting sections pair a NavigationClickListener on the outer view with a
        // MyHomeEntryClickListener on the inner entry, using the same code (7, 8 and 9).
        final FragmentActivity activity = getActivity();

        // The login header and the logged-out placeholder are looked up again here to attach
        // listeners. updateUserInfo keeps exactly one of them visible.
        view.findViewById(R.id.logged_in_layout).setOnClickListener(new NavigationClickListener(activity, 0));

        view.findViewById(R.id.logged_out_layout).setOnClickListener(new NavigationClickListener(activity, 1));

        view.findViewById(R.id.my_home_business).setOnClickListener(new MyHomeEntryClickListener(activity, 2));

        view.findViewById(R.id.my_home_shop).setOnClickListener(new NavigationClickListener(activity, 3));
        view.findViewById(R.id.my_home_shop_image).setOnClickListener(new MyHomeEntryClickListener(activity, 3));

        view.findViewById(R.id.my_home_shop_view).setOnClickListener(new NavigationClickListener(activity, 4));
        // These views are found by literal numeric ids, so each id must exist in
        // fragment_my_home_tab, or findViewById returns null before setOnClickListener is called.
        view.findViewById(2131297049).setOnClickListener(new MyHomeEntryClickListener(activity, 4));
        view.findViewById(2131298149).setOnClickListener(new NavigationClickListener(activity, 5));
        view.findViewById(2131297043).setOnClickListener(new NavigationClickListener(activity, 6));
        view.findViewById(2131297046).setOnClickListener(new MyHomeEntryClickListener(activity, 6));
        view.findViewById(2131297042).setOnClickListener(new MyHomeEntryClickListener(activity, 5));

        // These two listeners take the fragment itself instead of the activity.
        view.findViewById(R.id.my_home_user_info_update).setOnClickListener(new ClickHandler(9, this));
        view.findViewById(2131297041).setOnClickListener(new MultiClickListener(5, this));

        view.findViewById(R.id.my_home_message).setOnClickListener(new NavigationClickListener(activity, 7));
        view.findViewById(R.id.my_home_my_message).setOnClickListener(new MyHomeEntryClickListener(activity, 7));

        view.findViewById(R.id.my_home_notice).setOnClickListener(new NavigationClickListener(activity, 8));
        view.findViewById(R.id.my_home_my_notice).setOnClickListener(new MyHomeEntryClickListener(activity, 8));

        view.findViewById(R.id.my_home_setting).setOnClickListener(new NavigationClickListener(activity, 9));
        view.findViewById(R.id.my_home_my_setting).setOnClickListener(new MyHomeEntryClickListener(activity, 9));

        view.findViewById(2131297040).setOnClickListener(new MyHomeEntryClickListener(activity, 0));
        view.findViewById(2131297045).setOnClickListener(new MyHomeEntryClickListener(activity, 1));
        view.findViewById(2131297039).setOnClickListener(new NavigationClickListener(activity, 2));

        // The counter text views bound above also receive their own entry listeners.
        view.findViewById(R.id.my_home_collection).setOnClickListener(new MyHomeEntryClickListener(activity, 10));
        view.findViewById(R.id.my_home_buy_count).setOnClickListener(new MyHomeEntryClickListener(activity, 11));
        view.findViewById(R.id.my_home_attention).setOnClickListener(new MyHomeEntryClickListener(activity, 12));

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs here rather than in onCreateView because scrollView is only assigned there.
        // The returned service controls the status shown over the scroll view.
        this.loadingHelper = StatusLayoutManager.getInstance().wrapView(this.scrollView);
        this.loadingHelper.retryAction = new CommentRetryListener(19, this);

        final Bundle args = getArguments();
        // When the caller sets reloadUser, status 1 is shown and the account detail is fetched
        // asynchronously, with MyAccountCallback holding this fragment for the response. Without
        // the flag, only the session data drawn in onResume is shown.
        boolean reload = args.getBoolean("reloadUser");
        if (reload) {
            this.loadingHelper.switchStatus(1);

            // 重新请求用户数据
            ApiClient.getService().fetchMyAccountDetail().enqueue(new MyAccountCallback(this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume so the tab reflects the session state at that moment, before the
        // markers are set.
        updateUserInfo();

        // 消息未读标记处理
        if (((NoticeStatus) NotificationConfig.feedbackChannel.target).isReaded()) {
            this.messageDot.setVisibility(View.GONE);
        } else {
            this.messageDot.setVisibility(View.VISIBLE);
        }

        // 用户通知未读标记处理
        if (((NoticeStatus) NotificationConfig.userNotificationChannel.target).isReaded()) {
            this.noticeDot.setVisibility(View.GONE);
        } else {
            this.noticeDot.setVisibility(View.VISIBLE);
        }

        if (RepairHelper.isLoggedIn()) {
            this.verifyDot.setVisibility(View.VISIBLE);
        } else {
            this.verifyDot.setVisibility(View.GONE);
        }
    }

    public final void updateUserInfo() {
        UserStats userStats;

        // When logged out, the layouts swap, the counters show a dash and the method returns
        // early, so the avatar step below runs only with a logged-in user.
        final boolean loggedIn = UserSession.isLoggedIn();
        if (loggedIn) {
            this.loggedInLayout.setVisibility(View.VISIBLE);
            this.loggedOutLayout.setVisibility(View.GONE);
            // Counts go through String.valueOf so that setText receives text rather than an int,
            // which TextView would treat as a resource id. For example, a buy total of 12 is shown
            // as 12.
            userStats = UserSession.getUser();
            this.nicknameText.setText(userStats.getNickname());
            this.rankText.setText(userStats.getRankText());
            this.introductionText.setText(userStats.getIntroduction());
            this.attentionCountText.setText(String.valueOf(userStats.getAttentionAndFollowerTotal()));
            this.buyCountText.setText(String.valueOf(userStats.getBuyTotal()));
            this.collectionCountText.setText(String.valueOf(userStats.getCollectionTotal()));

            // The VIP badge follows the session's active-VIP check and is hidden otherwise.
            final boolean vip = UserSession.hasActiveVip();
            if (vip) {
                this.vipBadge.setVisibility(View.VISIBLE);
            } else {
                this.vipBadge.setVisibility(View.GONE);
            }

        } else {
            this.loggedInLayout.setVisibility(View.GONE);
            this.loggedOutLayout.setVisibility(View.VISIBLE);

            this.attentionCountText.setText("—");
            this.buyCountText.setText("—");
            this.collectionCountText.setText("—");
            return;
        }

        // 显示用户头像
        if (!RepairHelper.isBlank(userStats.getHeaderImgUrl())) {
            Glide.with(MyHomeTabFragment.this).load(UserSession.getUser().getHeaderImgUrl()).into(this.avatarImage);
        }
    }
}
