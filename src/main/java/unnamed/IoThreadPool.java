/*
 * Thread pool named "io", built with 20000 passed to its parent; INSTANCE starts empty until a
 * caller stores a pool.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * IO线程池
 * <p>
 * 用于提供一些通用的IO操作任务进行的线程实例
 */
public final class IoThreadPool extends NamedThreadPool {

	/**
	 * 单例
	 */
	public static final AtomicReference<IoThreadPool> INSTANCE = new AtomicReference<>();

	public IoThreadPool() {
		super(20000, "io");
	}

}
