/*
 * Reads a string setting addressed by a slash-separated path, with a caller-supplied default.
 */
package unnamed;

/**
 * 按斜杠分隔的路径读取配置值
 */
public interface PathConfig {
    String getString(String path, String defaultValue);
}
