/*
 * Stand-in for the Tencent Cloud SDK's temporary (session) credential (not served by any
 * registry): the secret id and key, the session token and the validity window, in seconds, that
 * the backend issued with the upload grant.
 */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudCredentials {

    private final String secretId;

    private final String secretKey;

    private final String token;

    private final long startTime;

    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    /** Whether the current time lies in the validity window. */
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return now >= startTime && now < expiredTime;
    }
}
