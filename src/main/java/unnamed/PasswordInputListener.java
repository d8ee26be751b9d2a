package unnamed;

public interface PasswordInputListener {
    void onResult(String result);
}
