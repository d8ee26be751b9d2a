/*
 * Resource transcoder that also reports whether it is enabled.
 */
package unnamed;

/**
 * 可以开关的资源转换
 */
public interface ResultTranscoder extends ResourceTranscoder {

    boolean isEnabled();
}
