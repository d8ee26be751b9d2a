/*
 * Adds region, bucket name and object-name fields to TempCredential; all start null, and the set
 * keeps each name only once.
 */
package unnamed;

import java.util.Set;

public class PictureCredential extends TempCredential {

	private String region;
	private String bucketName;
	private Set<String> objectNames;

	public String getBucketName() {
		return bucketName;
	}

	public Set<String> getObjectNames() {
		return objectNames;
	}

	public String getRegion() {
		return region;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public void setObjectNames(Set<String> objectNames) {
		this.objectNames = objectNames;
	}

	public void setRegion(String region) {
		this.region = region;
	}

}
