/*
 * Holds one configurable app value, the contact-us text, stored and returned unchanged.
 */
package unnamed;

public class AppConfig {

    // 联系我们
    private String contactUs;

    public String getContactUs() {
        return contactUs;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }
}
