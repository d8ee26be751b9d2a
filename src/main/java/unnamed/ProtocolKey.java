/*
 * A name key that serializes itself into a DataOutputStream.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 记录中的名称键，能写入数据流
 */
public interface ProtocolKey {
    void write(DataOutputStream stream) throws IOException;
}
