/*
 * Checks PushMessageIdStore.addMessageId, which returns false the first time an id is seen for an
 * app and true for a repeat. A repeat is still caught after pendingQueues is cleared, and an id is
 * forgotten once 25 newer ids for the same app have been added.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xiaomi.push.service.XMPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the service.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageIdStoreTest {

    @Test
    public void aRepeatedIdIsSeenAcrossRestartsUntil25NewerIdsPushItOut() {
        XMPushService service = Robolectric.setupService(XMPushService.class);
        assertFalse(PushMessageIdStore.addMessageId(service, "app", "m0", "ids_"));
        assertTrue(PushMessageIdStore.addMessageId(service, "app", "m0", "ids_"));
        // The record is kept per app name, so the same id under another app still counts as new.
        assertFalse(PushMessageIdStore.addMessageId(service, "other", "m0", "ids_"));

        // the queue is read back from the stored preferences
        PushMessageIdStore.pendingQueues.clear();
        assertTrue(PushMessageIdStore.addMessageId(service, "app", "m0", "ids_"));

        for (int i = 1; i <= 25; i++) {
            assertFalse(PushMessageIdStore.addMessageId(service, "app", "m" + i, "ids_"));
        }
        assertTrue(PushMessageIdStore.addMessageId(service, "app", "m25", "ids_"));
        // m0 was the oldest entry, so the 25 newer ids pushed it out and it counts as new again.
        assertFalse(PushMessageIdStore.addMessageId(service, "app", "m0", "ids_"));
    }
}
