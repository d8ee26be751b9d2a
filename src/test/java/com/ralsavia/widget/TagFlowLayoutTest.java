/*
 * Tests a TagFlowLayout fed by an anonymous TagAdapter over three labels. The layout must wrap
 * each adapter view in a TagView child, report a tapped child's position to its click listener,
 * and keep only the last tapped tag checked.
 */
package com.ralsavia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.widget.tag.TagAdapter;
import com.ralsavia.widget.tag.TagFlowLayout;
import com.ralsavia.widget.tag.TagView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {

    @Test
    public void clickedTagIsTheOnlyCheckedOneAndReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout layout = new TagFlowLayout(activity);
        activity.setContentView(layout);
        final List<String> tags = new ArrayList<>(Arrays.asList("刹车", "变速箱", "发动机"));
        final List<Integer> clicked = new ArrayList<>();
        // Positions arrive in tap order, so the list also checks that each tap was reported
        // exactly once.
        layout.setOnTagClickListener(clicked::add);
        layout.setAdapter(new TagAdapter() {
            @Override
            public int getCount() {
                return tags.size();
            }

            @Override
            public View getView(TagFlowLayout parent, int position) {
                // Each call makes a new TextView from the parent's context. The layout holds it
                // inside a TagView rather than as a direct child, and the casts below rely on
                // that.
                TextView view = new TextView(parent.getContext());
                view.setText(tags.get(position));
                return view;
            }
        });

        layout.getChildAt(1).performClick();
        // Tapping 2 after 1 must move the check, so the single-choice rule is tested by the
        // earlier tag losing it.
        layout.getChildAt(2).performClick();

        assertEquals(Arrays.asList(1, 2), clicked);
        assertFalse(((TagView) layout.getChildAt(1)).isChecked());
        assertTrue(((TagView) layout.getChildAt(2)).isChecked());
        // getTagView gives back the view the adapter built, so its text shows which label sits at
        // position 2.
        assertEquals("发动机", ((TextView) ((TagView) layout.getChildAt(2)).getTagView()).getText().toString());
    }
}
