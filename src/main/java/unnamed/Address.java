/*
 * Serializable shipping address with id, contact, address text, default flag, area id and an Area
 * object. It travels between pages as a Serializable extra, for example under the key userAddress
 * from the edit listener. For that reason serialVersionUID stays fixed at 1L. The id and area have
 * getters only.
 */
package unnamed;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String contactName;
    private String contactTel;
    private String address;
    private boolean defaultAddr;
    private int areaId;
    private Area area;

    public int getId() {
        return id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefaultAddr() {
        return defaultAddr;
    }

    public void setDefaultAddr(boolean defaultAddr) {
        this.defaultAddr = defaultAddr;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public Area getArea() {
        return area;
    }
}
