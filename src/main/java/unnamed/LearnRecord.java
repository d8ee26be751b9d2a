/*
 * Reports the time spent on one lesson. run builds a request from courseId, lessonId and duration
 * and enqueues it, so these fields must be set before the task runs. Sending is asynchronous: run
 * returns at once, and the outcome only reaches the log.
 */
package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课时学习记录：提交到任务线程后，把课程的学习时长发送到服务器
 */
public class LearnRecord implements Runnable {

    public int courseId;
    public int lessonId;
    public int duration;

    @Override
    public void run() {
        // This catch covers building and enqueuing only; the callbacks run later, outside it.
        try {
            CourseLearnRequest request = new CourseLearnRequest();
            request.setCourseId(courseId);
            request.setLessonId(lessonId);
            request.setDuration(duration);
            ApiClient.getApiService().addCourseLearnResult(request).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Counts as success only when the HTTP status is successful and the body
                    // reports okay.
                    if (response.isSuccessful() && response.body().isOkey()) {
                        Log.i("Repair", "Post learn lesson result successfully, id is " + lessonId);
                        return;
                    }
                    Log.e("Repair", "Post learn lesson result failed, id is " + lessonId);
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                    Log.e("Repair", "Post learn lesson result failed, id is " + lessonId, throwable);
                }
            });
        } catch (Throwable th) {
            Log.e("Repair", "Post learn lesson result failed, id is " + lessonId, th);
        }
    }
}
