/*
 * Decides whether a statistics file still has room and moves statistics files between directories
 * under the app's files directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 性能统计文件的存放：一个文件写满（MAX_FILE_SIZE）后换下一个编号；上传前整个目录移到上传目录
 */
public final class PerfStorage {
    /** 单个统计文件的上限（字节） */
    public static final long MAX_FILE_SIZE = 10 * 1024;

    private PerfStorage() {
    }

    /**
     * 文件还不存在或未写满时可以写
     */
    public static boolean isAvailable(Context context, String path) {
        File file = new File(path);
        // A missing file counts as available; otherwise it must be below 10240 bytes, so a file of
        // exactly 10240 is full.
        return !file.exists() || file.length() < MAX_FILE_SIZE;
    }

    /**
     * 把 files 下 from 目录里的文件移到 to 目录
     */
    public static void moveDirectory(Context context, String from, String to) {
        File source = new File(context.getFilesDir(), from);
        File target = new File(context.getFilesDir(), to);
        File[] files = source.listFiles();
        // listFiles returns null for a missing or non-directory source, and nothing is created
        // then.
        if (files == null || files.length == 0) {
            return;
        }
        if (!target.exists() && !target.mkdirs()) {
            LogUtil.error("Failed to create directory: " + target);
            return;
        }
        for (File file : files) {
            // Each file is moved by rename; a failed move is logged and the rest still proceed.
            if (!file.renameTo(new File(target, file.getName()))) {
                LogUtil.error("Failed to move: " + file);
            }
        }
    }
}
