/*
 * Receiver details for an order: name, phone and address, read through getters. Being
 * Serializable, the object can travel in an Intent or Bundle.
 */
package unnamed;

import java.io.Serializable;

/**
 * 订单收货人
 */
public class Receiver implements Serializable {
    // 收货人
    private String contactName;

    // 联系电话
    private String contactTel;

    // 收货地址
    private String address;

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getAddress() {
        return address;
    }
}
