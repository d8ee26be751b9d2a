/*
 * Response data wrapping the user's list of delivery addresses.
 */
package unnamed;

import java.util.List;

/**
 * 用户收货地址列表
 */
public class UserAddrList {

    private List<Address> list;

    public List<Address> getList() {
        return list;
    }
}
