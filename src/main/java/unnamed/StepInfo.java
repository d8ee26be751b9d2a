/*
 * Order progress step that holds only a readable name.
 */
package unnamed;

/**
 * 订单进度步骤
 */
public class StepInfo {
    private String name;

    public String getName() {
        return name;
    }
}
