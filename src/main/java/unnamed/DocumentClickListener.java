/*
 * Handles a tap on a document row in a lesson's grouped list. It takes the tapped item from the
 * group, fetches its detail asynchronously and opens the viewer that DocumentHelper.viewerOf picks
 * for the item's file type, passing the item and detail as the "document" and "documentDetail"
 * extras. The loading indicator shown before the request is dismissed in both callbacks before any
 * toast or navigation.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.ixvorix.repair.ui.vod.fragment.LessonDocumentFragment;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课件列表里点一份资料：取资料详情（fetchLessonDocumentDetail），按文件类型打开查看页
 */
public final class DocumentClickListener implements GroupedRecyclerViewAdapter.OnChildClickListener {
    public final LessonDocumentFragment fragment;

    public DocumentClickListener(LessonDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, int childPosition, Object group) {
        // The group is cast to LessonDocument and the child position indexes its document list, so
        // a group of any other type throws here.
        final ProductItem document = ((LessonDocument) group).getDocuments().get(childPosition);
        final CourseDetailActivity activity = fragment.courseDetailActivity;
        activity.showLoading();

        LessonDocumentRequest request = new LessonDocumentRequest();
        request.setId(document.getId());
        ApiClient.getInstance().fetchLessonDocumentDetail(request).enqueue(new Callback<ApiResponse<DocumentItem>>() {
            @Override
            public void onResponse(Call<ApiResponse<DocumentItem>> call, Response<ApiResponse<DocumentItem>> response) {
                activity.dismissProgressDialog();
                // isOkey is read only after isSuccessful because Retrofit's body() is null for
                // non-2xx replies. A 2xx reply whose body is not okey shows the server's error
                // text. A non-2xx reply is checked for a login redirect before the generic failure
                // toast.
                if (response.isSuccessful() && response.body().isOkey()) {
                    Intent intent = new Intent(activity, DocumentHelper.viewerOf(document.getFileType()));
                    intent.putExtra("document", document);
                    intent.putExtra("documentDetail", response.body().getData());
                    activity.startActivity(intent);
                } else if (response.isSuccessful()) {
                    activity.showToast(response.body().getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity, true);
                } else {
                    activity.showToast("查看课件失败");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<DocumentItem>> call, Throwable t) {
                Log.e("Repair", "Fetch lesson document detail failed.", t);
                activity.dismissProgressDialog();
                activity.showToast("查看课件失败");
            }
        });
    }
}
