/*
 * Request body for changing the user's city, with province and city names set separately.
 */
package unnamed;

/**
 * 修改所在城市请求
 */
public class ModifyCityRequest {
    private String province;

    private String city;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
