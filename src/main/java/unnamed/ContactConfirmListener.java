/*
 * Dialog button handler that opens the support WeChat mini program: it builds a launch request for
 * the release version of the program named by MINI_PROGRAM_ID and sends it through the shared
 * WeChat API.
 */
package unnamed;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * 联系客服确认：打开微信小程序
 */
public final class ContactConfirmListener implements OnDialogButtonClickListener<MessageDialog>
{
    // 客服小程序的原始 ID，与 WXApiManager 的 AppID 一样由发布配置填写
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    public final int index;

    public final Object target;

    public ContactConfirmListener(int index, Object target)
    {
        this.index = index;
        this.target = target;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View v)
    {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The value returned by sendReq is not checked.
        WXApiManager.getWxApi().sendReq(req);
        return false;
    }
}
