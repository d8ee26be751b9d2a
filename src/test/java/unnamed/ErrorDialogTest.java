package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.repair.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the dialog.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorDialogTest {

    /** The login screen's error tip shows its message under the fixed title and closes on its button. */
    @Test
    public void showsMessageAndClosesOnButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ErrorDialog dialog = new ErrorDialog(activity);
        dialog.message = "账号或密码错误";
        dialog.show();

        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("账号或密码错误", ((TextView) dialog.findViewById(R.id.tv_match_time)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_place_name).getVisibility());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_alarm_distance).performClick();
        assertFalse(dialog.isShowing());
    }
}
