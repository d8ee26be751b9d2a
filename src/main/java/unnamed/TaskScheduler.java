package unnamed;

/**
 * 任务所属的调度器（任务执行完后由它收尾）
 */
public interface TaskScheduler {
}
