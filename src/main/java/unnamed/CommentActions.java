/*
 * Shows a bottom menu about a comment's author with two options, report and blacklist, and both
 * need a logged-in user. Report opens ReportActivity with the source type and id. Blacklist first
 * asks for confirmation in a dialog, and that dialog's OK button hands the listener, the user and
 * the activity to BlacklistConfirmListener. The menu is built and shown from the given activity in
 * one call.
 */
package unnamed;

import com.ixvorix.repair.R;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBottomMenuButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.style.KongzueStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.ralsavia.widget.activity.BaseActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.common.activity.ReportActivity;

public final class CommentActions {

    public interface CommentUpdateListener {

        void onBlacklist(BasicUserInfo userInfo);

    }

    /**
     * sourceType and sourceId are only forwarded to the report screen; userInfo supplies the
     * nickname in the confirmation title.
     */
    public static void showReportMenu(BaseActivity activity, int sourceType,
                                      int sourceId, BasicUserInfo userInfo, CommentUpdateListener listener) {
        String[] options = {"举报", "加入黑名单"};

        TextInfo info = new TextInfo()
                .setFontSize(14)
                .setBold(false)
                .setGravity(Gravity.CENTER)
                .setFontColor(ContextCompat.getColor(activity, R.color.colorTextFourth));

        BottomMenu.build ().setStyle(KongzueStyle.style ()).setMenuList(options)
                .setMenuTextInfo(info).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        // The index follows the options array: 0 is report and 1 is blacklist.
                        if (0 == index) {
                            // A logged-out user is sent to the login screen instead, and nothing
                            // else happens.
                            if (!UserSession.isLoggedIn()) {
                                AccountLoginActivity.launchForResult(activity, false);
                                return false;
                            }

                            Bundle bundle = new Bundle();
                            // The ints are boxed to Integer and stored as Serializable extras.
                            bundle.putSerializable("sourceType", sourceType);
                            bundle.putSerializable("sourceId", sourceId);
                            RepairHelper.startActivityWithExtras(activity, ReportActivity.class, bundle, Boolean.FALSE);
                        } else if (1 == index) {
                            if (!UserSession.isLoggedIn()) {
                                AccountLoginActivity.launchForResult(activity, false);
                                return false;
                            }

                            // setOkButton is called twice: first with the button text and colour,
                            // then with BlacklistConfirmListener, which receives the listener, the
                            // user and the activity.
                            MessageDialog.build ().setStyle(IOSStyle.style ())
                                    .setTitle("确认拉黑 " + userInfo.getNickname() ).setMessage ("加入黑名单后，将自动解除关注关系，禁止该用户与我互动或查看我的空间")
                                    .setOkButton("确定").setOkTextInfo(new TextInfo().setFontSize(14)
                                            .setFontColor(ContextCompat.getColor(activity, R.color.colorTextRedTips)))
                                    .setCancelButton ("取消").setOkButton(new BlacklistConfirmListener(listener, userInfo, activity)).show();
                        }

                        return false;
                    }
                }).setCancelButton("取消", new OnBottomMenuButtonClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu baseDialog, View v) {
                        // The cancel button adds nothing beyond the dialog's own handling.
                        return false;
                    }
                })
                .show ();
    }

}
