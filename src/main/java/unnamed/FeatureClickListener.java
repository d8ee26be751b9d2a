package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.ixvorix.repair.ui.mall.order.OrderListActivity;
import com.ixvorix.repair.ui.message.activity.MessageCenterActivity;
import com.ixvorix.repair.ui.message.activity.UserNoticeListActivity;
import com.ixvorix.repair.ui.my.activity.MyInvitationCodeActivity;
import com.ixvorix.repair.ui.my.activity.MyProfileActivity;
import com.ixvorix.repair.ui.rebate.activity.RebateRecordActivity;
import com.ixvorix.repair.ui.setting.activity.AppSettingActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletActivity;

/**
 * “我的”页入口：0 个人资料，1 登录，2 收货地址，3 订单，4 钱包，5 邀请码，6 返佣，7 消息，8 通知，9 设置。
 * 除登录外都要求已登录，未登录时先去登录。
 */
public final class FeatureClickListener implements View.OnClickListener
{
    public final Activity activity;

    public final int type;

    public FeatureClickListener(Activity activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v)
    {
        if (1 == type || !UserSession.isLoggedIn())
        {
            AccountLoginActivity.launchForResult(activity, false);
            return;
        }

        Class<?> target;
        switch (type)
        {
            case 0:
                target = MyProfileActivity.class;
                break;
            case 2:
                target = AddressListActivity.class;
                break;
            case 3:
                target = OrderListActivity.class;
                break;
            case 4:
                target = WalletActivity.class;
                break;
            case 5:
                target = MyInvitationCodeActivity.class;
                break;
            case 6:
                target = RebateRecordActivity.class;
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
            default:
                return;
        }
        activity.startActivity(new Intent(activity, target));
    }
}
