/*
 * Turns one temporary credential into COS session credentials that are valid from the moment of
 * construction for VALID_SECONDS.
 */
package unnamed;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

/**
 * 把后台发放的临时密钥交给 COS 客户端
 */
public final class CosCredentialProvider implements QCloudCredentialProvider {
    /**
     * 临时密钥的有效期（秒）：后台发放时不带时间，按发放后半小时计
     */
    public static final long VALID_SECONDS = 1800;

    public final TempCredential credential;

    public final long startTime;

    public CosCredentialProvider(TempCredential credential) {
        this.credential = credential;
        // Seconds since the epoch, taken once. Every getCredentials call returns the same window;
        // for example, a start of 1000 gives an end of 2800.
        this.startTime = System.currentTimeMillis() / 1000;
    }

    @Override
    public QCloudCredentials getCredentials() {
        return new SessionQCloudCredentials(credential.getSecretId(), credential.getSecretKey(),
                credential.getToken(), startTime, startTime + VALID_SECONDS);
    }

    @Override
    public void refresh() {
    }
}
