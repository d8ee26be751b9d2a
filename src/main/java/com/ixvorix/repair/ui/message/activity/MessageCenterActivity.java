/*
 * Shows the message center and a badge marking unread personal notices, and opens the notice list
 * when that entry is tapped. The badge is recomputed from the shared user notification channel
 * every time the screen resumes, so a status change made on the list screen shows up on return.
 */
package com.ixvorix.repair.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.NoticeStatus;
import unnamed.NotificationConfig;

public class MessageCenterActivity extends ToolbarActivity
{
    public View unreadBadge;
    private void updateBadgeViews()
    {
        // The channel's target is read as a NoticeStatus, and the badge is shown only while that
        // status is not marked read.
        boolean hasBadge = !((NoticeStatus) NotificationConfig.userNotificationChannel.target).isReaded();
        if (hasBadge)
        {
            unreadBadge.setVisibility(View.VISIBLE);
        }
        else
        {
            unreadBadge.setVisibility(View.GONE);
        }
    }
    public void onClickUserNotice(View v)
    {
        startActivity(new Intent(this, UserNoticeListActivity.class));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        unreadBadge = findViewById(R.id.message_center_user_notice_badge);
        setupToolbar("消息中心", null, null);
    }
    @Override
    public final void onResume()
    {
        super.onResume();
        updateBadgeViews();
    }
}
