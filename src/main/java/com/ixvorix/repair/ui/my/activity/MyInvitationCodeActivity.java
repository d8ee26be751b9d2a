/*
 * Displays the user's invitation code and lets the user copy it to the clipboard. It offers the
 * same sharing actions as the friend screen, but WeChat shares pass "invitationCode" instead of
 * "friend". Poster progress and results are handled by the SpreadShareActivity base, and QQ
 * results return through onActivityResult.
 */
package com.ixvorix.repair.ui.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.ixvorix.repair.R;

import unnamed.ApiClient;
import unnamed.IndexedCallback;
import unnamed.ShareConstants;
import unnamed.UserSession;

/**
 * 我的邀请码
 */
public class MyInvitationCodeActivity extends SpreadShareActivity
{
    public TextView invitationCodeText;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Calling super.onCreate first builds the base class's poster download dialog before the
        // layout and buttons exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_invitation_code_activity);
        
        invitationCodeText = (TextView) findViewById(R.id.invitation_code_text);
        
        // 设置标题栏
        setupToolbar("我的邀请码", null, null);
        
        // 显示数据
        invitationCodeText.setText(UserSession.getUser().getInvitationCode());
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Same handling as the friend screen: only request 10100 with one of the three listed
        // result codes reaches the Tencent SDK, and any Throwable it raises is only logged.
        super.onActivityResult(requestCode, resultCode, data);
        
        // 处理QQ分享回调
        if (requestCode != 10100)
        {
            return;
        }
        
        if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)
        {
            try
            {
                ShareConstants.QqShareListener shareResult = new ShareConstants.QqShareListener();
                Tencent.onActivityResultData(requestCode, resultCode, data, shareResult);
                Tencent.handleResultData(data, shareResult);
            }
            catch (Throwable e)
            {
                Log.e("Repair", "Handle shared result failed.", e);
            }
            return;
        }
    }
    
    /**
     * 响应分享海报事件按钮
     * 
     * @param view
     */
    public void onClickSharePoster(View view)
    {
        showLoading(R.string.sharing);
        
        ApiClient.getService().fetchMySharePoster().enqueue(new IndexedCallback(7, this));
    }
    
    /**
     * 响应微信按钮
     * 
     * @param view
     */
    public void onClickShareWechat(View view)
    {
        // Passes 0 here and 1 for the Moments button below, with "invitationCode" as the string
        // argument.
        ShareConstants.shareToWechat(0, "invitationCode", this);
    }
    
    /**
     * 响应微信朋友圈按钮
     * 
     * @param view
     */
    public void onClickShareMoment(View view)
    {
        ShareConstants.shareToWechat(1, "invitationCode", this);
    }
    
    /**
     * 响应QQ按钮
     * 
     * @param view
     */
    public void onClickShareQQ(View view)
    {
        // The user id from the session is appended to the spread link, so a logged-in user is
        // required.
        String shareUrl = "https://app.repairapp.example/appapi/spread/index.action?userId=" + UserSession.getUser().getId();
        String title = "免费汽修资料，点击下载APP在线查询资料";
        String descr = "汽车修理资料，电路图，维修手册，电脑针脚图，柴油共轨资料等。提供在线技术答疑";
        String imgUrl = null;
        
        ShareConstants.shareToQQ(shareUrl, title, descr, imgUrl, this);
    }
    
    /**
     * 响应复制邀请码
     * 
     * @param view
     */
    public void onCopyInvitationCode(View view)
    {
        try
        {
            // The code is read again from UserSession rather than from the text view, and the clip
            // has no label. Any Throwable, such as a missing clipboard service, is logged and
            // reported with the failure toast instead of the success one.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, UserSession.getUser().getInvitationCode());
            clipboard.setPrimaryClip(clip);
            
            showToast("复制成功");
        }
        catch (Throwable e)
        {
            Log.e("Repair", "Copy data failed.", e);
            showToast("复制失败");
        }
    }
}
