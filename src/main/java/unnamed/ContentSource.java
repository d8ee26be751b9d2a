package unnamed;

import java.io.IOException;

/**
 * ASN.1 对象的来源：按顺序读出其中的对象
 */
public interface ContentSource {

    /**
     * 下一个对象；读完时为 null
     */
    ItemProvider readObject() throws IOException;

    /**
     * 读出一个带标签的对象，constructed 表示它是否为构造类型
     */
    Item parse(int tagNo, boolean constructed) throws IOException;
}
