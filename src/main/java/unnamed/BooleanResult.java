/*
 * Immutable wrapper around a single boolean, printed as BooleanResult(true) or
 * BooleanResult(false).
 */
package unnamed;

/**
 * 表示真或假的结果标记
 */
public final class BooleanResult {
    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "BooleanResult(" + value + ")";
    }
}
