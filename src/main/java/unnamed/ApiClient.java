/*
 * Builds the Retrofit service proxies lazily and rebuilds them when the server URL property
 * changes. Each main getter calls refresh, which gets a new Retrofit from retrofit() only when the
 * normalized URL differs from the cached baseUrl; otherwise it keeps the existing proxies. All
 * state is static and guarded by the class lock, and every alias getter forwards to one of the
 * three main getters.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络接口客户端：Retrofit + Gson，OkHttp 上加 {@link AuthHeaderInterceptor}（X-Auth-Token 等请求头）。
 * 服务器地址取系统属性 {@value #SERVER_URL_KEY}，缺省为本机；地址变了就重建。
 */
public final class ApiClient {
    /**
     * 服务器地址的设置项
     */
    public static final String SERVER_URL_KEY = "repair.server.url";

    /**
     * 缺省服务器地址（本机）
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * Holds the URL the current Retrofit was built for; it is null until the first getter call, so
     * that call always builds.
     */
    private static String baseUrl;
    private static ApiService apiService;
    private static MallApi mallApi;
    private static VinApi vinApi;

    private static synchronized Retrofit retrofit() {
        // Read on every call, so a changed property takes effect at the next getter call.
        String url = System.getProperty(SERVER_URL_KEY, DEFAULT_SERVER_URL);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (url.equals(baseUrl)) {
            // Returning null means the URL is unchanged, and refresh keeps the current proxies.
            return null;
        }
        baseUrl = url;
        // 3xx 由 RepairHelper.handleHttpRedirect 处理，不自动跟随
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor())
                .followRedirects(false)
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // 回调在主线程执行，同 Retrofit 在 Android 上的缺省
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    private static synchronized void refresh() {
        Retrofit retrofit = retrofit();
        // All three proxies are replaced together, so they always share one Retrofit and one base
        // URL.
        if (retrofit != null) {
            apiService = retrofit.create(ApiService.class);
            mallApi = retrofit.create(MallApi.class);
            vinApi = retrofit.create(VinApi.class);
        }
    }

    /**
     * 主接口
     */
    public static synchronized ApiService getApiService() {
        refresh();
        return apiService;
    }

    /**
     * 商城接口
     */
    public static synchronized MallApi getMallApi() {
        refresh();
        return mallApi;
    }

    /**
     * VIN 接口
     */
    public static synchronized VinApi getVinService() {
        refresh();
        return vinApi;
    }

    public static ApiService getService() {
        return getApiService();
    }

    public static ApiService getInstance() {
        return getApiService();
    }

    public static ApiService getApi() {
        return getApiService();
    }

    public static ApiService getAccountApi() {
        return getApiService();
    }

    public static MallApi getMallService() {
        return getMallApi();
    }

    public static MallApi getFileService() {
        return getMallApi();
    }

    public static VinApi getVinApi() {
        return getVinService();
    }
}
