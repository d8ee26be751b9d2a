/*
 * Carries a share outcome as four integer codes (business, business id, platform, scene) plus a
 * success flag; unset codes read 0 and the flag reads false.
 */
package unnamed;

public class ShareResult {

	private int business;
	private int businessId;
	private int platform;
	private int scene;
	private boolean succeed;

	public int getBusiness() {
		return business;
	}

	public int getBusinessId() {
		return businessId;
	}

	public int getPlatform() {
		return platform;
	}

	public int getScene() {
		return scene;
	}

	public boolean isSucceed() {
		return succeed;
	}

	public void setBusiness(int business) {
		this.business = business;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public void setScene(int scene) {
		this.scene = scene;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

}
