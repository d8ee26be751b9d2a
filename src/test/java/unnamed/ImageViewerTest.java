package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.luck.picture.lib.utils.DoubleUtils;

import java.util.Arrays;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the screen.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageViewerTest {

    /** Tapping a picture opens the picture selector's preview at it, over all the pictures, loaded by Glide. */
    @Test
    public void previewOpensAtTheTappedImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The selector ignores a tap within 600 ms of the last one (a static that other tests' taps leave
        // behind); the emulated clock starts near 0.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        ImageViewer.openPreview2(1, activity, Arrays.asList("https://example.com/a.png", "https://example.com/b.png"));

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("com.luck.picture.lib.current_preview_position", -1));
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(2, config.selectedPreviewResult.size());
        assertEquals("https://example.com/b.png", config.selectedPreviewResult.get(1).getPath());
        assertSame(ImageEngineProvider.GLIDE.engine, config.imageEngine);
    }
}
