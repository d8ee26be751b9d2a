/*
 * Serializable holder for a login response: the access key, flags telling whether the account
 * lacks a phone number or a password, and whether it registered through promotion. The fixed
 * serialVersionUID keeps serialized instances readable across builds as long as the fields stay
 * compatible.
 */
package unnamed;

import java.io.Serializable;

public class LoginResult implements Serializable {

    private static final long serialVersionUID = 1434228306943205272L;
    /**
     * 用户凭据.
     */
    private String accessKey;

    private boolean phoneNumberEmpty;

    private boolean passwordEmpty;

    /**
     * 是否为推广注册的用户.
     */
    private boolean spreadRegUser;

    public String getAccessKey() {
        return accessKey;
    }

    public boolean isPasswordEmpty() {
        return passwordEmpty;
    }

    public boolean isPhoneNumberEmpty() {
        return phoneNumberEmpty;
    }

    public boolean isSpreadRegUser() {
        return spreadRegUser;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setPasswordEmpty(boolean passwordEmpty) {
        this.passwordEmpty = passwordEmpty;
    }

    public void setPhoneNumberEmpty(boolean phoneNumberEmpty) {
        this.phoneNumberEmpty = phoneNumberEmpty;
    }

    public void setSpreadRegUser(boolean spreadRegUser) {
        this.spreadRegUser = spreadRegUser;
    }

    @Override
    public String toString() {
        // Only the two empty flags are printed, so logging this object never exposes the access
        // key.
        return "IRegistrationStatus{" +
                "phoneNumberEmpty=" + phoneNumberEmpty +
                ", passwordEmpty=" + passwordEmpty +
                '}';
    }
}
