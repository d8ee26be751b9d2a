/*
 * Gives the address a push connection is connected to.
 */
package unnamed;

/**
 * 推送长连接的信息：连到的地址
 */
public interface ConnectionInfo {

    String getAddress();
}
