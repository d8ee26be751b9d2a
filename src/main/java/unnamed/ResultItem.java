/*
 * Base of packets on the push connection. The extension list and the property map are final and
 * start empty, so subclasses add to them rather than replace them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推送长连接上的一个报文：id、收发方、通道、扩展元素与错误
 */
public abstract class ResultItem {
    public String packetId;

    public String to;

    public String from;

    public String channelId;

    public StanzaError error;

    public final ArrayList<StanzaExtension> extensions = new ArrayList<>();

    public final HashMap<String, String> properties = new HashMap<>();
}
