/*
 * Holder for ManifestException, an unchecked exception carrying a message about manifest
 * declarations.
 */
package unnamed;

/**
 * 检查推送所需的清单声明
 */
public final class ManifestChecker {

    /**
     * 清单声明不符合要求
     */
    public static final class ManifestException extends RuntimeException {

        public ManifestException(String message) {
            super(message);
        }
    }
}
