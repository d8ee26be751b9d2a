/*
 * Request body that carries the VIN to look up.
 */
package unnamed;

/**
 * VIN查询请求
 */
public class VinRequest {
    private String vin;

    public void setVin(String vin) {
        this.vin = vin;
    }
}
