package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.community.fragment.CommunityHomeTabFragment;
import com.ixvorix.repair.ui.issue.activity.IssueActivity;
import com.ixvorix.repair.ui.issue.activity.IssueCommentActivity;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import repairserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /** 从启动登录，在社区页点“问答”，等最新提问列表出来 */
    static IssueActivity openIssues() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        CommunityHomeTabFragment home = (CommunityHomeTabFragment) main.fragments[0];
        home.onItemClick(0);
        IssueActivity issues = (IssueActivity) AppStart.followStarted(main);
        assertTrue(AppStart.idleUntil(() -> issues.latestListFragment.adapter != null
                && issues.latestListFragment.adapter.getItemCount() > 0, 10000));
        return issues;
    }

    @Test
    public void answerAnIssueFromItsDetail() throws Exception {
        IssueActivity issues = openIssues();
        issues.latestListFragment.onItemClick(0);
        IssueDetailActivity detail = (IssueDetailActivity) AppStart.followStarted(issues);
        assertTrue(AppStart.idleUntil(() -> detail.issueDetail != null, 10000));
        assertEquals(detail.issueDetail.getTitle(), detail.titleView.getText().toString());
        detail.findViewById(R.id.ll_issue_detail_comment_layout).performClick();
        IssueCommentActivity answer = (IssueCommentActivity) AppStart.followStarted(detail);
        ((EditText) answer.findViewById(R.id.et_issue_comment_content)).setText("换个继电器试试");
        answer.findViewById(R.id.common_toolbar_right_tv).performClick();
        assertTrue(AppStart.idleUntil(answer::isFinishing, 10000));
        Store store = AppStart.store();
        assertTrue(store.comments.values().stream().anyMatch(c -> "换个继电器试试".equals(c.content)));
    }
}
