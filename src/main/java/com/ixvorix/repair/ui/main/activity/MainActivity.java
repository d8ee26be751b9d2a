/*
 * Hosts five tab pages in one container. Each Fragment is added the first time its tab is chosen
 * and after that is only hidden and shown, so each page keeps its state while switching. fragments
 * and tabs are parallel arrays with the same indexes, and current holds the shown index, -1 before
 * the first switch. The tab to show comes from the EXTRA_TAB extra on creation and on onNewIntent.
 * RepairHelper.pushRouting is set true here and reset in onDestroy.
 */
package com.ixvorix.repair.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.community.fragment.CommunityHomeTabFragment;
import com.ixvorix.repair.ui.document.fragment.DocumentHomeTabFragment;
import com.ixvorix.repair.ui.mall.fragment.MallMainFragment;
import com.ixvorix.repair.ui.my.fragment.MyHomeTabFragment;
import com.ixvorix.repair.ui.vod.fragment.VideoMainFragment;
import com.ralsavia.widget.activity.BaseActivity;

import unnamed.AccessKeyStore;
import unnamed.RepairHelper;

/**
 * 主页：社区、资料、商城、视频、我的五个标签页，切换时显示或隐藏对应的 Fragment
 */
public class MainActivity extends BaseActivity
{
    /**
     * 要打开的标签页序号
     */
    public static final String EXTRA_TAB = "tabIndex";

    // 各标签页
    public Fragment[] fragments;

    // 各标签按钮
    public View[] tabs;

    // 当前标签页
    public int current = -1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After recreation the system restores the old fragments into the container; they are
        // removed so only the fresh instances created below occupy it.
        if (savedInstanceState != null)
        {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments())
            {
                if (f.getId() == R.id.fl_main_container)
                {
                    restored.remove(f);
                }
            }
            // commitNow finishes the removals before switchTab adds new fragments to the same
            // container.
            restored.commitNow();
        }

        MyHomeTabFragment myFragment = new MyHomeTabFragment();
        // The my tab's reloadUser flag records whether a user was logged in when this activity was
        // created.
        Bundle args = new Bundle();
        args.putBoolean("reloadUser", RepairHelper.isLoggedIn());
        myFragment.setArguments(args);

        fragments = new Fragment[] {
                new CommunityHomeTabFragment(),
                new DocumentHomeTabFragment(),
                new MallMainFragment(),
                new VideoMainFragment(),
                myFragment
        };
        tabs = new View[] {
                findViewById(R.id.tv_main_tab_community),
                findViewById(R.id.tv_main_tab_document),
                findViewById(R.id.tv_main_tab_mall),
                findViewById(R.id.tv_main_tab_video),
                findViewById(R.id.tv_main_tab_my)
        };
        // Each listener captures its own final copy of the index, because an anonymous class
        // cannot use the changing loop variable.
        for (int i = 0; i < tabs.length; i++)
        {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    switchTab(index);
                }
            });
        }

        // Defaults to tab 0; switchTab ignores an out-of-range value.
        switchTab(getIntent().getIntExtra(EXTRA_TAB, 0));

        // 主页在时推送直接路由；点击推送启动应用时带来的参数在此处理
        RepairHelper.pushRouting = true;
        if (AccessKeyStore.pushBundle != null)
        {
            RepairHelper.dispatchPush(this);
        }
    }

    @Override
    public void onDestroy()
    {
        RepairHelper.pushRouting = false;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent; only an intent carrying EXTRA_TAB
        // switches tabs, otherwise the current tab stays.
        setIntent(intent);
        if (intent.hasExtra(EXTRA_TAB))
        {
            switchTab(intent.getIntExtra(EXTRA_TAB, 0));
        }
    }

    /**
     * 切换到第 index 个标签页：首次切换时添加，其余隐藏
     */
    public void switchTab(int index)
    {
        // An out-of-range index or the current one does nothing, so tapping the shown tab again
        // runs no transaction.
        if (index < 0 || index >= fragments.length || index == current)
        {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0)
        {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        Fragment fragment = fragments[index];
        if (fragment.isAdded())
        {
            transaction.show(fragment);
        }
        else
        {
            transaction.add(R.id.fl_main_container, fragment);
        }
        // commitAllowingStateLoss lets the switch commit even after the state is saved, for
        // example when it comes from onNewIntent; such a change is left out of the saved state.
        transaction.commitAllowingStateLoss();
        tabs[index].setSelected(true);
        current = index;
    }
}
