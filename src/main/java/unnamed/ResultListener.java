package unnamed;

public interface ResultListener {
  void onResult(ResultCallback callback);

  void onError(ResultCallback callback);
}
