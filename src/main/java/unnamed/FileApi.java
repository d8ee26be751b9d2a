/*
 * Retrofit endpoint for the area data file; the raw body is returned undecoded and ts is sent as a
 * query parameter.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 数据文件下载接口
 */
public interface FileApi {
    @GET( "rest/v1/file/fetchAreaDataFile.action")
    Call<ResponseBody> fetchAreaDataFile(@Query( "ts") long ts);
}
