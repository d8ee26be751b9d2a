package unnamed;

import android.app.ProgressDialog;

/**
 * 能显示和关闭进度对话框的页面
 */
public interface ProgressDialogHost
{
    /**
     * 关闭进度对话框
     */
    void dismissProgressDialog();

    /**
     * 显示进度对话框
     *
     * @param id 提示文字资源
     * @return 进度对话框
     */
    ProgressDialog showProgressDialogRes(int id);
}
