/*
 * Serializable wallet details: available and frozen amounts as display text, an integer status, a
 * real name and an ID card number. Only the name and the ID card have setters, so only those can
 * change after the object is created.
 */
package unnamed;

import java.io.Serializable;

/**
 * 钱包详情
 */
public class WalletInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String availableAmountText;
    private String frozenAmountText;
    private int status;
    private String realname;
    private String idcard;

    public String getAvailableAmountText() {
        return availableAmountText;
    }

    public String getFrozenAmountText() {
        return frozenAmountText;
    }

    public int getStatus() {
        return status;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
