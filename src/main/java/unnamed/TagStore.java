/*
 * Process-wide set of registered tag strings; both methods synchronize on the class, so each
 * single check or add is atomic.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * 已登记的消息通道标签（同意隐私政策后登记系统消息和普通消息两个通道）
 */
public final class TagStore
{
    private static final Set<String> tags = new HashSet<String>();

    private TagStore()
    {
    }

    public static synchronized boolean has(String tag)
    {
        return tags.contains(tag);
    }

    public static synchronized void add(String tag)
    {
        tags.add(tag);
    }
}
