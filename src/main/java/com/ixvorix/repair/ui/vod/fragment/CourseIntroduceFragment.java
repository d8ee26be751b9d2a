/*
 * Shows the course introduction page in a WebView and the list of lecturers. Both are read once,
 * at view creation, from the courseDetail of a CourseDetailActivity host. With any other host, or
 * with no detail yet, the WebView is configured but nothing is loaded.
 */
package com.ixvorix.repair.ui.vod.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ralsavia.widget.fragment.BaseFragment;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.ixvorix.repair.ui.vod.view.LecturerLayoutView;

import java.util.List;

import unnamed.RepairHelper;
import unnamed.CourseDetail;
import unnamed.LessonWebViewClient;

public class CourseIntroduceFragment extends BaseFragment {
    public WebView introWebView;

    public LecturerLayoutView lecturerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493074, container, false);

        lecturerView = rootView.findViewById(2131297129);
        introWebView = rootView.findViewById(2131298648);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The settings are applied before any URL is loaded, so the first page already runs with
        // them.
        WebSettings settings = introWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);

        LessonWebViewClient lessonClient = new LessonWebViewClient();
        introWebView.setWebViewClient(lessonClient);

        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof CourseDetailActivity) {
            CourseDetailActivity detailActivity = (CourseDetailActivity) activity;

            CourseDetail courseDetail = detailActivity.courseDetail;
            if (courseDetail != null) {

                // 介绍
                if (!RepairHelper.isBlank(courseDetail.getIntroduceUrl())) {
                    introWebView.loadUrl(courseDetail.getIntroduceUrl());
                }

                // 讲师
                List lecturers = RepairHelper.nullToEmptyList(courseDetail.getLecturers());
                lecturerView.lecturerAdapter.b(lecturers);
            }
        }
    }

}
