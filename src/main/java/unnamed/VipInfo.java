/*
 * Serializable data holder for VIP state. It has a vip flag, an upgrade-allowed flag, three expiry
 * times for the bronze, gold and diamond tiers, and a MultiActivity reference. Each field has a
 * plain getter and setter, with no checks on the values.
 */
package unnamed;

import java.io.Serializable;

public class VipInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances that were serialized earlier readable while it
     * stays unchanged. Changing it makes those older streams fail to deserialize.
     */
    private static final long serialVersionUID = -892920426540522669L;
    private boolean allowUpgradeVip;
    /**
     * Expiry times are raw longs; this class checks no unit or range. Fields that are never set
     * stay 0.
     */
    private long bronzeExpireTime;
    private long diamondExpireTime;
    private long goldExpireTime;
    /**
     * Stays null unless setMultiActivity has been called; the getter returns it as is.
     */
    private MultiActivity multiActivity;
    private boolean vip;

    public long getBronzeExpireTime() {
        return this.bronzeExpireTime;
    }

    public long getDiamondExpireTime() {
        return this.diamondExpireTime;
    }

    public long getGoldExpireTime() {
        return this.goldExpireTime;
    }

    public MultiActivity getMultiActivity() {
        return this.multiActivity;
    }

    public boolean isAllowUpgradeVip() {
        return this.allowUpgradeVip;
    }

    public boolean isVip() {
        return this.vip;
    }

    public void setAllowUpgradeVip(boolean allowUpgradeVip) {
        this.allowUpgradeVip = allowUpgradeVip;
    }

    public void setBronzeExpireTime(long bronzeExpireTime) {
        this.bronzeExpireTime = bronzeExpireTime;
    }

    public void setDiamondExpireTime(long diamondExpireTime) {
        this.diamondExpireTime = diamondExpireTime;
    }

    public void setGoldExpireTime(long goldExpireTime) {
        this.goldExpireTime = goldExpireTime;
    }

    public void setMultiActivity(MultiActivity multiActivity) {
        this.multiActivity = multiActivity;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
