/*
 * Normalizes a batch of StatEvent records and passes them to the store grouped by package. Each
 * event is filled in place with a channel, an event id, the current timestamp and a package name.
 * Events are then bucketed into a map keyed by pkgName. store.onResult is called once per bucket
 * with the first event's sourcePkgName, the key and the bucket.
 */
package unnamed;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TinyDataUploader {
    public static void uploadTinyData(XMPushService xMPushService, ResultCallback2 store, ArrayList itemsUploading) {
        HashMap hashMap;
        HashMap hashMap2 = null;
        // An empty input leaves the map null; the check below logs it and returns without calling
        // the store.
        if (itemsUploading.size() != 0) {
            hashMap2 = new HashMap();
            Iterator it = itemsUploading.iterator();
            while (it.hasNext()) {
                StatEvent statEvent = (StatEvent) it.next();
                if (statEvent.sdkChannel) {
                    statEvent.channel = "push_sdk_channel";
                }
                if (TextUtils.isEmpty(statEvent.eventId)) {
                    statEvent.eventId = EventIdGenerator.generate();
                }
                // Any timestamp the event already had is overwritten with the current time.
                statEvent.setTimestamp(System.currentTimeMillis());
                // With no source package, the event is credited to this service's package.
                // Otherwise pkgName is kept and falls back to sourcePkgName only when it is empty.
                if (TextUtils.isEmpty(statEvent.sourcePkgName)) {
                    statEvent.pkgName = xMPushService.getPackageName();
                }
                if (TextUtils.isEmpty(statEvent.pkgName)) {
                    statEvent.pkgName = statEvent.sourcePkgName;
                }
                // Example: pkgNames a, b, a give two buckets, with a holding the first and third
                // events in input order.
                ArrayList arrayList = (ArrayList) hashMap2.get(statEvent.pkgName);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                    hashMap2.put(statEvent.pkgName, arrayList);
                }
                arrayList.add(statEvent);
            }
            hashMap = hashMap2;
        } else {
        	hashMap = null;
        }
        if (hashMap == null || hashMap.size() == 0) {
            LogUtil.e("TinyData TinyDataCacheUploader.uploadTinyData itemsUploading == null || itemsUploading.size() == 0  ts:" + System.currentTimeMillis());
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // Catching per bucket means a failure for one package still lets the remaining buckets
            // reach the store.
            try {
                ArrayList arrayList2 = (ArrayList) entry.getValue();
                if (!(arrayList2 == null || arrayList2.size() == 0)) {
                    store.onResult(((StatEvent) arrayList2.get(0)).sourcePkgName, (String) entry.getKey(), arrayList2);
                }
            } catch (Exception e) {
                LogUtil.e("TinyData TinyDataCacheUploader.uploadTinyData store failed for " + entry.getKey() + ": " + e);
            }
        }
    }
}
