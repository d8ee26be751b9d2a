/*
 * Request body for editing a shipping address: the address id, contact name and phone, address
 * text, whether the address becomes the default, and the area id. Every field is set through a
 * setter and none can be read back.
 */
package unnamed;

/**
 * 修改收货地址请求
 */
public class ModifyUserAddrRequest {

    private int id;
    private String contactName;
    private String contactTel;
    private String address;
    private boolean defaultAddr;
    private int areaId;

    public void setId(int id) {
        this.id = id;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefaultAddr(boolean defaultAddr) {
        this.defaultAddr = defaultAddr;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }
}
