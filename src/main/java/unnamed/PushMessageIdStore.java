/*
 * Remembers recently seen push message ids per key so duplicates can be detected, keeping the 25
 * newest ids per key. Each key's ids live in an in-memory queue and are mirrored as one joined
 * string in the "push_message_ids" preferences. Every read and write happens under a single static
 * lock, so the queue and its saved form change together.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public final class PushMessageIdStore {
   public static final Object lock = new Object();
   public static final HashMap pendingQueues = new HashMap();

   // Returns true if the id is already stored for this key; otherwise stores it and returns false
   public static boolean addMessageId(XMPushService service, String keySuffix, String messageId, String keyPrefix) {
      synchronized(lock) {
         // The queue and its preference entry are both keyed by prefix followed by suffix.
         String queueName = keyPrefix + keySuffix;
         SharedPreferences sharedPreferences = service.getSharedPreferences("push_message_ids", 0);
         Queue pendingQueue = (Queue)pendingQueues.get(queueName);
         // The first use of a key loads its saved comma-separated ids; later calls use the cached
         // queue and do not read preferences again.
         if (pendingQueue == null) {
            String[] existingElements = sharedPreferences.getString(queueName, "").split(",");
            LinkedList linkedList = new LinkedList();
            for (String existingElement : existingElements) {
               // Skips empty pieces, so a missing entry, which splits into one empty string, gives
               // an empty queue.
               if (!TextUtils.isEmpty(existingElement)) {
                  linkedList.add(existingElement);
               }
            }

            pendingQueues.put(queueName, linkedList);
            pendingQueue = linkedList;
         }

         if (!pendingQueue.contains(messageId)) {
            pendingQueue.add(messageId);
            // keep only the 25 most recent ids
            if (pendingQueue.size() > 25) {
               // Removes the oldest id, so adding a 26th id drops the first one added.
               pendingQueue.poll();
            }

            String elementJoin = QueueSerializer.join(pendingQueue);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(queueName, elementJoin);
            // commit writes synchronously, so the saved list is current before the lock is
            // released.
            editor.commit();
            return false;
         }
      }

      return true;
   }
}
