/*
 * Read-only extension data of an after-sale order: merchant recipient, phone and address, a
 * description, and picture strings. The pictures are held as a Set, so duplicates collapse and
 * their order depends on the Set implementation.
 */
package unnamed;

import java.util.Set;

/**
 * 售后单扩展信息（商家收货地址、说明、图片）
 */
public class AfterSaleOrderExtend {

    private String mchRecipient;
    private String mchPhone;
    private String mchAddress;
    private String description;
    private Set<String> pictureList;

    public String getMchRecipient() {
        return mchRecipient;
    }

    public String getMchPhone() {
        return mchPhone;
    }

    public String getMchAddress() {
        return mchAddress;
    }

    public String getDescription() {
        return description;
    }

    public Set<String> getPictureList() {
        return pictureList;
    }
}
