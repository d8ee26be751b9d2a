/*
 * Both uploads are enabled by default, each with an interval of 86400 seconds, which is one day.
 */
package unnamed;

/**
 * 推送 SDK 的配置：统计数据是否上传、上传间隔（秒）
 */
public final class SdkConfig {
    public boolean eventUploadEnabled = true;
    public boolean perfUploadEnabled = true;
    public long eventUploadInterval = 86400;
    public long perfUploadInterval = 86400;
}
