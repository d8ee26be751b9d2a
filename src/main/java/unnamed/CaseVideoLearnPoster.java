/*
 * Reports to the server how long a case video was watched, ignoring short viewings.
 * postLearnCaseVideo filters by duration and hands a filled-in task to TaskExecutor. run builds a
 * CaseVideoLearnRequest, taking the playback position from HistoryStore when it is for the same
 * case, and enqueues it through the API service. Results are only logged under the "Repair" tag.
 */
package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CaseVideoLearnPoster implements Runnable {
  public int caseId;
  public int duration;
  
  public static void postLearnCaseVideo(int caseId, int duration) {
    // Durations under 30 are logged and dropped: 29 is skipped, while 30 is posted.
    if (duration < 30) {
      Log.i("Repair", "Learn case video " + caseId + " duration is "
          + duration + ", ignore to post.");
      return;
    }
    final CaseVideoLearnPoster task = new CaseVideoLearnPoster();
    task.caseId = caseId;
    task.duration = duration;
    TaskExecutor.INSTANCE.execute(task);
  }
  
  @Override
  public final void run() {
    final int caseId = this.caseId;
    try {
      final String currentCaseId = HistoryStore.lastCaseId;
      long current = 0l;
      // HistoryStore holds the id as a String, so caseId 42 matches "42" and uses lastCurrent; any
      // other id leaves current at 0.
      if (String.valueOf(caseId).equals(currentCaseId)) {
        current = HistoryStore.lastCurrent;
      }
      
      CaseVideoLearnRequest req = new CaseVideoLearnRequest();
      req.setCaseId(caseId);
      req.setDuration(duration);
      req.setCurrent(current);
      ApiClient.getApiService().addCaseVideoLearnResult(req).enqueue(
          new Callback<BaseResponse>() {
            @Override
            public final void onResponse(Call<BaseResponse> call,
                Response<BaseResponse> resp) {
              int postCaseId = CaseVideoLearnPoster.this.caseId;
              // The post counts as successful only when the HTTP call succeeds and the body
              // reports isOkey.
              if (resp.isSuccessful() && resp.body().isOkey()) {
                Log.i("Repair", "Post learn case video result successfully, id is "
                    + postCaseId);
                return;
              }
              Log.e("Repair", "Post learn case video result failed, id is "
                  + postCaseId);
            }
  
            @Override
            public final void onFailure(Call<BaseResponse> call, Throwable throwable) {
              Log.e("Repair", "Post learn case video result failed, id is "
                  + CaseVideoLearnPoster.this.caseId, throwable);
            }
          });
    } catch (Throwable th) {
      // A throw while reading history, building the request or enqueuing it is logged and not
      // rethrown.
      Log.e("Repair", "Post learn case video result failed, id is "
          + caseId, th);
    }
  }
}
