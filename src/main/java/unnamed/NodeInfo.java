/*
 * One method; a true result means the throwable counts as handled.
 */
package unnamed;

/**
 * 子节点句柄：把子节点的异常交给父节点处理，返回是否已处理
 */
public interface NodeInfo {
    boolean handleException(Throwable th);
}
