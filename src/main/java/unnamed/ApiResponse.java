package unnamed;

/**
 * 带数据的接口返回
 *
 * @param <T> 数据类型
 */
public class ApiResponse<T> extends BaseResponse {
    /**
     * 返回的数据
     */
    private T data;

    public T getData() {
        return data;
    }
}
