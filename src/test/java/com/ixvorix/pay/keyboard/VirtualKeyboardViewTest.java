/*
 * Robolectric test that gives the pay keyboard's grid a twelve-key adapter and reads back what
 * each cell shows. A cell reads as < when its delete layout is visible, which is checked first.
 * Otherwise it reads as its text plus a comma when the text is visible, or as ? when neither is
 * visible. The expected string means nine digits, a visible empty blank, zero, and delete in the
 * last cell.
 */
package com.ixvorix.pay.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvorix.pay.keyboard.widget.VirtualKeyboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.KeyboardAdapter;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VirtualKeyboardViewTest {

    @Test
    public void gridShowsDigitsABlankZeroAndDeleteWhereThePayScreensReadThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VirtualKeyboardView keyboard = new VirtualKeyboardView(activity);
        activity.setContentView(keyboard);
        // The pay-password screens build the keys this way: 1..9, "", 0, "" (delete).
        ArrayList<Map<String, String>> keys = new ArrayList<>();
        // Positions 9 and 11 both have empty names, yet one shows blank text and the other shows
        // delete, so the name alone does not decide which a cell becomes.
        for (String name : new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""}) {
            Map<String, String> key = new HashMap<>();
            key.put("name", name);
            keys.add(key);
        }
        GridView grid = keyboard.getGridView();
        grid.setAdapter(new KeyboardAdapter(activity, keys));
        // Only checks that the delete back layout exists; it is never clicked here.
        assertNotNull(keyboard.getBackLayout());

        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View key = grid.getAdapter().getView(i, null, grid);
            TextView text = key.findViewById(R.id.tv_keyboard_key);
            boolean delete = key.findViewById(R.id.rl_keyboard_delete_layout).getVisibility() == View.VISIBLE;
            shown.append(delete ? "<" : text.getVisibility() == View.VISIBLE ? text.getText() + "," : "?");
        }
        assertEquals("1,2,3,4,5,6,7,8,9,,0,<", shown.toString());
    }
}
