/*
 * Robolectric test that drives the province picker with two list taps and checks the result it
 * returns. The click helper finds a row by binding each adapter position into a fresh holder and
 * matching its name text, then clicks that text view. After the province tap, the title must show
 * the province and the same list must offer its cities. After the city tap, the activity must be
 * finishing with RESULT_OK and both picks as parcelable extras.
 */
package com.ixvorix.citylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.citylibrary.activity.ProvinceActivity;
import com.ixvorix.citylibrary.model.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the activity.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProvinceActivityTest {

    @Test
    public void pickingAProvinceThenACityReturnsBoth() {
        ProvinceActivity activity = Robolectric.buildActivity(ProvinceActivity.class).setup().get();

        click(activity.recyclerView, "广东省");
        // Shows that the first tap switches the same RecyclerView to the province's cities, since
        // the next lookup reuses activity.recyclerView.
        assertEquals("广东省", activity.titleText.getText().toString());
        click(activity.recyclerView, "深圳市");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        CityBean province = data.getParcelableExtra("province");
        CityBean city = data.getParcelableExtra("city");
        assertEquals("广东省", province.getName());
        assertEquals("深圳市", city.getName());
        // A city id must begin with the province id's first two characters. A province id shorter
        // than two characters would make substring throw.
        assertTrue(city.getId().startsWith(province.getId().substring(0, 2)));
    }

    @SuppressWarnings("unchecked")
    private static void click(RecyclerView list, String name) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder per position with view type 0 needs no laid-out list. It assumes every
            // row uses the same layout and contains tv_citylist_city_name.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list.getContext()), 0);
            adapter.onBindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.tv_citylist_city_name);
            if (name.contentEquals(text.getText())) {
                text.performClick();
                return;
            }
        }
        // Reached when no bound row shows the name, failing the test with the missing name.
        throw new AssertionError("no " + name);
    }
}
