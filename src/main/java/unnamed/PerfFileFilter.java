/*
 * Accepts regular files whose names do not end in .lock; directories are rejected.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * 性能统计文件：不含锁文件（.lock）
 */
public final class PerfFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && !file.getName().endsWith(".lock");
    }
}
