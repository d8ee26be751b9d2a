/*
 * Click handler for the entries on the my home tab. If the user is not logged in it opens the
 * login screen. Otherwise it maps the entry's type code to a screen and starts it from the stored
 * activity. Each instance is bound to one activity and one fixed type at construction, so one
 * instance serves one entry.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleListActivity;
import com.ixvorix.repair.ui.mall.order.OrderListActivity;
import com.ixvorix.repair.ui.message.activity.MessageCenterActivity;
import com.ixvorix.repair.ui.message.activity.UserNoticeListActivity;
import com.ixvorix.repair.ui.my.activity.FeedbackListActivity;
import com.ixvorix.repair.ui.my.activity.MyAttentionActivity;
import com.ixvorix.repair.ui.my.activity.MyBuyActivity;
import com.ixvorix.repair.ui.my.activity.MyCollectionActivity;
import com.ixvorix.repair.ui.my.activity.MyFriendActivity;
import com.ixvorix.repair.ui.my.activity.MyIssueListActivity;
import com.ixvorix.repair.ui.my.activity.MyRepairCaseListActivity;
import com.ixvorix.repair.ui.setting.activity.AppSettingActivity;
import com.ixvorix.repair.ui.vip.activity.MyVIPActivity;

/**
 * “我的”页入口：0 意见反馈，1 售后，2 好友，3 订单，4 会员，5 我的问答，6 我的案例，7 消息，8 通知，9 设置，
 * 10 收藏，11 已购，12 关注与粉丝。
 * 未登录时先去登录。
 */
public final class MyHomeEntryClickListener implements View.OnClickListener
{
    public final Activity activity;

    /**
     * Type code chosen by the caller; the switch below decides which screen it opens.
     */
    public final int type;

    public MyHomeEntryClickListener(Activity activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v)
    {
        // The login check runs before the switch, so every entry, settings included, needs a
        // logged-in user.
        if (!UserSession.isLoggedIn())
        {
            // Passes false and returns without recording the entry; this listener does not open
            // the entry after login.
            AccountLoginActivity.launchForResult(activity, false);
            return;
        }

        Class<?> target;
        // Example: type 3 opens OrderListActivity and type 12 opens MyAttentionActivity.
        switch (type)
        {
            case 0:
                target = FeedbackListActivity.class;
                break;
            case 1:
                target = AfterSaleListActivity.class;
                break;
            case 2:
                target = MyFriendActivity.class;
                break;
            case 3:
                target = OrderListActivity.class;
                break;
            case 4:
                target = MyVIPActivity.class;
                break;
            case 5:
                target = MyIssueListActivity.class;
                break;
            case 6:
                target = MyRepairCaseListActivity.class;
                break;
            case 7:
                target = MessageCenterActivity.class;
                break;
            case 8:
                target = UserNoticeListActivity.class;
                break;
            case 9:
                target = AppSettingActivity.class;
                break;
            case 10:
                target = MyCollectionActivity.class;
                break;
            case 11:
                target = MyBuyActivity.class;
                break;
            case 12:
                target = MyAttentionActivity.class;
                break;
            // A code outside 0 to 12 starts nothing, even for a logged-in user.
            default:
                return;
        }
        // The intent carries no extras and no flags.
        activity.startActivity(new Intent(activity, target));
    }
}
