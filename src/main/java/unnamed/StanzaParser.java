/*
 * Parses push-connection XML stanzas from an XmlPullParser that must already sit on an element's
 * start tag. Each method records that depth and pulls events until the end tag at the same depth,
 * or the document end. This consumes exactly one element and leaves the parser on its end tag.
 * parseMessage reads the message attributes and sends body, error and other children onward;
 * parseError picks out the condition and text; parseExtension builds a recursive tree for anything
 * else; skip discards an element unread.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 推送长连接报文的解析：parser 停在元素的开始标签上，读到它的结束标签为止
 */
public final class StanzaParser {
    private StanzaParser() {
    }

    /**
     * message 元素：属性、body、error 与其余扩展元素
     */
    public static MessagePacket parseMessage(XmlPullParser parser) throws XmlPullParserException, IOException {
        MessagePacket message = new MessagePacket();
        String id = parser.getAttributeValue("", "id");
        // A missing id attribute becomes the literal "ID_NOT_AVAILABLE", so packetId is never
        // null.
        message.packetId = id == null ? "ID_NOT_AVAILABLE" : id;
        message.to = parser.getAttributeValue("", "to");
        message.from = parser.getAttributeValue("", "from");
        message.channelId = parser.getAttributeValue("", "chid");
        message.type = parser.getAttributeValue("", "type");
        // Every attribute, including id, to, from, chid and type, is also copied into properties
        // under its raw name.
        for (int index = 0; index < parser.getAttributeCount(); index++) {
            message.properties.put(parser.getAttributeName(index), parser.getAttributeValue(index));
        }
        // Depth of the message start tag; an END_TAG at this depth closes the message, while
        // deeper end tags belong to children.
        int depth = parser.getDepth();
        while (true) {
            int event = parser.next();
            // If the document ends before the closing tag, whatever was read so far is returned as
            // the message.
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                return message;
            }
            // Text, comments and stray events at this level are ignored; each child's own parse
            // consumes its whole subtree.
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("body")) {
                // nextText reads the body text and leaves the parser on the body end tag, so the
                // loop continues with the next sibling. A body containing nested elements makes
                // nextText throw.
                message.body = parser.nextText();
            } else if (name.equals("error")) {
                message.error = parseError(parser);
            } else {
                // Any child that is neither body nor error becomes a recursive extension tree.
                message.extensions.add(parseExtension(parser));
            }
        }
    }

    /**
     * error 元素：第一个子元素名是条件，text 子元素是说明，其余子元素作为扩展
     */
    public static StanzaError parseError(XmlPullParser parser) throws XmlPullParserException, IOException {
        StanzaError error = new StanzaError();
        ArrayList<StanzaExtension> extensions = new ArrayList<>();
        int depth = parser.getDepth();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                break;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // A text child is taken as the message wherever it appears, even before the condition;
            // a later text child overwrites an earlier one.
            if (name.equals("text")) {
                error.message = parser.nextText();
            } else if (error.condition == null) {
                error.condition = name;
                skip(parser);
            } else {
                extensions.add(parseExtension(parser));
            }
        }
        // extensions is always set, and is empty when the error held only a condition and text.
        error.extensions = extensions;
        return error;
    }

    /**
     * 任一元素：名称、命名空间、属性、文本与子元素（递归）
     */
    public static StanzaExtension parseExtension(XmlPullParser parser) throws XmlPullParserException, IOException {
        StanzaExtension extension = new StanzaExtension();
        extension.name = parser.getName();
        // getNamespace returns the namespace URI only when the parser is namespace-aware;
        // otherwise it returns an empty string.
        extension.namespace = parser.getNamespace();
        for (int index = 0; index < parser.getAttributeCount(); index++) {
            extension.attributes.put(parser.getAttributeName(index), parser.getAttributeValue(index));
        }
        StringBuilder text = new StringBuilder();
        // Depth of this element; each recursive call for a child uses its own deeper depth, so
        // every call stops at its own end tag.
        int depth = parser.getDepth();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                break;
            }
            if (event == XmlPullParser.START_TAG) {
                extension.children.add(parseExtension(parser));
            } else if (event == XmlPullParser.TEXT) {
                // Text events between children are concatenated, so the positions of text among
                // children are lost; for example, <a>x<b/>y</a> gives text xy.
                text.append(parser.getText());
            }
        }
        // An element with no text events gets null, not an empty string.
        extension.text = text.length() == 0 ? null : text.toString();
        return extension;
    }

    /**
     * Consumes the rest of the current element, including nested ones, and stops on its end tag;
     * nested end tags are deeper, so they do not stop the loop.
     */
    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
                return;
            }
        }
    }
}
