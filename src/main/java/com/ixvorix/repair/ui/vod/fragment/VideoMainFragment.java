/*
 * Video home screen with two swipeable tabs, course recommendations and case videos, plus the
 * user's avatar. onViewCreated loads the avatar, creates both child fragments and keeps references
 * to them. onHiddenChanged uses those references to reload whichever tab currentPage points at
 * when no config has been set. TabViewFactory draws the tabs, and page changes go to a
 * PageChangeListener that holds this fragment.
 */
package com.ixvorix.repair.ui.vod.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.fragment.BaseFragment;
import com.ralsavia.widget.smarttab.FragmentPagerItemAdapter;
import com.ralsavia.widget.smarttab.SlidingViewPager;
import com.ralsavia.widget.smarttab.SmartTabLayout;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.FragmentPageItem;
import unnamed.FragmentPageItems;
import com.bumptech.glide.RequestBuilder;
import unnamed.PageChangeListener;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.TabViewFactory;
import unnamed.UserSession;
import unnamed.MultiClickListener;

/**
 * 视频首页
 */
public class VideoMainFragment extends BaseFragment {
    /**
     * Index of the selected tab, starting at 0. onHiddenChanged treats 0 as the course page and
     * any other value as the case-video page.
     */
    public int currentPage = 0;

    public SlidingViewPager viewPager;

    public SmartTabLayout tabLayout;

    public CircleImageView avatarImage;

    public CaseVideoRecommendFragment caseVideoFragment;

    public CourseRecommendFragment courseFragment;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vod_fragment_root, container, false);

        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        avatarImage = view.findViewById(R.id.header_img);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The avatar is loaded only when the URL is not blank. Otherwise the image view keeps
        // whatever the layout gives it, and the placeholder is shown while Glide loads.
        if (!RepairHelper.isBlank(UserSession.getUser().getHeaderImgUrl())) {
            Glide.with(this)
                    .load(UserSession.getUser().getHeaderImgUrl())
                    .placeholder(R.drawable.ic_meimage_rec)
                    .into(avatarImage);
        }

        avatarImage.setOnClickListener(new MultiClickListener(11, this));

        // Pages
        FragmentPageItems pages = new FragmentPageItems(activity);
        // Assigning the fields inside the add calls keeps references to the same instances the
        // pager shows, which onHiddenChanged relies on.
        pages.add(FragmentPageItem.of(courseFragment = new CourseRecommendFragment(), "课程"));
        pages.add(FragmentPageItem.of(caseVideoFragment = new CaseVideoRecommendFragment(), "案例"));

        tabLayout.setCustomTabView(new TabViewFactory(this));

        // ViewPager
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so the tab that is not visible keeps its fragment
        // instead of having it torn down.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This runs when the fragment is hidden and again when it is shown. While no config is
        // cached, it retries loading for the current tab only.
        if (!PushUtils.isConfigSet()) {
            if (currentPage == 0) {
                courseFragment.loadData();
            } else {
                caseVideoFragment.loadPreloadData();
            }
        }
    }
}
