/*
 * Wraps a loaded value so callers can ask for its size, class and contents; kind 0 holds a byte
 * array, and kind 1 holds any other non-null object.
 */
package unnamed;

public final class DataResource implements LoadResult {
    public final int kind;
    public final Object value;

    public DataResource(Object value) {
        this.kind = 1;
        AccessKeyStore.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    /**
     * Overload choice is made at compile time. A byte[]-typed argument lands here, but a byte
     * array passed through an Object reference takes the other constructor and becomes kind 1.
     */
    public DataResource(byte[] bytes) {
        this.kind = 0;
        AccessKeyStore.checkNotNull(bytes, "Argument must not be null");
        this.value = bytes;
    }

    private void recycleBytes() {
    }

    private void recycleObject() {
    }

    @Override
    public final int getSize() {
        // A 1024-byte array reports 1024, while every kind 1 value reports 1 whatever its real
        // footprint.
        switch (this.kind) {
            case 0:
                return ((byte[]) this.value).length;
            default:
                return 1;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            default:
                return this.value.getClass();
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.value;
            default:
                return this.value;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
        }
    }
}
