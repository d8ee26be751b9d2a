/*
 * Request body for creating a shipping address: contact name and phone, address text, the default
 * flag and the area id. All of them are set through write-only setters.
 */
package unnamed;

/**
 * 新增收货地址请求
 */
public class AddUserAddrRequest {

    private String contactName;
    private String contactTel;
    private String address;
    private boolean defaultAddr;
    private int areaId;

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
