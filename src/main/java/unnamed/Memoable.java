package unnamed;

/**
 * A digest whose state can be copied, so that a partly hashed message can be forked (Sha1Digest).
 */
public interface Memoable {
    Memoable copy();

    void copyFrom(Memoable other);
}
