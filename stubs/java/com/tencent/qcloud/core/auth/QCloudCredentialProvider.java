/*
 * Stand-in for the Tencent Cloud SDK's credential provider contract (not served by any registry).
 * The COS client stand-in asks it for the temporary credential that the app's backend issued, and
 * signs each upload to the backend stand-in with it.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {

    /** The credential to sign the next request with. */
    QCloudCredentials getCredentials() throws Exception;

    /** Drops any cached credential so that the next call fetches a fresh one. */
    void refresh() throws Exception;
}
