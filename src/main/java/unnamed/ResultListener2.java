/*
 * Callback pair that receives either the finished compress request on success or the error info on
 * failure.
 */
package unnamed;

public interface ResultListener2 {
    void onSuccess(CompressRequest request);

    void onFailure(ErrorInfo failure);
}
