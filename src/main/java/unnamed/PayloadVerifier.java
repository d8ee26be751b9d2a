/*
 * Contract for checking signed bytes against a public key and signature parameters.
 */
package unnamed;

public interface PayloadVerifier {
    boolean verifyPayload(byte[] signedData, PublicKeyInfo publicKey, SignatureParams signatureParams) throws VerificationException;
}
