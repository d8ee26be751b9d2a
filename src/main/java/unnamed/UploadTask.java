/*
 * Single-method hook that uploads the accumulated performance statistics files.
 */
package unnamed;

/**
 * 把积存的性能统计文件上传
 */
public interface UploadTask {

    void uploadPerfFiles();
}
