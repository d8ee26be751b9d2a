/*
 * Uploads the device's push token to the server at most once per day, counted from the last
 * successful upload. postPushToken checks the last success time, a non-blank token and a logged-in
 * user, then hands a PostPushTokenTask to the shared executor. The task builds a request from the
 * push provider, app version and device build fields and enqueues it through Retrofit. On success
 * the callback stores the time on INSTANCE, and that is the field the daily check reads.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenReporter {
    /**
     * Wall-clock millis of the last successful upload. It is 0 until then, so the first call
     * passes the daily check.
     */
    public long lastPushTime;
    public static final TokenReporter INSTANCE = new TokenReporter();

    public static final class PostPushTokenTask implements Runnable {
        @Override
        public final void run() {
            try {
                String token = RepairHelper.pushToken;
                PushTokenRequest request = new PushTokenRequest();
                String provider;
                // Provider codes 1 to 4 map to vendor names. Any other code throws a
                // NullPointerException, which the catch below logs, and nothing is sent.
                switch (RepairHelper.pushProvider) {
                    case 1: provider = "huawei";break;
                    case 2: provider = "oppo";break;
                    case 3: provider = "vivo";break;
                    case 4: provider = "xiaomi";break;
                    default: throw null;
                }
                request.setProvider(provider);
                request.setAppVersionName(DeviceUtils.getVersionName());
                request.setBrand(Build.BRAND);
                request.setManufacturer(Build.MANUFACTURER);
                request.setModel(Build.MODEL);
                request.setOsVersion(Build.VERSION.RELEASE);
                request.setToken(token);
                ApiService service = ApiClient.getApiService();
                // With no client nothing is sent and lastPushTime is unchanged, so a later call
                // tries again.
                if (service == null) {
                    Log.w("Repair", "Retrofit client is null.");
                    return;
                }

                service.addPushToken(request).enqueue(new PostPushTokenTask.PostPushTokenCallback());
                return;
            } catch (Throwable e) {
                Log.e("Repair", "Post push token failed.", e);
                return;
            }
        }

        public static final class PostPushTokenCallback implements Callback<BaseResponse> {
            @Override
            public final void onFailure(Call<BaseResponse> call, Throwable e) {
                Log.e("Repair", "Post push token failed.", e);
            }

            @Override
            public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only a successful HTTP status with an OK body updates the timestamp. Any failure
                // leaves it as it was, so the next call retries.
                if (response.isSuccessful() && response.body().isOkey()) {
                    TokenReporter.INSTANCE.lastPushTime = System.currentTimeMillis();
                    Log.e("Repair", "Post push token successfully.");
                } else {
                    Log.e("Repair", "Post push token failed, error is " + response.toString());
                }
            }
        }
    }

    public final void postPushToken() {
        // 86400000 ms is 24 hours. For example, a success at time T blocks every call until T +
        // 86400000.
        if (System.currentTimeMillis() - this.lastPushTime < 86400000L) {
            Log.w("Repair", "Post push token once a day, previous time is " + new Date(this.lastPushTime));
        } else if (RepairHelper.isBlank(RepairHelper.pushToken)) {
            Log.w("Repair", "Push token is null.");
        } else if (!UserSession.isLoggedIn()) {
            Log.w("Repair", "User not login.");
        } else {
            PostPushTokenTask task = new PostPushTokenTask();
            TaskExecutor.INSTANCE.execute(task);
        }
    }
}
