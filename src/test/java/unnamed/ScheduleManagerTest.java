/*
 * Exercises ScheduleManager's one-shot jobs, keyed by the string from Job.getKey. The job helper
 * builds a Job whose run only counts down a latch, so the test can tell whether a job ran.
 * scheduleOnce refuses the same job while it is pending, cancelJob frees it so it can be scheduled
 * again, and a finished job's future is cleared.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the manager.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleManagerTest {

    private static ScheduleManager.Job job(String key, CountDownLatch ran) {
        return new ScheduleManager.Job() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public void run() {
                ran.countDown();
            }
        };
    }

    @Test
    public void aOnceJobIsHeldUntilItRunsOrIsCancelled() throws Exception {
        ScheduleManager manager = ScheduleManager.getInstance(RuntimeEnvironment.getApplication());
        CountDownLatch never = new CountDownLatch(1);
        ScheduleManager.Job late = job("100888", never);
        // The 600 delay keeps this job pending, so the second call finds it and returns false.
        assertTrue(manager.scheduleOnce(late, 600));
        assertFalse(manager.scheduleOnce(late, 600));
        manager.cancelJob("100888");
        assertNull(manager.getJobFuture(late));
        assertTrue(manager.scheduleOnce(late, 600));
        manager.cancelJob("100888");

        CountDownLatch ran = new CountDownLatch(1);
        ScheduleManager.Job now = job("now", ran);
        assertTrue(manager.scheduleOnce(now, 0));
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The future may be removed only after run returns, so this polls up to 50 times at 20 ms,
        // about one second, rather than asserting at once.
        for (int i = 0; i < 50 && manager.getJobFuture(now) != null; i++) {
            Thread.sleep(20);
        }
        assertNull(manager.getJobFuture(now));
        // The never latch was not counted down, so the cancelled job did not run.
        assertFalse(never.await(0, TimeUnit.SECONDS));
    }
}
