package unnamed;

import android.content.Intent;
import android.util.Log;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.document.activity.DocumentHtmlViewActivity;
import com.ixvorix.repair.ui.document.activity.DocumentImgFileViewActivity;
import com.ixvorix.repair.ui.document.activity.DocumentPDFFileViewActivity;
import com.ixvorix.repair.ui.document.activity.DocumentTableActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 打开资料：取资料详情，按文件类型进入 PDF、图片或网页资料页面
 */
public final class DocumentHelper
{
    /**
     * PDF 文件
     */
    public static final int FILE_TYPE_PDF = 1;

    /**
     * 图片
     */
    public static final int FILE_TYPE_IMAGE = 2;

    private DocumentHelper()
    {
    }

    /**
     * 资料详情页面：PDF、图片，其余按网页打开
     */
    public static Class<?> viewerOf(int fileType)
    {
        if (fileType == FILE_TYPE_PDF)
        {
            return DocumentPDFFileViewActivity.class;
        }
        if (fileType == FILE_TYPE_IMAGE)
        {
            return DocumentImgFileViewActivity.class;
        }
        return DocumentHtmlViewActivity.class;
    }

    public static void openDocument(final ProductItem document, final ProductItem folder, final DocumentTableActivity activity)
    {
        activity.showProgressRes(R.string.msg_common_process);
        DocumentRequest request = new DocumentRequest();
        request.setDocumentId(document.getId());
        request.setCategoryId(document.getCategoryId());
        request.setBrandId(document.getBrandId());
        ApiClient.getInstance().fetchDocumentDetail(request).enqueue(new Callback<ApiResponse<DocumentItem>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<DocumentItem>> call, Response<ApiResponse<DocumentItem>> response)
            {
                activity.dismissLoadingDialog();
                if (response.isSuccessful() && response.body().isOkey())
                {
                    Intent intent = new Intent(activity, viewerOf(document.getFileType()));
                    intent.putExtra("document", document);
                    intent.putExtra("folder", folder);
                    intent.putExtra("documentDetail", response.body().getData());
                    activity.startActivity(intent);
                }
                else if (response.isSuccessful())
                {
                    activity.showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, activity, true);
                }
                else
                {
                    activity.showToast("查看资料失败");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<DocumentItem>> call, Throwable t)
            {
                Log.e("Repair", "Fetch document detail failed.", t);
                activity.dismissLoadingDialog();
                activity.showToast("查看资料失败");
            }
        });
    }
}
