/*
 * Declares the mall backend's HTTP endpoints as a Retrofit service interface. A Retrofit instance
 * turns it into an implementation whose methods only build Call objects, and no request goes out
 * until the caller runs execute() or enqueue() on one. Each relative path resolves against that
 * instance's base URL, so the rest/v1 endpoints and the area file share one host root. Replies
 * arrive in one of three forms: ApiResponse wrapping a typed payload, BaseResponse with no payload
 * type, or, for the area file, the raw body. Every method sends a Cache-Control: no-cache request
 * header.
 */
package unnamed;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each Call these methods return can be run only once; running it again throws, so a retry has to
 * use clone() on the Call or call the method again.
 */
public interface MallApi {
    /**
     * This is one of three GET endpoints here. It takes no parameters, so its URL never changes,
     * and the no-cache header asks any HTTP cache on the way to revalidate rather than hand back a
     * stored reply.
     */
    @GET("rest/v1/preload/fetchPreloadData.action")
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    Call<ApiResponse<PreloadData>> fetchPreloadData();

    /**
     * Only adding an item returns the full CartItems payload. Modify, select and delete return a
     * bare BaseResponse, so after those calls the caller has no updated cart from the reply and
     * needs fetchCartItems to see it.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/cart/addCartItem.action")
    Call<ApiResponse<CartItems>> addCartItem(@Body AddCartItemRequest addCartItemRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/cart/deleteCartItem.action")
    Call<BaseResponse> deleteCartItem(@Body DeleteCartItemRequest deleteCartItemRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/cart/fetchCartItems.action")
    Call<ApiResponse<CartItems>> fetchCartItems();

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/cart/modifyCartItem.action")
    Call<BaseResponse> modifyCartItem(@Body ModifyCartItemRequest modifyCartItemRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/cart/selectCartItem.action")
    Call<BaseResponse> selectCartItem(@Body SelectCartItemRequest selectCartItemRequest);

    /**
     * Every address write returns only BaseResponse. The updated address list comes from the
     * parameterless GET fetchUserAddrs, not from these replies.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/user/addUserAddr.action")
    Call<BaseResponse> addUserAddr(@Body AddUserAddrRequest addUserAddrRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/user/deleteUserAddr.action")
    Call<BaseResponse> deleteUserAddr(@Body DeleteUserAddrRequest deleteUserAddrRequest);

    @GET("rest/v1/user/fetchUserAddrs.action")
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    Call<ApiResponse<UserAddrList>> fetchUserAddrs();

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/user/modifyUserAddr.action")
    Call<BaseResponse> modifyUserAddr(@Body ModifyUserAddrRequest modifyUserAddrRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/goods/fetchGoodsDetail.action")
    Call<ApiResponse<ItemDetail>> fetchGoodsDetail(@Body GoodsDetailRequest goodsDetailRequest);

    /**
     * Search and group listing both yield PageData<GoodsItem>, so one paging and display path can
     * consume either result.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/goods/searchGoodsList.action")
    Call<ApiResponse<PageData<GoodsItem>>> searchGoodsList(@Body SearchGoodsRequest searchGoodsRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/goods/fetchGroupGoodsList.action")
    Call<ApiResponse<PageData<GoodsItem>>> fetchGroupGoodsList(@Body GoodsListRequest goodsListRequest);

    /**
     * OrderRequest is the body type for seven endpoints: fetchOrder, tryAPPPayOrder,
     * fetchOrderPayResult, cancelOrder, fetchOrderPackTrack, confirmReceive and fetchOrderDetail.
     * Adding or renaming a field on it changes what all seven send.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/fetchOrder.action")
    Call<ApiResponse<OrderDetail>> fetchOrder(@Body OrderRequest orderRequest);

    /**
     * createAPPOrder and tryAPPPayOrder both decode into PayOrderResult, so one reply handler can
     * serve both, even though they take different request types.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/createAPPOrder.action")
    Call<ApiResponse<PayOrderResult>> createAPPOrder(@Body CreateOrderRequest createOrderRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/tryAPPPayOrder.action")
    Call<ApiResponse<PayOrderResult>> tryAPPPayOrder(@Body OrderRequest orderRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/fetchOrderPayResult.action")
    Call<ApiResponse<OrderDetail>> fetchOrderPayResult(@Body OrderRequest orderRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/cancelOrder.action")
    Call<BaseResponse> cancelOrder(@Body OrderRequest orderRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/fetchOrderPackTrack.action")
    Call<ApiResponse<OrderPackTrack>> fetchOrderPackTrack(@Body OrderRequest orderRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/fetchOrders.action")
    Call<ApiResponse<OrderList>> fetchOrders(@Body OrdersRequest ordersRequest);

    /**
     * This posts to the order confirmReceive path. confirmAfterSaleReceive further down posts to
     * the aftersale path of the same final name, with a different body type.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/confirmReceive.action")
    Call<BaseResponse> confirmReceive(@Body OrderRequest orderRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/fetchOrderDetail.action")
    Call<ApiResponse<OrderFullDetail>> fetchOrderDetail(@Body OrderRequest orderRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/order/confirmOrder.action")
    Call<ApiResponse<ConfirmOrderResult>> confirmOrder(@Body ConfirmOrderRequest confirmOrderRequest);

    /**
     * The three picture-credential endpoints (comment, aftersale, logistics) use separate paths
     * and request types but decode into the same PictureCredential type.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/comment/fetchPictureCredential.action")
    Call<ApiResponse<PictureCredential>> fetchCommentPictureCredential(@Body CommentPictureCredentialRequest commentPictureCredentialRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/comment/commentGoods.action")
    Call<BaseResponse> commentGoods(@Body CommentGoodsRequest commentGoodsRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/fetchPictureCredential.action")
    Call<ApiResponse<PictureCredential>> fetchAfterSalePictureCredential(@Body AfterSalePictureCredentialRequest afterSalePictureCredentialRequest);

    /**
     * Refund, return and exchange creation share the AfterSaleRequest body and declare their
     * payload as Object. The payload's shape is not fixed here, so the caller must inspect it
     * before use. The request* endpoints below take AfterSaleRequestBody instead and return
     * AfterSaleDetail.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/createRefundOrder.action")
    Call<ApiResponse<Object>> createRefundOrder(@Body AfterSaleRequest afterSaleRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/createReturnOrder.action")
    Call<ApiResponse<Object>> createReturnOrder(@Body AfterSaleRequest createReturnOrderRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/createExchangeOrder.action")
    Call<ApiResponse<Object>> createExchangeOrder(@Body AfterSaleRequest afterSaleRequest);

    /**
     * Only the list endpoint takes its own request type. Eight other aftersale endpoints take
     * AfterSaleIdRequest: detail, cancel, edit and new logistics, confirm receive, consult
     * records, pack list and fetchAfterSaleOrder.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/fetchAfterSaleOrders.action")
    Call<ApiResponse<AfterSaleOrderList>> fetchAfterSaleOrders(@Body AfterSaleOrdersRequest afterSaleOrdersRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/fetchAfterSaleOrderDetail.action")
    Call<ApiResponse<AfterSaleOrderDetail>> fetchAfterSaleOrderDetail(@Body AfterSaleIdRequest afterSaleIdRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/requestRefund.action")
    Call<ApiResponse<AfterSaleDetail>> requestRefund(@Body AfterSaleRequestBody afterSaleRequestBody);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/requestReturn.action")
    Call<ApiResponse<AfterSaleDetail>> requestReturn(@Body AfterSaleRequestBody afterSaleRequestBody);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/requestExchange.action")
    Call<ApiResponse<AfterSaleDetail>> requestExchange(@Body AfterSaleRequestBody afterSaleRequestBody);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/cancelAfterSaleOrder.action")
    Call<BaseResponse> cancelAfterSaleOrder(@Body AfterSaleIdRequest afterSaleIdRequest);

    /**
     * editAfterSaleLogistics and newAfterSaleLogistics take only an AfterSaleIdRequest and return
     * AfterSaleLogisticsInfo. The add and modify calls take an AfterSaleLogisticsRequest and
     * return a bare BaseResponse.
     */
    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/editAfterSaleLogistics.action")
    Call<ApiResponse<AfterSaleLogisticsInfo>> editAfterSaleLogistics(@Body AfterSaleIdRequest afterSaleIdRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/addAfterSaleLogistics.action")
    Call<BaseResponse> addAfterSaleLogistics(@Body AfterSaleLogisticsRequest afterSaleLogisticsRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/newAfterSaleLogistics.action")
    Call<ApiResponse<AfterSaleLogisticsInfo>> newAfterSaleLogistics(@Body AfterSaleIdRequest queryAfterSaleLogisticsRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/modifyAfterSaleLogistics.action")
    Call<BaseResponse> modifyAfterSaleLogistics(@Body AfterSaleLogisticsRequest modifyAfterSaleLogisticsRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/confirmReceive.action")
    Call<BaseResponse> confirmAfterSaleReceive(@Body AfterSaleIdRequest confirmAfterSaleReceiveRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/fetchAfterSaleConsultRecordList.action")
    Call<ApiResponse<AfterSaleConsultRecordList>> fetchAfterSaleConsultRecordList(@Body AfterSaleIdRequest afterSaleIdRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/fetchAfterSalePackList.action")
    Call<ApiResponse<AfterSalePackList>> fetchAfterSalePackList(@Body AfterSaleIdRequest afterSaleIdRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/fetchLogisticsPictureCredential.action")
    Call<ApiResponse<PictureCredential>> fetchLogisticsPictureCredential(@Body LogisticsPictureCredentialRequest logisticsPictureCredentialRequest);

    @Headers({"Accept: application/json", "Cache-Control: no-cache"})
    @POST("rest/v1/aftersale/fetchAfterSaleOrder.action")
    Call<ApiResponse<AfterSaleOrder>> fetchAfterSaleOrder(@Body AfterSaleIdRequest afterSaleIdRequest);

    /**
     * This path has no rest/v1 prefix, yet it resolves against the same base URL. It sends no JSON
     * Accept header and returns the undecoded ResponseBody, which the caller must read and close
     * itself. The ts value is appended as a query parameter; for example, ts=1000 requests
     * area-list.json?ts=1000. A new ts therefore yields a URL that no cache has stored before.
     */
    @GET("area-list.json")
    @Headers({"Cache-Control: no-cache"})
    Call<ResponseBody> fetchAreaDataFile(@Query("ts") long ts);

}
