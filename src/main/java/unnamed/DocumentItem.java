/*
 * Document detail that is passed to viewer screens as the documentDetail intent extra. It carries
 * the download address and a collected flag that can be changed.
 */
package unnamed;

import java.io.Serializable;

/**
 * 资料详情
 */
public class DocumentItem implements Serializable {
    /**
     * A fixed version id keeps serialized instances compatible while this class's fields stay the
     * same.
     */
    private static final long serialVersionUID = 1L;

    private String downloadUrl;

    private boolean collected;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
