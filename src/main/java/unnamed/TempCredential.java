/*
 * Read-only temporary credential holding a secret id, a secret key and a session token; it is
 * Serializable with a fixed version id.
 */
package unnamed;

import java.io.Serializable;

/**
 * 临时凭证
 */
public class TempCredential implements Serializable {
    private static final long serialVersionUID = 1L;

    private String secretId;

    private String secretKey;

    private String token;

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }
}
