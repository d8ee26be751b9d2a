/*
 * Serializable VIP order request carrying a goods id, an activity id, an invitation code and an
 * upgrade flag. The fields are set through setters and have no getters.
 */
package unnamed;

import java.io.Serializable;

/**
 * VIP下单请求
 */
public class VipOrderRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private int vipGoodsId;
    private int activityId;
    private String invitationCode;
    private boolean upgradeVip;

    public void setVipGoodsId(int vipGoodsId) {
        this.vipGoodsId = vipGoodsId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setUpgradeVip(boolean upgradeVip) {
        this.upgradeVip = upgradeVip;
    }
}
