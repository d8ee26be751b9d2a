/*
 * Holds a user's bank card details (ID card number, real name, card number, bank and branch) as a
 * serializable bean with plain accessors.
 */
package unnamed;

import java.io.Serializable;

/**
 * 用户的银行卡信息
 */
public class BankCardInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class changes;
     * changing this value makes earlier serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -3162387318061699203L;

    private String idcard;
    private String realname;
    private String bankNo;
    private String bankName;
    private String bankBranch;

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
