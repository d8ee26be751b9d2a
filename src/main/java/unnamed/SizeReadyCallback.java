/*
 * Callback that receives a target's width and height once they are known.
 */
package unnamed;

/**
 * 得到目标尺寸时回调
 */
public interface SizeReadyCallback {

    void onSizeReady(int width, int height);
}
