/*
 * Turns the JSON text of an address request into an address list with the parser, then hands that
 * list to the picker's address view and hides its loading view. Parsing runs on whatever thread
 * calls run, while the view updates are posted to the main Looper so they happen on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ralsavia.widget.address.CustomAddressPicker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

final public class AddressLoadTask implements Runnable
{
    public final AddressRequest request;

    public final AddressParser service;

    public final CustomAddressPicker picker;

    public AddressLoadTask(AddressRequest request, AddressParser service, CustomAddressPicker picker)
    {
        this.request = request;
        this.service = service;
        this.picker = picker;
    }

    @Override
    public final void run()
    {
        // Any exception here is swallowed before anything is posted, which leaves the loading view
        // shown and no data set.
        try
        {
            AddressParser service = this.service;
            String result = request.json;

            ArrayList data;
            try
            {
                // Malformed JSON does not stop the task: it falls back to an empty list, so the
                // picker still leaves its loading state, with no entries.
                data = service.parse(new JSONArray(result));
            }
            catch (JSONException e)
            {
                data = new ArrayList<>();
            }
            final ArrayList addressList = data;

            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    CustomAddressPicker picker = AddressLoadTask.this.picker;
                    // 8 is View.GONE, and the loading view is hidden before the new data is set.
                    picker.addressView.loadingView.setVisibility(8);
                    picker.addressView.setData(new AreaProvider(addressList));
                }
            });
        }
        catch (Exception e)
        {
            // Ignore
        }
    }
}
