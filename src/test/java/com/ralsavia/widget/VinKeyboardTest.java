/*
 * A touch on a VinEditText that has a VinTouchListener must open a popup keyboard. The test
 * collects the key labels from the popup's view tree, taps four keys by label, then uses the
 * delete and OK views. The two helpers walk that tree depth first: one lists every TextView's
 * text, and the other returns the first TextView whose text matches.
 */
package com.ralsavia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavia.widget.keyboard.VinEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.VinTouchListener;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VinKeyboardTest {

    @Test
    public void touchShowsKeyboardWhoseKeysEditTheFieldAndOkClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VinEditText input = new VinEditText(activity);
        activity.setContentView(input);
        input.setOnTouchListener(new VinTouchListener(input, activity));

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a plain tap.
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs the work posted to the main looper, so the popup is showing before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(input.popupWindow.isShowing());

        View keyboard = input.popupWindow.getContentView();
        List<String> keys = new ArrayList<>();
        collectKeys(keyboard, keys);
        assertEquals(33 + 1, keys.size());
        // The VIN standard bars the letters I, O and Q, so the keyboard must offer none of them.
        assertFalse(keys.contains("I") || keys.contains("O") || keys.contains("Q"));

        for (String key : new String[] {"L", "S", "V", "9"}) {
            // findKey returns null when no label matches, so a missing key fails here with a
            // NullPointerException.
            findKey(keyboard, key).performClick();
        }
        assertEquals("LSV9", input.getText().toString());

        keyboard.findViewById(R.id.widget_vin_keyboard_delete).performClick();
        assertEquals("LSV", input.getText().toString());

        keyboard.findViewById(R.id.widget_vin_keyboard_ok).performClick();
        assertFalse(input.popupWindow.isShowing());
    }

    /**
     * Any TextView adds its text, Buttons included since they extend it. Other ViewGroups are
     * walked child by child, in order.
     */
    private static void collectKeys(View view, List<String> keys) {
        if (view instanceof TextView) {
            keys.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectKeys(((ViewGroup) view).getChildAt(i), keys);
            }
        }
    }

    private static View findKey(View view, String key) {
        // contentEquals compares against the CharSequence as it is, so styled text matches without
        // a toString.
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findKey(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
