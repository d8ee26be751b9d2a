/*
 * Base for chart renderers that keeps the viewport handler and an optional animator in final
 * fields, each set once by a constructor.
 */
package unnamed;

/**
 * 图表绘制器的基类，持有视口和动画
 */
public abstract class RendererBase {

    /**
     * 图表的视口
     */
    public final Object viewPortHandler;

    /**
     * 绘制动画，可为 null
     */
    public final ChartHolder animator;

    public RendererBase(BaseActivity2 viewPortHandler) {
        // The single-argument form leaves animator null.
        this(null, viewPortHandler);
    }

    public RendererBase(ChartHolder animator, BaseActivity2 viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }
}
