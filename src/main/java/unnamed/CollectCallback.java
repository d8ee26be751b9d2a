/*
 * Finishes a document collect or uncollect request: it hides the activity's loading indicator and
 * shows a result toast. On an okay response it marks the document, adjusts the session user's
 * collected-document total by one and refreshes the collect label. The four untyped fields must be
 * set to a ToolbarActivity, DocumentItem, DocumentCollectRequest and TextView before a result
 * arrives, or the casts throw.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.ralsavia.widget.activity.BaseActivity;
import com.ralsavia.widget.activity.ToolbarActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CollectCallback implements Callback
{
	public Object activity;
	public Object docItem;
	public Object collectRequest;
	public Object collectView;

	@Override
	public void onFailure(Call call, Throwable t)
	{
		Log.e("Repair", "Collect document failed.", t);
		BaseActivity activity = (ToolbarActivity) this.activity;
		activity.hideLoading();
		activity.showToast(RepairHelper.getCollectMessage(((DocumentCollectRequest) collectRequest).isCollected(), false));
	}

	@Override
	public void onResponse(Call call, Response response)
	{
		DocumentItem docItem = (DocumentItem) this.docItem;
		DocumentCollectRequest collectRequest = (DocumentCollectRequest) this.collectRequest;
		BaseActivity activity = (ToolbarActivity) this.activity;

		activity.hideLoading();

		if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey())
		{
			docItem.setCollected(collectRequest.isCollected());
			activity.showToast(RepairHelper.getCollectMessage(collectRequest.isCollected(), true));

			// The request's collect flag decides the sign: collecting adds 1 and uncollecting
			// subtracts 1, so a total of 5 becomes 4 after an uncollect.
			int delta = 0;

			if (collectRequest.isCollected())
			{
				++delta;
			}
			else
			{
				--delta;
			}

			UserStats user = UserSession.getUser();
			user.setDocCollTotal(user.getDocCollTotal() + delta);
			UserSession.saveUser(user);

			RepairHelper.updateCollectText((TextView) collectView, docItem);
		}
		else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey())
		{
			activity.showToast(((BaseResponse) response.body()).getError());
		}
		else if (RepairHelper.isLoginRedirect(response))
		{
			RepairHelper.handleHttpRedirect(response, activity, false);
		}
		else
		{
			activity.showToast(RepairHelper.getCollectMessage(collectRequest.isCollected(), false));
		}
	}
}
