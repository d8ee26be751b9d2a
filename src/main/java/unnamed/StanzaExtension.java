/*
 * Generic tree node for a parsed XML element. attributes and children start empty and are filled
 * by StanzaParser; text stays null when the element had none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 报文里的一个扩展元素：名称、命名空间、属性、文本与子元素
 */
public final class StanzaExtension {
    public String name;

    public String namespace;

    public String text;

    public final HashMap<String, String> attributes = new HashMap<>();

    public final ArrayList<StanzaExtension> children = new ArrayList<>();
}
