package unnamed;

/**
 * 后量子签名与密钥交换算法的 OID（1.3.6.1.4.1.22554 分支），OidRegistry 共用
 */
public interface OidTable {
    ObjectIdentifier signatureRoot = new ObjectIdentifier("1.3.6.1.4.1.22554.2");
    /** SPHINCS-256 */
    ObjectIdentifier firstSharedOid = signatureRoot.addChild("1");
    /** SPHINCS-256 with BLAKE-512 */
    ObjectIdentifier secondSharedOid = firstSharedOid.addChild("1");
    /** SPHINCS-256 with SHA-512 */
    ObjectIdentifier thirdSharedOid = firstSharedOid.addChild("2");
    /** SPHINCS-256 with SHA3-512 */
    ObjectIdentifier fourthSharedOid = firstSharedOid.addChild("3");
    /** NewHope */
    ObjectIdentifier fifthSharedOid = new ObjectIdentifier("1.3.6.1.4.1.22554.3.1");
    /** XMSS */
    ObjectIdentifier sixthSharedOid = signatureRoot.addChild("2");
    /** XMSS^MT */
    ObjectIdentifier seventhSharedOid = signatureRoot.addChild("3");
    /** qTESLA */
    ObjectIdentifier eighthSharedOid = signatureRoot.addChild("4");
    /** McEliece CCA2 分支之后的下一个分支 */
    ObjectIdentifier branchListOid = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.4");
}
