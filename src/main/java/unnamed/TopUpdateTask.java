/*
 * Scheduled job that refreshes top-update data for one user. It passes the stored context, user
 * id, message type and topic key to TopUpdateHelper.update, with null as the last argument.
 */
package unnamed;

import android.content.Context;

public final class TopUpdateTask extends ScheduleManager.Job {
   public final Context context;
   public final int messageType;
   public final String topicKey;
   public final String userId;

   public TopUpdateTask(Context context, int messageType, String topicKey, String userId) {
      super();
      this.messageType = messageType;
      this.topicKey = topicKey;
      this.context = context;
      this.userId = userId;
   }

   /**
    * The key ignores the user id, so two jobs with the same message type and topic get the same
    * key; type 3 with topic "a" gives "n_top_update_3_a".
    */
   @Override
   public final String getKey() {
      return "n_top_update_" + this.messageType + "_" + this.topicKey;
   }

   @Override
   public final void run() {
      TopUpdateHelper.update(this.context, this.userId, this.messageType, this.topicKey, null);
   }
}
