/*
 * getValue returns the string carried by each constant, which is "android" for the single
 * ANDROID_APP.
 */
package unnamed;

/**
 * 客户端平台（请求头 X-Client-App）
 */
public enum ClientPlatform {
    /**
     * 安卓应用
     */
    ANDROID_APP("android");

    private final String value;

    ClientPlatform(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
