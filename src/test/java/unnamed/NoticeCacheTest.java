/*
 * NoticeCache.cache is a static map from id to CacheEntry. The test fills it with three notices
 * and expects get for DOCUMENT_LIST to pick only the loaded notice enabled for that page. show
 * must then open a dialog and mark that notice shown, so the next get finds nothing.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the activity.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeCacheTest {

    @After
    public void clear() {
        // The cache is static, so it is cleared after each test to keep its entries out of later
        // tests.
        NoticeCache.cache.clear();
    }

    @Test
    public void onlyADownloadedAdOfThePageIsShownAndOnlyOnce() throws Exception {
        File picture = File.createTempFile("notice", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4 by 4 PNG is written so that every notice's filePath names a decodable
            // image. try-with-resources closes the stream before the file is read.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This notice is still downloading and enabled for no page, so it must be passed over.
        put(1, NoticeStatus.Downloading, null, picture);
        // This notice is loaded but enabled only for another page.
        put(2, NoticeStatus.Loaded, Collections.singletonList("OTHER_PAGE"), picture);
        NoticeItem ready = put(3, NoticeStatus.Loaded, Collections.singletonList(AdPosition.DOCUMENT_LIST.name()), picture);

        assertSame(ready, NoticeCache.get(AdPosition.DOCUMENT_LIST).item);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeCache.show(activity, AdPosition.DOCUMENT_LIST);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertSame(NoticeStatus.Showed, ready.noticeStatus);
        assertNotNull(ready.showedDate);
        // A shown notice is no longer offered, so the ad appears only once.
        assertNull(NoticeCache.get(AdPosition.DOCUMENT_LIST));
    }

    /**
     * Each item is stored under its own id, so the three calls never overwrite one another.
     */
    private static NoticeItem put(int id, NoticeStatus status, List<String> pages, File picture) {
        NoticeItem item = new NoticeItem(0);
        item.id = id;
        item.noticeStatus = status;
        item.enabledPages = pages;
        item.filePath = picture.getAbsolutePath();
        CacheEntry entry = new CacheEntry();
        entry.item = item;
        NoticeCache.cache.put(id, entry);
        return item;
    }
}
