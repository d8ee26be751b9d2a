/*
 * Tests InputNumber with bounds 1 to 3, starting at 2. Both the plus and minus buttons and typed
 * text must end inside the bounds, and the field's text must be rewritten to the kept value.
 */
package com.ralsavia.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.ralsavia.widget.text.InputNumber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputNumberTest {

    private InputNumber input;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        input = new InputNumber(activity);
        activity.setContentView(input);
        // The bounds go in before the value, so that 2 is judged against 1 to 3.
        input.setMinValue(1);
        input.setMaxValue(3);
        input.setValue(2);
    }

    @Test
    public void plusAndMinusStopAtTheBounds() {
        input.addButton.performClick();
        // The first tap takes 2 to 3, and the second tap stays at the maximum.
        input.addButton.performClick();
        assertEquals(3, input.getValue());
        assertEquals("3", input.valueEditText.getText().toString());

        // Four taps from 3 give 2, 1, 1, 1, so the last two test the minimum.
        for (int i = 0; i < 4; i++) {
            input.subtractButton.performClick();
        }
        assertEquals(1, input.getValue());
        assertEquals("1", input.valueEditText.getText().toString());
    }

    @Test
    public void typedValueIsKeptWithinTheBounds() {
        // Focus is given first, as it would be for a user typing into the field.
        input.valueEditText.requestFocus();

        // 9 is above the maximum, so both the value and the shown text must come back as 3.
        input.valueEditText.setText("9");
        assertEquals(3, input.getValue());
        assertEquals("3", input.valueEditText.getText().toString());

        // 0 is below the minimum, so the value must be raised to 1.
        input.valueEditText.setText("0");
        assertEquals(1, input.getValue());

        input.valueEditText.setText("2");
        assertEquals(2, input.getValue());
    }
}
