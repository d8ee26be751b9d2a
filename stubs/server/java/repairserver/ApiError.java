package repairserver;

/**
 * 接口失败：业务错误（HTTP 200，okey 为 false）、未登录（401）或要求绑定的跳转（302 加 X-App-Location）
 */
public final class ApiError extends RuntimeException {

    /** 登录被拒（账号已注销等），登录页以对话框显示 */
    public static final String LOGIN_REFUSED = "40000001";

    /** 需要购买 */
    public static final String NEED_BUY = "10000001";

    /** 未设置支付密码 */
    public static final String NO_PAY_PASSWORD = "20000001";

    /** 需要开通会员 */
    public static final String NEED_VIP = "30000001";

    final int status;

    final String errorCode;

    final String location;

    private ApiError(int status, String message, String errorCode, String location) {
        super(message);
        this.status = status;
        this.errorCode = errorCode;
        this.location = location;
    }

    /** 业务错误，app 显示其信息 */
    public static ApiError fail(String message) {
        return new ApiError(200, message, null, null);
    }

    /** 带错误码的业务错误 */
    public static ApiError fail(String message, String errorCode) {
        return new ApiError(200, message, errorCode, null);
    }

    /** 需要登录 */
    public static ApiError unauthorized() {
        return new ApiError(401, "请先登录", null, null);
    }

    /** 要求先绑定手机号或设置密码 */
    public static ApiError redirect(String location, String message) {
        return new ApiError(302, message, null, location);
    }

    /** 没有这个对象 */
    public static ApiError notFound(String what) {
        return new ApiError(200, what + "不存在", null, null);
    }
}
