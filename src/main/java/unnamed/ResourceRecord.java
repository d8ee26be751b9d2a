/*
 * Holds two ProtocolKey values and five numbers and serializes them in a fixed order.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public final class ResourceRecord extends DataWritable {
    public final ProtocolKey first;
    public final ProtocolKey second;
    public final long startTime;
    public final int ttl;
    public final int priority;
    public final int weight;
    public final long endTime;


    public ResourceRecord(ProtocolKey first, ProtocolKey second, long startTime, int ttl, int priority, int weight, long endTime) {
        this.first = first;
        this.second = second;
        this.startTime = startTime;
        this.ttl = ttl;
        this.priority = priority;
        this.weight = weight;
        this.endTime = endTime;
    }


    /**
     * The order is both keys, then startTime, ttl, priority, weight and endTime as 4-byte ints.
     * The long times keep only their low 32 bits, so 4294967297 is written as 1.
     */
    @Override
    public final void writeTo(DataOutputStream stream) throws IOException {
        first.write(stream);
        second.write(stream);
        stream.writeInt((int) startTime);
        stream.writeInt(ttl);
        stream.writeInt(priority);
        stream.writeInt(weight);
        stream.writeInt((int) endTime);
    }

    /**
     * Puts ". " after each key and single spaces between the numbers.
     */
    @Override
    public final String toString() {
        return first + ". " + second + ". " + startTime + ' ' + ttl + ' ' + priority + ' ' + weight + ' ' + endTime;
    }
}
