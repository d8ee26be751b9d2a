/*
 * Drives StatusLayoutManager's wrapper. wrapView puts a content view into a container, and
 * switchStatus then shows a GlobalLoadingStatusView from the factory beside it for a status
 * number. The test checks the texts for statuses 1 and 3, that a click retries only on status 3,
 * that the tag hides the message on status 4, and that status 2 hides the view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvorix.repair.widget.gloading.GlobalLoadingStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// RLPApplication joins the build with the app's cycle; until then a plain Application, and the factory set as it sets it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusLayoutManagerTest {

    @Test
    public void statusViewsCoverTheWrappedViewAndOnlyTheFailureRetries() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView content = new TextView(activity);
        root.addView(content);
        activity.setContentView(root);
        StatusLayoutManager.getInstance().factory = new LoadingStatusViewFactory();
        StatusLayoutManager.LoadService service = StatusLayoutManager.getInstance().wrapView(content);
        int[] retries = {0};
        // The one-element array lets the lambda count clicks, since a lambda can capture only
        // effectively final locals.
        service.retryAction = () -> retries[0]++;

        service.switchStatus(1);
        GlobalLoadingStatusView view = service.currentView;
        assertSame(service.container, view.getParent());
        // Both views share the container, so the status view is laid over the content instead of
        // replacing it in root.
        assertSame(service.container, content.getParent());
        assertEquals("加载中…", view.textView.getText().toString());
        view.performClick();
        assertEquals(0, retries[0]);

        service.switchStatus(3);
        assertEquals("加载失败，点击重试", service.currentView.textView.getText().toString());
        service.currentView.performClick();
        assertEquals(1, retries[0]);

        // This tag value makes status 4 keep the view visible but hide its text.
        service.tag = "hide_loading_status_msg";
        service.switchStatus(4);
        assertEquals(View.VISIBLE, service.currentView.getVisibility());
        assertEquals(View.GONE, service.currentView.textView.getVisibility());

        service.switchStatus(2);
        assertEquals(View.GONE, service.currentView.getVisibility());
    }
}
