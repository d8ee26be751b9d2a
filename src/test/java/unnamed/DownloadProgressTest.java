/*
 * Wraps a 100,000 byte body in DownloadResponseBody and reads it fully. The listener registered in
 * ProgressManager for the URL must see start, rising percentages and finish. Afterwards both
 * per-URL maps must have lost that URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import org.junit.Test;

public class DownloadProgressTest {

    @Test
    public void readingTheBodyReportsStartRisingPercentsAndFinishToTheUrlsListener() throws Exception {
        List<String> events = new ArrayList<>();
        // The listener is registered under the URL without its query, while the body below gets
        // the URL with ?size=big, so the lookup is expected to ignore the query.
        ProgressManager.listeners.put("http://img.test/a.png", new ProgressListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(int percent) {
                events.add(String.valueOf(percent));
            }

            @Override
            public void onDownloadFinish() {
                events.add("finish");
            }
        });
        ResponseBody raw = ResponseBody.create(new byte[100_000], null);
        DownloadResponseBody body = new DownloadResponseBody(HttpUrl.get("http://img.test/a.png?size=big"), raw);

        assertEquals(100_000, body.bytes().length);

        assertEquals("start", events.get(0));
        assertEquals("finish", events.get(events.size() - 1));
        int last = -1;
        for (String percent : events.subList(1, events.size() - 1)) {
            // Each percent must beat the one before it. last starts at -1, so a first report of 0
            // passes.
            assertTrue(Integer.parseInt(percent) > last);
            last = Integer.parseInt(percent);
        }
        // The final percent stays below 100, and the finish event marks the end instead.
        assertTrue(last > 0 && last < 100);
        assertFalse(ProgressManager.listeners.containsKey("http://img.test/a.png"));
        assertFalse(ProgressManager.percents.containsKey("http://img.test/a.png"));
    }
}
