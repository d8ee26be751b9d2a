/*
 * Robolectric test that clicks fault code keyboard keys through its grid and checks which listener
 * calls they produce. Each key is found by its name entry in the keyboard's value list and clicked
 * with performItemClick at that position. The expected trace shows letter and digit keys appended
 * as themselves, the empty-named key reported as delete, and the search-labelled key reported as
 * search dismissal, all in click order.
 */
package com.ixvorix.faultcode.keyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.FaultCodeInputListener;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaultCodeKeyboardViewTest {

    @Test
    public void clickedKeysReachTheListenerInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FaultCodeKeyboardView keyboard = new FaultCodeKeyboardView(activity);
        activity.setContentView(keyboard);
        List<String> events = new ArrayList<>();
        keyboard.setFaultCodeInputListener(new FaultCodeInputListener() {
            @Override
            public void onSearchDismiss() {
                events.add("search");
            }

            @Override
            public void onKeyAppend(String key) {
                events.add(key);
            }

            @Override
            public void onKeyDelete() {
                events.add("delete");
            }
        });

        // An empty string selects the first key whose name is empty. If several keys share that
        // name, only the first is ever clicked.
        for (String key : new String[] {"P", "0", "1", "", activity.getString(R.string.fckb_search)}) {
            click(keyboard.getGridView(), keyboard, key);
        }

        assertEquals(List.of("P", "0", "1", "delete", "search"), events);
    }

    private static void click(GridView grid, FaultCodeKeyboardView keyboard, String key) {
        for (int i = 0; i < keyboard.getValueList().size(); i++) {
            if (key.equals(keyboard.getValueList().get(i).get("name"))) {
                // A fresh item view is built for the position, so the click has a view even before
                // the grid is laid out.
                View keyView = grid.getAdapter().getView(i, null, grid);
                grid.performItemClick(keyView, i, i);
                return;
            }
        }
        throw new AssertionError("no key " + key);
    }
}
