/*
 * Retrofit interface for VIN lookups: POST calls for vehicle data and for maintenance item fields,
 * plus a GET for a temporary credential. Each call sends JSON Accept and no-cache headers, and the
 * paths are relative to the base URL.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * VIN查询接口
 */
public interface VinApi {
    @POST( "rest/v1/vin/fetchVinData.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<VinData>> fetchVinData(@Body VinRequest body);

    @POST( "rest/v1/vin/fetchVinMaintItemFields.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CategoryInfo>> fetchVinMaintItemFields(@Body VinFieldRequest body);

    @GET( "rest/v1/vin/fetchTempCredential.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<TempCredential>> fetchTempCredential();
}
