/*
 * Request body that reports a push token together with app and device details. Each field has its
 * own setter and none is read here.
 */
package unnamed;

/**
 * 上报推送令牌请求
 */
public class PushTokenRequest {
    /**
     * 推送通道
     */
    private String provider;

    private String appVersionName;

    private String brand;

    private String manufacturer;

    private String model;

    private String osVersion;

    /**
     * Token for the channel named in provider.
     */
    private String token;

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
