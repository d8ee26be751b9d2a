/*
 * Stand-in for the Tencent Cloud SDK's credential contract (not served by any registry).
 */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {

    String getSecretId();
}
