/*
 * Shows the user's VIP page: avatar and nickname, up to two tier badges with expiry times, a fixed
 * grid of privileges and a list of member activities. onCreate builds the views and calls
 * loadVipDetail. That method fetches the VIP detail, copies its VIP flag and expiry times into the
 * saved session user, and then calls renderVipInfo. renderVipInfo reads the expiry times back from
 * the session, so the save must come first, and it keeps the detail in vipInfo for onClickSubmit.
 * Coming back from the upgrade screen with either handled result code reloads the page.
 */
package com.ixvorix.repair.ui.vip.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.EmptyItemDecoration;
import com.ixvorix.repair.base.GridSpacingItemDecoration;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.vip.adapter.MemberActivityAdapter;
import com.ixvorix.repair.ui.vip.adapter.VIPPrivilegeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ViewHelper;
import unnamed.AccountDetailCallback;
import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import unnamed.MultiActivity;
import unnamed.Navigator;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.UserSession;
import unnamed.UserStats;
import unnamed.ViewClickAction;
import unnamed.VipInfo;
import unnamed.VipPrivilege;

public class MyVIPActivity extends ToolbarActivity {
    public static final int DEFAULT_ENTRY = 0;
    public ImageView badgeIcon;
    public TextView expireText;
    public ImageView secondaryBadgeIcon;
    public TextView secondaryExpireText;
    public TextView nicknameText;
    public CircleImageView avatarView;
    public ImageView vipBadge;
    public TextView upgradeContainer;
    public TextView upgradeButton;
    public RecyclerView privilegeRecycler;
    public RecyclerView activityRecycler;
    public NestedScrollView scrollView;
    public StatusLayoutManager.LoadService loadingState;
    public VIPPrivilegeAdapter privilegeAdapter;
    public MemberActivityAdapter activityAdapter;
    /**
     * Set only by renderVipInfo; onClickSubmit reads it, so the button depends on a detail having
     * loaded.
     */
    public VipInfo vipInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_information);

        scrollView = findViewById(R.id.scrollView);
        avatarView = findViewById(R.id.avatarView);
        nicknameText = findViewById(R.id.nicknameTxt);
        badgeIcon = findViewById(R.id.badgeIcon);
        expireText = findViewById(R.id.expireTxt);
        secondaryBadgeIcon = findViewById(R.id.secondaryBadgeIcon);
        secondaryExpireText = findViewById(R.id.secondaryExpireTxt);
        vipBadge = findViewById(R.id.vipBadge);
        upgradeContainer = findViewById(R.id.upgradeContainer);
        upgradeButton = findViewById(R.id.upgradeBtn);
        privilegeRecycler = findViewById(R.id.privilegeRecycler);
        activityRecycler = findViewById(R.id.activityRecycler);

        setupToolbar("我的VIP会员", null, null);

        TextView rightTxt = findViewById(R.id.rightTxt);
        rightTxt.setText(" ");
        Drawable vipDrawable = ContextCompat.getDrawable(this, R.drawable.ic_disc);
        rightTxt.setCompoundDrawablesWithIntrinsicBounds(vipDrawable, null, null, null);
        // The toolbar's right text gets an icon on its left and a click action from
        // ViewClickAction.
        rightTxt.setOnClickListener(new ViewClickAction(this));

        // The privileges are fixed in code rather than loaded from the server; the four entries
        // fill a three-column grid.
        List<VipPrivilege> items = new ArrayList<VipPrivilege>(4);

        VipPrivilege item1 = new VipPrivilege();
        item1.iconRes = R.drawable.ic_folder;
        item1.title = "海量资料库";
        item1.description = "免费查看10万+资料";
        items.add(item1);

        VipPrivilege item2 = new VipPrivilege();
        item2.iconRes = R.drawable.ic_question;
        item2.title = "在线问答";
        item2.description = "VIP专享解答群";
        items.add(item2);

        VipPrivilege item3 = new VipPrivilege();
        item3.iconRes = R.drawable.ic_staff;
        item3.title = "专属客服";
        item3.description = "一对一服务";
        items.add(item3);

        VipPrivilege item4 = new VipPrivilege();
        item4.iconRes = R.drawable.ic_computer;
        item4.title = "电脑看资料";
        item4.description = "网站：https://portal.example";
        items.add(item4);

        privilegeAdapter = new VIPPrivilegeAdapter(R.layout.item_vip_privilege, this, items);

        // Three columns here match the span of 3 given to the spacing decoration below.
        privilegeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        privilegeRecycler.setAdapter(privilegeAdapter);
        // 添加间距
        privilegeRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        ViewHelper.setupRecyclerView(privilegeRecycler);
        privilegeRecycler.setBackgroundResource(R.color.white);
        // 禁止滚动
        privilegeRecycler.setNestedScrollingEnabled(false);

        activityAdapter = new MemberActivityAdapter(R.layout.item_member_activity, this, new ArrayList(0));
        activityAdapter.onItemClickListener = new AccountDetailCallback(17, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        activityRecycler.setLayoutManager(layoutManager);
        activityRecycler.setAdapter(activityAdapter);

        EmptyItemDecoration decoration = new EmptyItemDecoration();
        // Spacing comes from dimension resources, so it follows the device's density.
        decoration.topSpacing = getResources().getDimensionPixelSize(R.dimen.common_divider);
        decoration.bottomSpacing = getResources().getDimensionPixelSize(R.dimen.common_double_divider);

        activityRecycler.addItemDecoration(decoration);
        ViewHelper.setupRecyclerView(activityRecycler);
        activityRecycler.setBackgroundResource(R.color.white);
        // 禁止滚动
        activityRecycler.setNestedScrollingEnabled(false);

        loadingState = StatusLayoutManager.getInstance().wrapView(scrollView);
        loadingState.retryAction = new ActivityActionRunnable(19, this);

        loadVipDetail();
    }

    public void onClickSubmit(View view) {
        // Users allowed to upgrade must be logged in, and are then sent to VIPUpgradeActivity with
        // request 94234; everyone else goes to the general upgrade page.
        if (vipInfo.isAllowUpgradeVip()) {
            if (!UserSession.isLoggedIn()) {
                AccountLoginActivity.launchForResult(this, false);
                return;
            }

            Intent intent = new Intent(this, VIPUpgradeActivity.class);
            startActivityForResult(intent, 94234);
        } else {
            Navigator.toUpgradePage(this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On request 94234, either result 94236 or result 3495 reloads the VIP detail so the page
        // shows the new tier; any other result leaves the page as it is.
        if (requestCode == 94234 && resultCode == 94236) {
            loadVipDetail();
            return;
        }

        if (requestCode == 94234 && resultCode == 3495) {
            loadVipDetail();
            return;
        }
    }

    /**
     * 加载会员信息
     */
    public final void loadVipDetail() {
        // Status 1 is set and the content hidden before the request, so stale data is not shown
        // during a reload.
        loadingState.switchStatus(1);
        scrollView.setVisibility(View.GONE);

        ApiClient.getApi().fetchMyVIPDetail().enqueue(new Callback<ApiResponse<VipInfo>>() {
            @Override
            public void onResponse(Call<ApiResponse<VipInfo>> call, Response<ApiResponse<VipInfo>> response) {
                // The whole handler sits in a try block, so an exception while saving or rendering
                // switches to status 3 instead of crashing the screen.
                try {
                    if (response.isSuccessful() && response.body().isOkey()) {
                        VipInfo vipInfo = response.body().getData();
                        // An ok body without data still counts as a failure and is shown with the
                        // service error string as the tag.
                        if (vipInfo == null) {
                            loadingState.tag = getString(R.string.vs_service_temp_error);
                            loadingState.switchStatus(3);
                            return;
                        }

                        // 更新会员信息
                        boolean vip = vipInfo.isVip();
                        long bronzeExpireTime = vipInfo.getBronzeExpireTime();
                        long goldExpireTime = vipInfo.getGoldExpireTime();
                        long diamondExpireTime = vipInfo.getDiamondExpireTime();
                        // Only the VIP flag and the three expiry times are overwritten on the
                        // session user, and it is saved before rendering because renderVipInfo
                        // reads the times from the session.
                        UserStats userStats = UserSession.getUser();
                        userStats.setVip(vip);
                        userStats.setBronzeExpireTime(bronzeExpireTime);
                        userStats.setGoldExpireTime(goldExpireTime);
                        userStats.setDiamondExpireTime(diamondExpireTime);

                        UserSession.saveUser(userStats);

                        renderVipInfo(vipInfo);

                        loadingState.switchStatus(2);
                        scrollView.setVisibility(View.VISIBLE);

                        return;
                    }

                    // A successful reply whose body is not ok shows its error; a login redirect is
                    // handed to RepairHelper; anything else is a bare status 3.
                    if (response.isSuccessful() && !response.body().isOkey()) {
                        loadingState.tag = response.body().getError();
                        loadingState.switchStatus(3);
                        return;
                    }

                    if (RepairHelper.isLoginRedirect(response)) {
                        RepairHelper.handleHttpRedirect(response, MyVIPActivity.this, true);
                        return;
                    }

                    loadingState.switchStatus(3);
                } catch (Throwable e) {
                    Log.e("Repair", "Render activity failed.", e);

                    loadingState.switchStatus(3);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<VipInfo>> call, Throwable e) {
                Log.e("Repair", "Fetch vip detail failed.", e);

                loadingState.switchStatus(3);
            }
        });
    }

    /**
     * 显示会员信息
     */
    public final void renderVipInfo(VipInfo vipInfo) {
        // Stored first so onClickSubmit can read the upgrade flag once the page is showing.
        this.vipInfo = vipInfo;

        nicknameText.setText(UserSession.getUser().getNickname());
        // The avatar is loaded only when a header image URL exists; otherwise the view keeps its
        // layout image.
        if (!RepairHelper.isBlank(UserSession.getUser().getHeaderImgUrl())) {
            Glide.with(this).load(UserSession.getUser().getHeaderImgUrl()).into(avatarView);
        }

        if (UserSession.hasActiveVip()) {
            vipBadge.setVisibility(View.VISIBLE);

            // The primary badge shows the highest tier whose expiry is above 0, checked as
            // diamond, then gold, then bronze. The secondary badge shows the next set tier below
            // it. Example: diamond 0 with gold and bronze set gives gold first and bronze second.
            // Diamond and gold both set gives gold second, even if bronze is set.
            if (UserSession.getUser().getDiamondExpireTime() > 0L) {
                // Each expiry is formatted as year-month-day hour:minute, followed by the expiry
                // suffix.
                String date = DateUtils.format(UserSession.getUser().getDiamondExpireTime(), "yyyy-MM-dd HH:mm");
                expireText.setText(date + "到期");
                expireText.setVisibility(View.VISIBLE);

                badgeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip_white));
                badgeIcon.setVisibility(View.VISIBLE);

                if (UserSession.getUser().getGoldExpireTime() > 0L) {
                    String expireTime2 = DateUtils.format(UserSession.getUser().getGoldExpireTime(), "yyyy-MM-dd HH:mm");
                    secondaryExpireText.setText(expireTime2 + "到期");
                    secondaryExpireText.setVisibility(View.VISIBLE);

                    secondaryBadgeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip_gold));
                    secondaryBadgeIcon.setVisibility(View.VISIBLE);
                } else if (UserSession.getUser().getBronzeExpireTime() > 0L) {
                    String expireTime3 = DateUtils.format(UserSession.getUser().getBronzeExpireTime(), "yyyy-MM-dd HH:mm");
                    secondaryExpireText.setText(expireTime3 + "到期");
                    secondaryExpireText.setVisibility(View.VISIBLE);

                    secondaryBadgeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip_bronze));
                    secondaryBadgeIcon.setVisibility(View.VISIBLE);
                } else {
                    secondaryExpireText.setVisibility(View.GONE);
                    secondaryBadgeIcon.setVisibility(View.GONE);
                }
            } else if (UserSession.getUser().getGoldExpireTime() > 0L) {
                String date = DateUtils.format(UserSession.getUser().getGoldExpireTime(), "yyyy-MM-dd HH:mm");
                expireText.setText(date + "到期");
                expireText.setVisibility(View.VISIBLE);

                badgeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip_gold));
                badgeIcon.setVisibility(View.VISIBLE);

                if (UserSession.getUser().getBronzeExpireTime() > 0L) {
                    String expireTime2 = DateUtils.format(UserSession.getUser().getBronzeExpireTime(), "yyyy-MM-dd HH:mm");
                    secondaryExpireText.setText(expireTime2 + "到期");
                    secondaryExpireText.setVisibility(View.VISIBLE);

                    secondaryBadgeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip_bronze));
                    secondaryBadgeIcon.setVisibility(View.VISIBLE);
                } else {
                    secondaryExpireText.setVisibility(View.GONE);
                    secondaryBadgeIcon.setVisibility(View.GONE);
                }
            } else if (UserSession.getUser().getBronzeExpireTime() > 0L) {
                String date = DateUtils.format(UserSession.getUser().getBronzeExpireTime(), "yyyy-MM-dd HH:mm");
                expireText.setText(date + "到期");
                expireText.setVisibility(View.VISIBLE);

                badgeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip_bronze));
                badgeIcon.setVisibility(View.VISIBLE);

                // Bronze is the lowest tier checked, so it never has a secondary badge.
                secondaryExpireText.setVisibility(View.GONE);
                secondaryBadgeIcon.setVisibility(View.GONE);
            }

            // 允许升级VIP
            boolean allowUpgradeVip = vipInfo.isAllowUpgradeVip();
            // When upgrading is allowed, the upgrade row is shown and the button reads upgrade
            // now; otherwise the row is hidden and the button offers renewal.
            if (allowUpgradeVip) {
                upgradeContainer.setVisibility(View.VISIBLE);

                upgradeButton.setText("立即升级");
            } else {
                upgradeContainer.setVisibility(View.GONE);

                upgradeButton.setText("立即续费");
            }
        } else {
            // Users without an active VIP see no badges, a not-yet-activated message and an
            // activate button.
            vipBadge.setVisibility(View.GONE);
            upgradeContainer.setVisibility(View.GONE);
            badgeIcon.setVisibility(View.GONE);
            expireText.setText("尚未开通VIP会员");
            secondaryBadgeIcon.setVisibility(View.GONE);
            secondaryExpireText.setVisibility(View.GONE);

            upgradeButton.setText("立即开通");
        }

        MultiActivity multiActivity = vipInfo.getMultiActivity();
        // The activity list is filled and made visible only when the detail carries activities;
        // with none, the list keeps its previous state.
        if (!RepairHelper.isEmptyCollection(multiActivity.getActivities())) {
            activityAdapter.b(multiActivity.getActivities());
            activityRecycler.setVisibility(View.VISIBLE);
        }
    }
}
