/*
 * Abstract readable resource: subclasses open its stream and report its index and path.
 */
package unnamed;

import java.io.InputStream;

/**
 * 一个待读取的资源：打开它的输入流，并给出它的序号和路径
 */
public abstract class ResourceSource {

    public abstract InputStream openStream();

    public abstract int getIndex();

    public abstract String getPath();
}
