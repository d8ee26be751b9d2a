package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the store.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryStoreTest {

    /** The VIN query keeps its 20 newest searches, newest first, where the screen reads them back. */
    @Test
    public void vinHistoryKeepsTheFirstTwentyInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> searches = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            searches.add("LSVAM4187C20" + (10000 + i));
        }
        HistoryStore.saveVinHistory(context, searches);

        String json = context.getSharedPreferences("vin_history_store", Context.MODE_PRIVATE).getString("vin_list", null);
        List<?> stored = new Gson().fromJson(json, List.class);
        assertEquals(20, stored.size());
        assertEquals(searches.subList(0, 20), stored);
    }

    /** The course list's filter tabs: charge, choice and course type, with the passed choices selected. */
    @Test
    public void courseFilterGroupsMarkTheChosenOptions() {
        ArrayList<?> groups = HistoryStore.buildFilterGroups(1, 1);
        assertEquals(3, groups.size());
        List<String> keys = new ArrayList<>();
        for (Object group : groups) {
            keys.add(((FilterGroup) group).key);
        }
        assertEquals(Arrays.asList("charge", "choice", "type"), keys);

        ArrayList<?> charge = ((FilterGroup) groups.get(0)).items;
        assertEquals("VIP专享", ((VideoFilter) charge.get(3)).name);
        assertEquals(1, ((VideoFilter) charge.get(3)).selected);
        assertEquals(0, ((VideoFilter) charge.get(0)).selected);
        ArrayList<?> choice = ((FilterGroup) groups.get(1)).items;
        assertEquals(1, ((VideoFilter) choice.get(1)).selected);
    }
}
