/*
 * Adds headers to every request that passes through this OkHttp interceptor. It always sets the
 * push-time, client-app and client-version headers, adds the auth token only when the current user
 * has one, and then sends the rebuilt request on down the chain.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("X-Http-Push-Time", String.valueOf(NotificationConfig.lastUpdateTime));
        String token = UserSession.getUser().getToken();
        // A user with no token gets no X-Auth-Token header at all, rather than one with an empty
        // value.
        if (token != null) {
            builder.addHeader("X-Auth-Token", token);
        }
        builder.addHeader("X-Client-App", ClientPlatform.ANDROID_APP.getValue());
        builder.addHeader("X-Client-Version", "3.5.7");
        return chain.proceed(builder.build());
    }
}
