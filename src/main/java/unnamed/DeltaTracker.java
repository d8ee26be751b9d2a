/*
 * Tracks successive readings and returns each one's difference from the reading before it.
 */
package unnamed;

public final class DeltaTracker {
    public long delta;
    public long previous;

    /**
     * previous starts at 0, so the first call returns its own argument. For example, calls with 5
     * and then 8 return 5 and then 3.
     */
    public final long computeDelta(long j) {
        long j2 = j - this.previous;
        this.delta = j2;
        this.previous = j;
        return j2;
    }
}
