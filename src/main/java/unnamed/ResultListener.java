/*
 * Callback pair for success or error, each receiving a ProvinceListener.
 */
package unnamed;

public interface ResultListener {
  void onResult(ProvinceListener callback);

  void onError(ProvinceListener callback);
}
