/*
 * Declares the client's HTTP API as a Retrofit service interface. Retrofit builds an
 * implementation at runtime, and each method turns its arguments into one request against a path
 * relative to the base URL. Calling a method only returns a Call, which the caller then runs with
 * execute or enqueue. The reply is parsed either as a BaseResponse or as an ApiResponse wrapping a
 * typed payload. Bodies passed with @Body are serialized by whichever converter the Retrofit
 * instance was built with, while GET methods carry their arguments as query parameters. Every
 * method sends the same two fixed headers, and only the three login methods add a per-call
 * Authorization header.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * The signature string is sent unchanged as the Authorization header of this one request. The
     * PhoneCodeLoginRequest body is serialized as the JSON body. The reply's payload is parsed as
     * LoginArgs, the same payload type returned by accountLogin, weixinOpenLogin and
     * bindPhoneNumber, so one success handler can serve all four.
     */
    @POST( "rest/v1/authc/verifyCodeLogin.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<LoginArgs>> verifyCodeLogin(@Header("Authorization") String signature, @Body PhoneCodeLoginRequest body);

    /**
     * Same shape as verifyCodeLogin: a per-call Authorization value plus a body, here an
     * AccountLoginRequest carrying the account credentials, answered with LoginArgs.
     */
    @POST( "rest/v1/authc/accountLogin.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<LoginArgs>> accountLogin( @Header("Authorization") String signature,@Body AccountLoginRequest body);

    /**
     * Third login variant with a per-call Authorization header. Only the body type,
     * WeixinLoginRequest, differs from the other two login calls, and it shares their LoginArgs
     * payload.
     */
    @POST( "rest/v1/authc/weixinOpenLogin.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<LoginArgs>> weixinOpenLogin(@Header("Authorization") String signature, @Body WeixinLoginRequest body);

    /**
     * Sits under rest/v2, while the login calls themselves are under rest/v1. It takes the same
     * PhoneCodeRequest body type as the register and reset code requests below, so a field change
     * in that class alters all three requests. It returns a bare BaseResponse with no payload.
     */
    @POST( "rest/v2/authc/fetchLoginVerificationCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> fetchLoginVerificationCode(@Body PhoneCodeRequest body);

    // Register API
    @POST( "rest/v1/authc/fetchRegisterVerificationCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> fetchRegisterVerificationCode(@Body PhoneCodeRequest body);

    /**
     * Unlike the other authc calls, its payload type is WelcomeData rather than LoginArgs.
     */
    @POST( "rest/v1/authc/bindUserPassword.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<WelcomeData>> bindUserPassword(@Body BindPasswordRequest body);

    // Login Bind API
    @POST( "rest/v1/authc/bindPhoneNumber.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<LoginArgs>> bindPhoneNumber(@Body BindPhoneRequest body);

    // Reset API
    @POST( "rest/v2/authc/fetchResetVerificationCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> fetchResetVerificationCode(@Body PhoneCodeRequest body);

    /**
     * Lives under rest/v1 while its matching code request, fetchResetVerificationCode, is under
     * rest/v2. A base URL that fixes the version segment would break one of the two.
     */
    @POST( "rest/v1/authc/resetPassword.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> resetPassword(@Body PasswordResetRequest body);

    /**
     * Takes the whole change as one ModifyPayPasswordRequest body; the reply carries only status,
     * with no payload.
     */
    @POST( "rest/v1/wallet/modifyPayPassword.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> modifyPayPassword(@Body ModifyPayPasswordRequest body);

    /**
     * First-time variant of the pay password call, with its own SetPayPasswordRequest body type.
     */
    @POST( "rest/v1/wallet/setPayPassword.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> setPayPassword(@Body SetPayPasswordRequest body);

    /**
     * A GET with no parameters, so nothing in the request names who receives the code. Unlike the
     * authc code requests, which return BaseResponse, it returns ApiResponse with a String
     * payload.
     */
    @GET( "rest/v1/wallet/fetchPasswdSetVerificationCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<String>> fetchPasswdSetVerificationCode();

    /**
     * Same empty GET pattern as fetchPasswdSetVerificationCode, but for the modify path.
     */
    @GET( "rest/v1/wallet/fetchPasswdModifyVerificationCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<String>> fetchPasswdModifyVerificationCode();

    /**
     * The reply carries only status, so callers read the check's outcome from BaseResponse alone.
     */
    @POST( "rest/v1/wallet/checkIdcard.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> checkIdcard(@Body CheckIdcardRequest body);

    /**
     * Returns only a BaseResponse, so the outcome of the old pay password check is read from the
     * status fields.
     */
    @POST( "rest/v1/wallet/checkOldPayPassword.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> checkOldPayPassword(@Body CheckPayPasswordRequest body);

    /**
     * Third parameterless wallet code request, again returning a String payload.
     */
    @GET("rest/v1/wallet/fetchPayPasswdForgetVerificationCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<String>> fetchPayPasswdForgetVerificationCode();

    /**
     * Posts a ForgetPayPasswordRequest body and gets back status only.
     */
    @POST( "rest/v1/wallet/forgetPayPassword.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> forgetPayPassword(@Body ForgetPayPasswordRequest body);

    /**
     * Parameterless GET whose whole reply is parsed into HomeData.
     */
    @GET( "rest/v1/preload/fetchPreloadData.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<HomeData>> fetchPreloadData();

    /**
     * Retrofit converts the int with String.valueOf and appends it as a query parameter. For
     * example, brandId 12 requests fetchVehicleSeries.action?brandId=12.
     */
    @GET( "rest/v1/vehicle/fetchVehicleSeries.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<VehicleSeriesData>> fetchVehicleSeries(@Query( "brandId")int brandId);

    /**
     * It shares the FaultCodeRequest body with fetchOneCarFaultCode, fetchTruckFaultCodeDetail and
     * fetchWholeTruckFaultCode. Only the path and the payload type tell these four apart.
     */
    @POST("rest/v1/faultcode/fetchWholeCarFaultCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<WholeCarFaultCodes>> fetchWholeCarFaultCode(@Body FaultCodeRequest body);

    /**
     * Same request type as fetchWholeCarFaultCode; here the payload is parsed as FaultCodeDetail.
     */
    @POST( "rest/v1/faultcode/fetchOneCarFaultCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<FaultCodeDetail>> fetchOneCarFaultCode(@Body FaultCodeRequest body);

    /**
     * The one fault code call with its own body type, CorrectFaultCodeRequest, and no payload in
     * the reply.
     */
    @POST( "rest/v1/faultcode/correctTruckFaultCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> correctTruckFaultCode(@Body CorrectFaultCodeRequest body);

    /**
     * Truck counterpart of fetchOneCarFaultCode, with a TruckFaultCodeDetail payload.
     */
    @POST( "rest/v1/faultcode/fetchTruckFaultCodeDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<TruckFaultCodeDetail>> fetchTruckFaultCodeDetail(@Body FaultCodeRequest body);

    /**
     * Truck counterpart of fetchWholeCarFaultCode, with a WholeTruckFaultCodes payload.
     */
    @POST( "rest/v1/faultcode/fetchWholeTruckFaultCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<WholeTruckFaultCodes>> fetchWholeTruckFaultCode(@Body FaultCodeRequest body);

    /**
     * Writes the push settings that fetchUserPushProfile reads back as PushProfile.
     */
    @POST( "rest/v1/push/modifyUserPushProfile.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> modifyUserPushProfile(@Body PushProfileRequest body);

    /**
     * Parameterless GET; the profile comes back as the PushProfile payload.
     */
    @GET( "rest/v1/push/fetchUserPushProfile.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<PushProfile>> fetchUserPushProfile();

    /**
     * Posts a PushTokenRequest body; status only.
     */
    @POST( "rest/v1/push/addPushToken.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addPushToken(@Body PushTokenRequest body);

    /**
     * A POST with an UploadCredentialRequest body, while the issue and repair case credential
     * calls are GETs with a size query. All of them return PictureCredential.
     */
    @POST( "rest/v1/user/fetchHeaderImgUploadTempCredential.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<PictureCredential>> fetchHeaderImgUploadTempCredential(@Body UploadCredentialRequest body);

    /**
     * Posts a ModifyHeaderImgRequest body and returns status only.
     */
    @POST( "rest/v1/user/modifyHeaderImg.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> modifyHeaderImg(@Body ModifyHeaderImgRequest body);

    /**
     * Posts a ModifyCityRequest body; status only.
     */
    @POST( "rest/v1/user/modifyCity.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> modifyCity(@Body ModifyCityRequest body);

    /**
     * Posts a ModifyNicknameRequest body; status only.
     */
    @POST( "rest/v1/user/modifyNickname.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> modifyNickname(@Body ModifyNicknameRequest body);

    /**
     * Posts a ModifyIntroRequest body; status only.
     */
    @POST( "rest/v1/user/modifyIntroduction.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> modifyIntroduction(@Body ModifyIntroRequest body);

    /**
     * Posts a FollowUserRequest body; status only.
     */
    @POST( "rest/v1/user/followUser.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> followUser(@Body FollowUserRequest body);

    /**
     * Query parameters are appended in parameter order. For example, userId 7 and offsetId 0 give
     * ?userId=7&offsetId=0. The same pair of parameters drives the three list calls that follow.
     */
    @GET( "rest/v1/user/fetchUserMoreFollowings.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<UserList>> fetchUserMoreFollowings(@Query("userId") long userId, @Query("offsetId")long offsetId);

    /**
     * Same userId and offsetId pair as fetchUserMoreFollowings, with the same UserList payload.
     */
    @GET( "rest/v1/user/fetchUserMoreFollowers.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<UserList>> fetchUserMoreFollowers(@Query("userId") long userId, @Query("offsetId")long offsetId);

    /**
     * Pages another user's repair cases by offsetId and returns RepairCaseList.
     */
    @GET( "rest/v1/user/fetchUserMoreRepairCases.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<RepairCaseList>> fetchUserMoreRepairCases(@Query("userId") long userId, @Query("offsetId")long offsetId);

    /**
     * Pages another user's issues and reuses the IssueListData payload of the issue list calls.
     */
    @GET( "rest/v1/user/fetchUserMoreIssues.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<IssueListData>> fetchUserMoreIssues(@Query("userId") long userId, @Query("offsetId")long offsetId);

    /**
     * Single query parameter userId; the payload is UserInfo.
     */
    @GET( "rest/v1/user/fetchUserInfo.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<UserInfo>> fetchUserInfo(@Query("userId") long userId);

    /**
     * Posts a FollowBrandsRequest body; status only.
     */
    @POST( "rest/v1/brand/followBrands.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> followBrands(@Body FollowBrandsRequest body);

    /**
     * Takes the same CategoryBrandsRequest body as fetchCategoryBrands and returns the same
     * BrandList type. Only the path differs.
     */
    @POST( "rest/v1/brand/fetchFollowedBrands.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<BrandList>> fetchFollowedBrands(@Body CategoryBrandsRequest body);

    /**
     * Same request and payload types as fetchFollowedBrands.
     */
    @POST( "rest/v1/brand/fetchCategoryBrands.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<BrandList>> fetchCategoryBrands(@Body CategoryBrandsRequest body);

    /**
     * Posts a CollectRequest body; status only.
     */
    @POST( "rest/v1/issue/collectIssue.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> collectIssue(@Body CollectRequest body);

    /**
     * Each issue list below takes one offsetId query and returns IssueListData, so a single pager
     * can serve all three by swapping the method.
     */
    @GET( "rest/v1/issue/fetchMoreLatestIssues.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<IssueListData>> fetchMoreLatestIssues(@Query("offsetId")long offsetId);

    /**
     * Same offsetId paging and IssueListData payload as fetchMoreLatestIssues.
     */
    @GET( "rest/v1/issue/fetchMoreRewardIssues.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<IssueListData>> fetchMoreRewardIssues(@Query("offsetId")long offsetId);

    /**
     * Third issue list with the same offsetId paging.
     */
    @GET("rest/v1/issue/fetchMoreClosedIssues.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<IssueListData>> fetchMoreClosedIssues(@Query("offsetId")long offsetId);

    /**
     * Posts an AdoptCommentRequest body; status only.
     */
    @POST( "rest/v1/issue/adoptComment.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> adoptComment(@Body AdoptCommentRequest body);

    /**
     * The body type is IssueCommentLike, not a ...Request class like most bodies here.
     */
    @POST( "rest/v1/issue/voteComment.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> voteComment(@Body IssueCommentLike body);

    /**
     * The int size is sent as ?size=N; the credential comes back as PictureCredential.
     */
    @GET( "rest/v1/issue/fetchIssueImageUploadTempCredential.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<PictureCredential>> fetchIssueImageUploadTempCredential(@Query( "size")int size);

    /**
     * Keyed by issueId instead of a size, but it shares the PictureCredential payload of the other
     * upload credential calls.
     */
    @GET( "rest/v1/issue/fetchIssueCommentImageUploadTempCredential.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<PictureCredential>> fetchIssueCommentImageUploadTempCredential(@Query( "issueId")long issueId);

    /**
     * The id goes out under the query name "id", not "issueId".
     */
    @GET( "rest/v1/issue/fetchIssueDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<IssueDetail>> fetchIssueDetail(@Query( "id")long id);

    /**
     * Takes two queries, issueId then offsetId, and returns a CommentPage.
     */
    @GET( "rest/v1/issue/fetchMoreIssueComments.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CommentPage>> fetchMoreIssueComments(@Query( "issueId")long issueId, @Query( "offsetId")long offsetId);

    /**
     * Posts an IssueCommentRequest body; status only.
     */
    @POST( "rest/v1/issue/addIssueComment.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addIssueComment(@Body IssueCommentRequest body);

    /**
     * Posts an IssueSubmitRequest body; status only.
     */
    @POST("rest/v1/issue/addIssue.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addIssue(@Body IssueSubmitRequest body);

    /**
     * Search is a POST with an IssueSearchRequest body rather than query parameters. It still
     * returns IssueListData like the other issue lists.
     */
    @POST("rest/v1/issue/searchMoreIssues.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<IssueListData>> searchMoreIssues(@Body IssueSearchRequest body);

    /**
     * Posts an IssueReplyRequest body; status only.
     */
    @POST("rest/v1/issue/addIssueReply.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addIssueReply(@Body IssueReplyRequest body);

    /**
     * The body type is WithdrawRecordRequest, the same class sent by fetchBalWithdrawRecords and
     * fetchMyMoreArticleCollections. Editing that class changes all three requests.
     */
    @POST( "rest/v1/article/fetchMoreArticles.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<ArticleList>> fetchMoreArticles(@Body WithdrawRecordRequest body);

    /**
     * Posts an ArticleDetailRequest body and returns ArticleDetail.
     */
    @POST( "rest/v1/article/fetchArticleDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<ArticleDetail>> fetchArticleDetail(@Body ArticleDetailRequest body);

    /**
     * Posts an ArticleCommentsRequest body and returns ArticleCommentList.
     */
    @POST( "rest/v1/article/fetchMoreArticleComments.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<ArticleCommentList>> fetchMoreArticleComments(@Body ArticleCommentsRequest body);

    /**
     * Posts an ArticleCommentRequest body; status only.
     */
    @POST( "rest/v1/article/addArticleComment.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addArticleComment(@Body ArticleCommentRequest body);

    /**
     * Posts an ArticleReplyRequest body; status only.
     */
    @POST( "rest/v1/article/addArticleReply.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addArticleReply(@Body ArticleReplyRequest body);

    /**
     * Posts a CollectArticleRequest body; status only.
     */
    @POST( "rest/v1/article/collectArticle.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> collectArticle(@Body CollectArticleRequest body);

    @POST( "rest/v1/classroom/fetchLearnOverview.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<LearnOverview>> fetchLearnOverview();

    /**
     * Posts a RankingRequest body and returns a LearnRankingPage.
     */
    @POST( "rest/v1/classroom/fetchMoreLearnRanking.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<LearnRankingPage>> fetchMoreLearnRanking(@Body RankingRequest body);

    /**
     * Paged by an OffsetRequest body; the payload is CertificateListResponse.
     */
    @POST( "rest/v1/classroom/fetchMoreTrainCerts.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CertificateListResponse>> fetchMoreTrainCerts(@Body OffsetRequest body);

    /**
     * Posts a ClassroomReplyRequest body; status only.
     */
    @POST( "rest/v1/classroom/addReply.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addReply(@Body ClassroomReplyRequest body);

    /**
     * Posts a ClassroomCommentRequest body; status only.
     */
    @POST( "rest/v1/classroom/addComment.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addComment(@Body ClassroomCommentRequest body);

    /**
     * Posts a ClassificationCoursesRequest body and returns ClassificationCourses.
     */
    @POST( "rest/v1/course/fetchClassificationCourses.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<ClassificationCourses>> fetchClassificationCourses(@Body ClassificationCoursesRequest body);

    /**
     * Posts a MemberActivityRequest body and returns MemberActivityDetail.
     */
    @POST( "rest/v1/activity/fetchMemberActivityDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<MemberActivityDetail>> fetchMemberActivityDetail(@Body MemberActivityRequest body);

    /**
     * The body is a CourseQuery and the payload a CourseTable.
     */
    @POST( "rest/v1/course/fetchCourseTable.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CourseTable>> fetchCourseTable(@Body CourseQuery body);

    /**
     * Posts a CourseDetailRequest body and returns CourseDetail.
     */
    @POST( "rest/v1/course/fetchCourseDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CourseDetail>> fetchCourseDetail(@Body CourseDetailRequest body);

    /**
     * The payload type here is LessonPresenter.
     */
    @POST( "rest/v1/course/fetchCourseLessonDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<LessonPresenter>> fetchCourseLessonDetail(@Body LessonRequest body);

    /**
     * The Java name differs from the path: this hits course/fetchDocumentDetail.action under v1,
     * while fetchDocumentDetail below hits the v2 document path. Both parse into DocumentItem.
     */
    @POST( "rest/v1/course/fetchDocumentDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<DocumentItem>> fetchLessonDocumentDetail(@Body LessonDocumentRequest body);

    /**
     * Returns CommentList, the same payload type as fetchMoreCaseVideoComments.
     */
    @POST( "rest/v1/course/fetchMoreCourseComments.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CommentList>> fetchMoreCourseComments(@Body CommentRequest body);

    /**
     * The path ends in addLearnResult.action, the same file name used under casevideo. The Java
     * names carry the Course and CaseVideo prefixes to tell them apart.
     */
    @POST( "rest/v1/course/addLearnResult.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addCourseLearnResult(@Body CourseLearnRequest body);

    /**
     * Posts a CollectCourseRequest body; status only.
     */
    @POST( "rest/v1/course/collectCourse.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> collectCourse(@Body CollectCourseRequest body);

    /**
     * Posts a CaseVideoTableRequest body and returns CaseVideoList.
     */
    @POST( "rest/v1/casevideo/fetchCaseVideoTable.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CaseVideoList>> fetchCaseVideoTable(@Body CaseVideoTableRequest body);

    /**
     * Posts a CaseVideoDetailRequest body and returns CaseVideoDetail.
     */
    @POST( "rest/v1/casevideo/fetchCaseVideoDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CaseVideoDetail>> fetchCaseVideoDetail(@Body CaseVideoDetailRequest body);

    /**
     * Case video counterpart of addCourseLearnResult, with its own CaseVideoLearnRequest body.
     */
    @POST( "rest/v1/casevideo/addLearnResult.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addCaseVideoLearnResult(@Body CaseVideoLearnRequest body);

    /**
     * Posts a CollectCaseVideoRequest body; status only.
     */
    @POST( "rest/v1/casevideo/collectCaseVideo.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> collectCaseVideo(@Body CollectCaseVideoRequest body);

    /**
     * Same CommentList payload as the course comments call.
     */
    @POST( "rest/v1/casevideo/fetchMoreCaseVideoComments.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CommentList>> fetchMoreCaseVideoComments(@Body CaseVideoCommentsRequest body);

    /**
     * The body type is CaseCollectInfo.
     */
    @POST( "rest/v1/repaircase/collectRepairCase.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> collectRepairCase(@Body CaseCollectInfo body);

    /**
     * Posts a RepairCaseReplyRequest body; status only.
     */
    @POST( "rest/v1/repaircase/addRepairCaseReply.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addRepairCaseReply(@Body RepairCaseReplyRequest body);

    /**
     * Posts a RepairCaseCommentRequest body; status only.
     */
    @POST( "rest/v1/repaircase/addRepairCaseComment.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addRepairCaseComment(@Body RepairCaseCommentRequest body);

    /**
     * Pages by offsetId as a long.
     */
    @GET( "rest/v1/repaircase/fetchMoreLatestRepairCases.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<RepairCaseList>> fetchMoreLatestRepairCases(@Query( "offsetId")long offsetId);

    /**
     * Unlike its neighbours, this list pages by an int under the query name "offset", not
     * "offsetId". A cursor taken from the other lists does not fit here.
     */
    @GET( "rest/v1/repaircase/fetchMoreHotRepairCases.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<RepairCaseList>> fetchMoreHotRepairCases(@Query( "offset")int offset);

    /**
     * Same offsetId paging and RepairCaseList payload as fetchMoreLatestRepairCases.
     */
    @GET( "rest/v1/repaircase/fetchMoreChoiceRepairCases.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<RepairCaseList>> fetchMoreChoiceRepairCases(@Query( "offsetId")long offsetId);

    /**
     * Search is a POST with a SearchRepairCasesRequest body, yet it returns the same
     * RepairCaseList type as the GET lists.
     */
    @POST( "rest/v1/repaircase/searchMoreRepairCases.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<RepairCaseList>> searchMoreRepairCases(@Body SearchRepairCasesRequest body);

    /**
     * Same size-query pattern as the issue image credential call.
     */
    @GET( "rest/v1/repaircase/fetchRepairCaseImageUploadTempCredential.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<PictureCredential>> fetchRepairCaseImageUploadTempCredential(@Query( "size")int size);

    /**
     * Posts a RepairCaseRequest body; status only.
     */
    @POST( "rest/v1/repaircase/addRepairCase.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addRepairCase(@Body RepairCaseRequest body);

    /**
     * Query name "id", like fetchIssueDetail.
     */
    @GET( "rest/v1/repaircase/fetchRepairCaseDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<RepairCaseDetail>> fetchRepairCaseDetail(@Query( "id")long id);

    /**
     * Two queries, caseId then offsetId; the payload is CaseCommentsData.
     */
    @GET( "rest/v1/repaircase/fetchMoreRepairCaseComments.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CaseCommentsData>> fetchMoreRepairCaseComments(@Query( "caseId")long caseId, @Query( "offsetId")long offsetId);

    /**
     * Shares both its DocumentListRequest body and its DocumentList payload with
     * fetchDocumentTable, so only the path tells them apart.
     */
    @POST( "rest/v2/document/fetchDocumentList.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<DocumentList>> fetchDocumentList(@Body DocumentListRequest body);

    /**
     * Same request and payload types as fetchDocumentList.
     */
    @POST( "rest/v2/document/fetchDocumentTable.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<DocumentList>> fetchDocumentTable(@Body DocumentListRequest body);

    /**
     * Under rest/v1, unlike most of the document calls here. It shares the DocumentRequest body
     * with fetchDocumentDetail.
     */
    @POST( "rest/v1/document/fetchDocumentChildren.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<DocumentChildren>> fetchDocumentChildren(@Body DocumentRequest body);

    /**
     * The v2 document detail call, distinct from fetchLessonDocumentDetail's course path.
     */
    @POST( "rest/v2/document/fetchDocumentDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<DocumentItem>> fetchDocumentDetail(@Body DocumentRequest body);

    /**
     * Under rest/v1; takes a SeriesSearchRequest body and returns SeriesSearchData.
     */
    @POST( "rest/v1/document/searchDocumentSeries.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<SeriesSearchData>> searchDocumentSeries(@Body SeriesSearchRequest body);

    /**
     * Posts a BuyRequest body under v2; status only.
     */
    @POST( "rest/v2/document/buyDocument.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> buyDocument(@Body BuyRequest body);

    /**
     * Posts a CorrectRequest body; status only.
     */
    @POST( "rest/v2/document/correctDocument.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> correctDocument(@Body CorrectRequest body);

    /**
     * Posts a DocumentCollectRequest body; status only.
     */
    @POST( "rest/v2/document/collectDocument.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> collectDocument(@Body DocumentCollectRequest body);

    /**
     * The parameter named brand is sent under the query name "brandId". For example, categoryId 3
     * with brand 12 gives ?categoryId=3&brandId=12.
     */
    @GET( "rest/v1/document/fetchDocumentSeries.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<BrandCategory>> fetchDocumentSeries(@Query( "categoryId")int categoryId, @Query( "brandId")int brand);

    /**
     * One categoryId query; the payload is BrandListData.
     */
    @GET( "rest/v1/document/fetchDocumentBrands.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<BrandListData>> fetchDocumentBrands(@Query("categoryId") int categoryId);

    /**
     * Parameterless GET; the payload is TopupGoodsList.
     */
    @GET( "rest/v1/wallet/fetchTopupGoodsList.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<TopupGoodsList>> fetchTopupGoodsList();

    /**
     * Paging and filtering travel in the TransactionsRequest body.
     */
    @POST( "rest/v1/wallet/fetchTransactions.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<TransactionList>> fetchTransactions(@Body TransactionsRequest body);

    /**
     * Returns a VipPayOrder, the same payload type as createVIPPayOrder.
     */
    @POST( "rest/v1/wallet/createRechargeOrder.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<VipPayOrder>> createRechargeOrder(@Body RechargeOrderRequest body);

    /**
     * Takes no arguments, unlike the issue and repair case credential calls, which send a size.
     */
    @GET( "rest/v1/wallet/fetchIdcardImageUploadTempCredential.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<PictureCredential>> fetchIdcardImageUploadTempCredential();

    /**
     * Posts an UploadInfo body; the payload is AuthenticationResult.
     */
    @POST( "rest/v1/wallet/authentication.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<AuthenticationResult>> authentication(@Body UploadInfo body);

    /**
     * Posts a WithdrawRequest body; status only.
     */
    @POST( "rest/v1/wallet/requestWithdrawBalance.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> requestWithdrawBalance(@Body WithdrawRequest body);

    /**
     * Sends the shared WithdrawRecordRequest body type.
     */
    @POST( "rest/v1/wallet/fetchBalWithdrawRecords.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<WithdrawRecordListResponse>> fetchBalWithdrawRecords(@Body WithdrawRecordRequest body);

    /**
     * Posts a DeleteBankCardRequest body; status only.
     */
    @POST( "rest/v1/wallet/deleteBankCard.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> deleteBankCard(@Body DeleteBankCardRequest body);

    /**
     * Posts a BankCardRequest body; status only.
     */
    @POST( "rest/v1/wallet/addBankCard.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addBankCard(@Body BankCardRequest body);

    /**
     * Parameterless GET; the payload is WalletInfo.
     */
    @GET("rest/v1/wallet/fetchWalletDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<WalletInfo>> fetchWalletDetail();

    /**
     * A GET with no parameters that returns a WithdrawalInfo payload.
     */
    @GET( "rest/v1/wallet/initiateWithdrawal.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<WithdrawalInfo>> initiateWithdrawal();

    /**
     * Parameterless GET; the payload is BankCardInfo.
     */
    @GET( "rest/v1/wallet/fetchBankCard.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<BankCardInfo>> fetchBankCard();

    /**
     * The body type is ShareResult.
     */
    @POST( "rest/v1/share/addShareResult.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addShareResult(@Body ShareResult body);

    /**
     * Posts a StatsRequest body and reads UpgradeResponse.
     */
    @POST( "rest/v1/upgrade/check.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<UpgradeResponse>> upgradeCheck(@Body StatsRequest body);

    /**
     * Shares the VipGoodsData payload with fetchVIPGoodsList.
     */
    @GET( "rest/v1/vip/fetchExperientialVIPGoodsList.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<VipGoodsData>> fetchExperientialVIPGoodsList();

    /**
     * Same payload type as fetchExperientialVIPGoodsList.
     */
    @GET( "rest/v1/vip/fetchVIPGoodsList.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<VipGoodsData>> fetchVIPGoodsList();

    /**
     * Sits under the user path although it returns VIP data, as VipInfo.
     */
    @GET( "rest/v1/user/fetchMyVIPDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<VipInfo>> fetchMyVIPDetail();

    /**
     * Pages by offsetId; the payload is VipRecordPage.
     */
    @GET( "rest/v1/user/fetchMoreVIPRecords.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<VipRecordPage>> fetchMoreVIPRecords(@Query( "offsetId")long offsetId);

    /**
     * Pages by offsetId; the payload is CommissionList.
     */
    @GET( "rest/v1/spread/fetchMoreMonthlyCommissions.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CommissionList>> fetchMoreMonthlyCommissions(@Query( "offsetId")long offsetId);

    /**
     * Posts a CommissionInfo body and returns RebateList.
     */
    @POST( "rest/v1/spread/fetchMoreRebateRecords.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<RebateList>> fetchMoreRebateRecords(@Body CommissionInfo body);

    /**
     * Posts a CommissionWithdrawRequest body; status only.
     */
    @POST( "rest/v1/spread/applyWithdrawMonthlyCommission.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> applyWithdrawMonthlyCommission(@Body CommissionWithdrawRequest body);

    /**
     * Returns the same VipPayOrder type as createRechargeOrder.
     */
    @POST( "rest/v1/vip/createVIPPayOrder.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<VipPayOrder>> createVIPPayOrder(@Body VipOrderRequest body);

    /**
     * The only String query here. Retrofit URL-encodes the value because the annotation does not
     * set encoded.
     */
    @GET( "rest/v1/pay/fetchOrderPaymentResult.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<ResultData>> fetchOrderPaymentResult(@Query( "tradeNo")String tradeNo);

    /**
     * Pages by offsetId; the payload is NoticePage.
     */
    @GET( "rest/v1/message/fetchMoreUserNotices.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<NoticePage>> fetchMoreUserNotices(@Query( "offsetId")long offsetId);

    /**
     * A POST without a body parameter, so an empty body is sent.
     */
    @POST( "rest/v1/advertising/fetchInterstitialAdList.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<InterstitialAdList>> fetchInterstitialAdList();

    /**
     * Posts a ShowAdRequest body; status only.
     */
    @POST( "rest/v1/advertising/showInterstitialAd.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> showInterstitialAd(@Body ShowAdRequest body);

    /**
     * Posts a ClickAdRequest body; status only.
     */
    @POST( "rest/v1/advertising/clickInterstitialAd.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> clickInterstitialAd(@Body ClickAdRequest body);

    /**
     * Sits under authc but returns UserStats.
     */
    @GET( "rest/v1/authc/fetchMyAccountDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<UserStats>> fetchMyAccountDetail();

    /**
     * The parameter named collectionId is sent under the query name "offsetId".
     */
    @GET( "rest/v1/user/fetchMyMoreRepairCaseCollections.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<RepairCaseList>> fetchMyMoreRepairCaseCollections(@Query( "offsetId")long collectionId);

    /**
     * The parameter named lastId is also sent as "offsetId".
     */
    @GET( "rest/v1/user/fetchMyMoreRepairCases.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<RepairCaseList>> fetchMyMoreRepairCases(@Query( "offsetId")long lastId);

    /**
     * Pages by offsetId; the payload is DocumentList.
     */
    @GET( "rest/v1/user/fetchMyMoreDocumentCollections.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<DocumentList>> fetchMyMoreDocumentCollections(@Query( "offsetId")long offsetId);

    /**
     * Same offsetId paging and DocumentList payload.
     */
    @GET( "rest/v1/user/fetchMyMoreBuyDocuments.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<DocumentList>> fetchMyMoreBuyDocuments(@Query( "offsetId")long offsetId);

    /**
     * Pages by offsetId; the payload is IssueListData.
     */
    @GET( "rest/v1/user/fetchMyMoreIssueCollections.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<IssueListData>> fetchMyMoreIssueCollections(@Query( "offsetId")long offsetId);

    /**
     * Same offsetId paging and IssueListData payload.
     */
    @GET( "rest/v1/user/fetchMyMoreIssues.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<IssueListData>> fetchMyMoreIssues(@Query( "offsetId")long offsetId);

    /**
     * A POST that takes the shared WithdrawRecordRequest body type.
     */
    @POST( "rest/v1/user/fetchMyMoreArticleCollections.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<ArticleList>> fetchMyMoreArticleCollections(@Body WithdrawRecordRequest body);

    /**
     * A long under the query name "offset" rather than "offsetId".
     */
    @GET( "rest/v1/user/fetchMoreRankingMasters.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<UserList>> fetchMoreRankingMasters(@Query( "offset")long offset);

    /**
     * Parameterless GET; the payload is SharePoster.
     */
    @GET( "rest/v1/user/fetchMySharePoster.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<SharePoster>> fetchMySharePoster();

    /**
     * The boolean goes out as the text "true" or "false". For example, offset 0 and isActivate
     * true give ?offsetId=0&isActivate=true.
     */
    @GET( "rest/v1/user/fetchUserMoreFriends.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<FriendList>> fetchUserMoreFriends(@Query( "offsetId")long offset, @Query( "isActivate")boolean isActivate);

    /**
     * Posts a BlockUserRequest body; status only.
     */
    @POST( "rest/v1/user/addBlockedUser.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addBlockedUser(@Body BlockUserRequest body);

    /**
     * Returns an ItemListPage.
     */
    @POST( "rest/v1/user/fetchBlockedUserMoreList.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<ItemListPage>> fetchBlockedUserMoreList(@Body BlockedUserListRequest body);

    /**
     * Takes a UserIdRequest body rather than a block-specific type.
     */
    @POST( "rest/v1/user/deleteBlockedUser.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> deleteBlockedUser(@Body UserIdRequest body);

    /**
     * Posts a FeedbackRequest body; status only.
     */
    @POST( "rest/v1/feedback/addFeedback.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addFeedback(@Body FeedbackRequest body);

    /**
     * Query name "id"; the payload is FeedbackDetail.
     */
    @GET( "rest/v1/feedback/fetchFeedbackDetail.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<FeedbackDetail>> fetchFeedbackDetail(@Query( "id")long id);

    /**
     * Pages by offsetId; the payload is FeedbackPage.
     */
    @GET( "rest/v1/feedback/fetchMoreFeedbacks.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<FeedbackPage>> fetchMoreFeedbacks(@Query( "offsetId")long offsetId);

    /**
     * Uses the same ChangePhoneNumberRequest body type as changePhoneNumber.
     */
    @POST( "rest/v1/account/fetchChangePhoneNumberCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> fetchChangePhoneNumberCode(@Body ChangePhoneNumberRequest body);

    /**
     * Same body type as fetchChangePhoneNumberCode; status only.
     */
    @POST( "rest/v1/account/changePhoneNumber.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> changePhoneNumber(@Body ChangePhoneNumberRequest body);

    /**
     * Sits under authc and posts a PasswordModifyRequest body, separate from resetPassword.
     */
    @POST("rest/v1/authc/modifyPassword.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> modifyPassword(@Body PasswordModifyRequest body);

    /**
     * Parameterless GET; the payload is ReportForm.
     */
    @GET("rest/v1/report/newReport.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<ReportForm>> newReport();

    /**
     * Posts a ReportRequest body; status only.
     */
    @POST( "rest/v1/report/addReport.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> addReport(@Body ReportRequest body);

    /**
     * No body parameter, so Retrofit sends the POST with an empty body.
     */
    @POST( "rest/v1/authc/logout.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> logout();

    /**
     * Returns CoursePage, like the other three course page calls that follow.
     */
    @POST("rest/v1/course/fetchMoreInternals.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CoursePage>> fetchMoreInternals(@Body InternalCourseRequest body);

    /**
     * Its path file name fetchMoreCollections.action also exists under casevideo, where the Java
     * method is fetchMoreCollectionCaseVideos.
     */
    @POST("rest/v1/course/fetchMoreCollections.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CoursePage>> fetchMoreCollections(@Body CollectionCourseRequest body);

    /**
     * The body type is CourseFilter.
     */
    @POST("rest/v1/course/fetchMoreBuies.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CoursePage>> fetchMoreBuies(@Body CourseFilter body);

    /**
     * Posts a SearchCoursesRequest body and returns CoursePage.
     */
    @POST("rest/v1/course/searchMoreCourses.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CoursePage>> searchMoreCourses(@Body SearchCoursesRequest body);

    /**
     * Case video twin of the course fetchMoreCollections path.
     */
    @POST("rest/v1/casevideo/fetchMoreCollections.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CaseVideoPage>> fetchMoreCollectionCaseVideos(@Body CollectionCaseVideoRequest body);

    /**
     * Case video twin of the course fetchMoreBuies path, with a CaseVideoPageRequest body.
     */
    @POST("rest/v1/casevideo/fetchMoreBuies.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CaseVideoPage>> fetchMoreBuyCaseVideos(@Body CaseVideoPageRequest body);

    /**
     * Posts a SearchCaseVideosRequest body and returns CaseVideoPage.
     */
    @POST( "rest/v1/casevideo/searchMoreCaseVideos.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CaseVideoPage>> searchMoreCaseVideos(@Body SearchCaseVideosRequest body);

    /**
     * No body parameter, so the POST goes out with an empty body.
     */
    @POST( "rest/v1/cancellation/fetchCancellationVerificationCode.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> fetchCancellationVerificationCode();

    /**
     * Posts a CancellationRequest body; status only.
     */
    @POST( "rest/v1/cancellation/requestCancellation.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> requestCancellation(@Body CancellationRequest body);

    /**
     * Also a bodyless POST; the payload is ValidationResult.
     */
    @POST( "rest/v1/cancellation/fetchCancellationVerifyResult.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<ValidationResult>> fetchCancellationVerifyResult();

    /**
     * Posts a VideoMountListRequest body and returns VideoMountList.
     */
    @POST( "rest/v1/videomount/fetchVideoMountList.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<VideoMountList>> fetchVideoMountList(@Body VideoMountListRequest body);

    /**
     * Shares the VideoMountClickRequest body with clickVideoMount, so only the path tells them
     * apart.
     */
    @POST( "rest/v1/videomount/showVideoMount.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> showVideoMount(@Body VideoMountClickRequest body);

    /**
     * Same body type as showVideoMount.
     */
    @POST( "rest/v1/videomount/clickVideoMount.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<BaseResponse> clickVideoMount(@Body VideoMountClickRequest body);

    /**
     * The payload type is Object, so its shape is whatever the converter yields for untyped JSON.
     */
    @POST( "rest/v1/casevideo/buyCaseVideo.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<Object>> buyCaseVideo(@Body CaseInfo body);

    /**
     * Same untyped Object payload as buyCaseVideo.
     */
    @POST( "rest/v1/course/buyCourse.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<Object>> buyCourse(@Body BuyCourseRequest body);

    /**
     * Posts a ConfirmCourseOrderRequest body and returns CourseOrderResult.
     */
    @POST( "rest/v1/course/confirmCourseOrder.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CourseOrderResult>> confirmCourseOrder(@Body ConfirmCourseOrderRequest body);

    /**
     * Posts a ConfirmCaseVideoOrderRequest body and returns CaseVideoOrderResult.
     */
    @POST( "rest/v1/casevideo/confirmCaseVideoOrder.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<CaseVideoOrderResult>> confirmCaseVideoOrder(@Body ConfirmCaseVideoOrderRequest body);

    /**
     * The document order confirm call sits under rest/v2, while the course and case video confirm
     * calls are v1.
     */
    @POST( "rest/v2/document/confirmDocumentOrder.action")
    @Headers({"Accept: application/json","Cache-Control: no-cache"})
    Call<ApiResponse<OrderConfirmResult>> confirmDocumentOrder(@Body OrderConfirmRequest body);
}
