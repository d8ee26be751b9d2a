/*
 * Fetches a document's detail by its document, category and brand ids. On success it starts the
 * viewer for the file type, with the item, its folder and the detail as intent extras. It accepts
 * any BaseActivity and uses that class's showLoading and hideLoading pair. The loading view is
 * hidden before any toast or navigation in all four outcomes.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 从“我的购买/收藏”打开资料：取资料详情后按文件类型进入查看页（同 DocumentHelper.openDocument）
 */
public final class DocumentNavigator
{
    /**
     * The constructor is private, so the class is used only through its static open method.
     */
    private DocumentNavigator()
    {
    }

    public static void open(final ProductItem document, final ProductItem folder, final BaseActivity activity)
    {
        activity.showLoading(R.string.msg_viewing_document);
        DocumentRequest request = new DocumentRequest();
        request.setDocumentId(document.getId());
        request.setCategoryId(document.getCategoryId());
        request.setBrandId(document.getBrandId());
        ApiClient.getInstance().fetchDocumentDetail(request).enqueue(new Callback<ApiResponse<DocumentItem>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<DocumentItem>> call, Response<ApiResponse<DocumentItem>> response)
            {
                activity.hideLoading();
                // isOkey is checked only after isSuccessful because Retrofit's body() is null for
                // non-2xx replies. A non-2xx reply reaches the login-redirect check before the
                // generic failure toast.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    Intent intent = new Intent(activity, DocumentHelper.viewerOf(document.getFileType()));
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
                    activity.showToast("\u67e5\u770b\u8d44\u6599\u5931\u8d25");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<DocumentItem>> call, Throwable t)
            {
                // Network and conversion errors land here. The throwable is logged under the
                // Repair tag before the same generic toast.
                Log.e("Repair", "Fetch document detail failed.", t);
                activity.hideLoading();
                activity.showToast("\u67e5\u770b\u8d44\u6599\u5931\u8d25");
            }
        });
    }
}
