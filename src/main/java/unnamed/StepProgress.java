/*
 * Holds a list of steps and the number of the current step; nothing checks that current lies
 * within the list's bounds.
 */
package unnamed;

import java.util.List;

public class StepProgress {
    private List<StepInfo> steps;
    //进度，  当前正在执行第几步
    private int current;

    public int getCurrent() {
        return current;
    }

    public List<StepInfo> getSteps() {
        return steps;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSteps(List<StepInfo> steps) {
        this.steps = steps;
    }
}
