/*
 * Base for records that serialize themselves to a DataOutputStream; each subclass defines its own
 * byte layout and may throw IOException.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 能把自身按固定格式写入数据流的记录
 */
public abstract class DataWritable {
    public abstract void writeTo(DataOutputStream stream) throws IOException;
}
