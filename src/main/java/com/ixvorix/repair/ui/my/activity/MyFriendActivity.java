/*
 * Shows the current user's friends in two swipeable tabs, one fragment for activated friends and
 * one for inactivated friends. It also offers ways to share the app: a poster fetched from the
 * server, WeChat chat or Moments, QQ, and a guide page opened as a banner link. The tab pager is
 * wired up once in onCreate, and the share buttons are layout click handlers. QQ share results
 * come back through onActivityResult and are passed to the Tencent SDK.
 */
package com.ixvorix.repair.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.tauth.Tencent;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommonFragmentPagerAdapter;
import com.ixvorix.repair.ui.my.fragment.MyFriendActivatedFragment;
import com.ixvorix.repair.ui.my.fragment.MyFriendInactivatedFragment;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.BannerLink;
import unnamed.IndexedCallback;
import unnamed.MessageFormatUtil;
import unnamed.Navigator;
import unnamed.ShareConstants;
import unnamed.UserSession;

/**
 * 我的好友
 */
public class MyFriendActivity extends SpreadShareActivity
{
    public TabLayout tabLayout;
    
    public ViewPager viewPager;
    
    public ArrayList<String> tabTitles;
    
    public ArrayList<Fragment> fragments;
    
    public CommonFragmentPagerAdapter pagerAdapter;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_friend_activity);
        
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        
        // 设置标题栏
        setupToolbar("我的好友", null, null);
        
        // Both counts start at zero. Titles and fragments are added in the same order, activated
        // first, and the two lists are handed to the adapter together.
        tabTitles = new ArrayList<String>(2);
        tabTitles.add("已激活(0)");
        tabTitles.add("未激活(0)");
        
        fragments = new ArrayList<Fragment>(2);
        
        MyFriendActivatedFragment friendActivatedFragment = new MyFriendActivatedFragment();
        fragments.add(friendActivatedFragment);
        
        MyFriendInactivatedFragment friendInactivatedFragment = new MyFriendInactivatedFragment();
        fragments.add(friendInactivatedFragment);
        
        // 创建适配器
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        // The adapter must be set before setupWithViewPager, because TabLayout builds its tabs
        // from the pager's current adapter. MODE_FIXED spreads the two tabs across the full width.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 10100 is handled, and within it only the three listed result codes;
        // anything else returns without action. Any Throwable from the Tencent calls is logged, so
        // a failed share result does not crash the screen.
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
        // The loading indicator is shown before the asynchronous poster request is queued with an
        // IndexedCallback bound to this activity.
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
        ShareConstants.shareToWechat(0, "friend", this);
    }
    
    /**
     * 响应微信朋友圈按钮
     * 
     * @param view
     */
    public void onClickShareMoment(View view)
    {
        ShareConstants.shareToWechat(1, "friend", this);
    }
    
    /**
     * 响应QQ按钮
     * 
     * @param view
     */
    public void onClickShareQQ(View view)
    {
        // The link carries the logged-in user's id, so UserSession.getUser() must return a user
        // here. No image URL is passed.
        String shareUrl = "https://app.repairapp.example/appapi/spread/index.action?userId=" + UserSession.getUser().getId();
        String title = "免费汽修资料，点击下载APP在线查询资料";
        String descr = "汽车修理资料，电路图，维修手册，电脑针脚图，柴油共轨资料等。提供在线技术答疑";
        String imgUrl = null;
        
        ShareConstants.shareToQQ(shareUrl, title, descr, imgUrl, this);
    }
    
    /**
     * 点击了推广攻略
     * 
     * @param view
     */
    public void onClickShareGuide(View view)
    {
        // 打开推广攻略
        BannerLink link = new BannerLink();
        link.title = "推广攻略";
        // The base URL ends with the ts= parameter, and MessageFormatUtil.appendTimestamp
        // completes it from the builder.
        link.url = MessageFormatUtil.appendTimestamp(new StringBuilder("https://app.repairapp.example/appapi/spread-poster.html?ts="));
        
        Navigator.openBannerLink(this, link);
    }
}
