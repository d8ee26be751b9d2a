/*
 * Upgrade check result: an upgrade flag, the version, a size kept as text rather than a number,
 * the content text and the download URL, all read-only.
 */
package unnamed;

/**
 * 升级检查结果
 */
public class UpgradeResponse {
    private boolean upgrade;

    private String version;

    private String size;

    private String content;

    private String downloadUrl;

    public boolean isUpgrade() {
        return upgrade;
    }

    public String getVersion() {
        return version;
    }

    public String getSize() {
        return size;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
