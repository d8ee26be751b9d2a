/*
 * Response data holding the list of training certificates.
 */
package unnamed;

import java.util.List;

/**
 * 培训证书列表
 */
public class CertificateListResponse {

    private List<Certificate> certificates;

    public List<Certificate> getCertificates() {
        return certificates;
    }
}
