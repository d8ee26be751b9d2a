/*
 * FileFilter that accepts only directories, for example so File.listFiles lists subfolders.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * 只留下子目录
 */
public final class SubFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
