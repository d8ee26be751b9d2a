/*
 * Shows the signed-in user's shipping addresses in a vertical list, with an optional mode for
 * picking one. launch checks the session first. It starts the screen only for a logged-in user
 * with a nonzero id, passing the address id and the selectable flag in a bundle. onCreate reads
 * those extras, wraps the container and the list in status layouts, builds the adapter with the
 * preselected id and runs the first fetch. loadAddresses fetches through Retrofit, puts default
 * addresses first and hands the list to the adapter. loadType decides whether server errors appear
 * on the page or as a toast.
 */
package com.ixvorix.repair.ui.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.adapter.AddressListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.Address;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ClickHandler;
import unnamed.IndexedClickListener;
import unnamed.LoadMode;
import unnamed.StatusLayoutManager.LoadService;
import unnamed.Navigator;
import unnamed.RepairHelper;
import unnamed.ResultCallback;
import unnamed.StatusLayoutManager;
import unnamed.ToastUtils;
import unnamed.UserAddrList;
import unnamed.UserSession;

/**
 * Address list page.
 */
public class AddressListActivity extends ToolbarActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * True when the screen was opened for picking an address; onCreate copies it into the
     * adapter's editable flag.
     */
    public boolean selectable;

    // 加载控制
    public LoadService loadingState;

    /**
     * Starts as FirstToLoad so the first fetch drives the full-page status; onActivityResult
     * switches it to SilentRefreshLoad so refetches leave that status alone on success.
     */
    public LoadMode loadType = LoadMode.FirstToLoad;

    /**
     * Status wrapper around the recycler itself, kept apart from loadingState, and used only after
     * a successful fetch to show either the empty message or the list.
     */
    public LoadService emptyState;


    public LinearLayout loadingContainer;

    public TextView addAddressView;

    public RecyclerView addressRecycler;

    public AddressListAdapter addressAdapter;

    /**
     * Starts at -1, but onCreate always overwrites it from the intent, falling back to 0 when the
     * extra is absent.
     */
    public int addressId = -1;

    /**
     * A logged-out user is sent to login for a result, and a logged-in user whose id is 0L goes to
     * Navigator.handleIncompleteUser; in both cases this screen is not started.
     */
    public static void launch(Activity activity, boolean selectable, int addressId) {
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(activity, false);
            return;
        }

        if (UserSession.isLoggedIn()) {
            if (UserSession.getUser().getId() == 0L) {
                Navigator.handleIncompleteUser(activity);

                return;
            }
        }

        // These keys must match the ones onCreate reads, "address_id" and "selectable".
        Bundle bundle = new Bundle();
        bundle.putInt("address_id", addressId);
        bundle.putBoolean("selectable", selectable);

        // Started for a result under request code 100, so the caller gets a callback in its own
        // onActivityResult when this screen finishes.
        RepairHelper.startActivityForResultWithBundle(activity, AddressListActivity.class, 100, bundle);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request code 394223 triggers a refetch; every result is still passed
        // to the superclass first.
        if (requestCode == 394223) {
            if (resultCode == RESULT_OK) {
                // 重新请求地址列表
                loadType = LoadMode.SilentRefreshLoad;
                // loadType was set to SilentRefreshLoad just above, so this refetch skips status 1
                // on loadingState and reports server-side errors as a toast.
                loadAddresses();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_list);

        // Becomes the adapter's selectedId below, so it must be read before the adapter is built.
        addressId = getIntent().getIntExtra("address_id", 0);
        selectable = getIntent().getBooleanExtra("selectable", false);

        // 设置标题
        setupToolbar(getString(R.string.my_address), null, null);

        loadingContainer = findViewById(R.id.loadingContainer);
        addAddressView = findViewById(R.id.tv_add_address);
        addressRecycler = findViewById(R.id.rv_address);

        addAddressView.setOnClickListener(new ClickHandler(0, this));

        // 加载控制
        loadingState = StatusLayoutManager.getInstance().wrapView(loadingContainer);
        loadingState.retryAction = new IndexedClickListener(0, this);

        // Wraps the recycler separately from loadingContainer so the empty-list state can be
        // switched on its own.
        emptyState = StatusLayoutManager.getInstance().wrapView(addressRecycler);

        // The adapter starts with no rows; data arrives only through loadAddresses.
        List<Address> addresses = new ArrayList<Address>(0);

        addressAdapter = new AddressListAdapter(R.layout.item_user_address, AddressListActivity.this, addresses);
        // Both values are set before the first fetch, so the first bind of any row already sees
        // the picking mode and the preselected id.
        addressAdapter.editable = selectable;
        addressAdapter.selectedId = addressId;

        // set a LinearLayoutManager with default vertical orientation
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(AddressListActivity.this);
        addressRecycler.setLayoutManager(mLinearLayoutManager);
        addressRecycler.setAdapter(addressAdapter);

        addressAdapter.clickListener = new ResultCallback(3, this);

        loadAddresses();
    }

    // 查询地址
    public final void loadAddresses() {
        // Snapshot used only for the pre-request check; the callbacks read the field again when
        // the response arrives.
        LoadMode loadMode = loadType;

        // Only the first load switches loadingState to status 1 before the request; a silent
        // refresh keeps the current page visible.
        if (LoadMode.FirstToLoad.equals(loadMode)) {
            loadingState.switchStatus(1);
        }

        Call<ApiResponse<UserAddrList>> call2 = ApiClient.getMallApi().fetchUserAddrs();
        call2.enqueue(new Callback<ApiResponse<UserAddrList>>() {
            @Override
            public void onResponse(Call<ApiResponse<UserAddrList>> call, Response<ApiResponse<UserAddrList>> response) {
                // Three outcomes: HTTP success with an ok body, HTTP success with a server error,
                // and any other status. body() is read only after isSuccessful() is true.
                if (response.isSuccessful() && response.body().isOkey()) {
                    List<Address> userAddrs = response.body().getData().getList();

                    // 排序
                    Collections.sort(userAddrs, new AddressListComparator());

                    // userAddrs was sorted in place just above with AddressListComparator, which
                    // is stable, so [A, B(default), C] reaches the adapter as [B, A, C].
                    addressAdapter.b(userAddrs);

                    // Status 2 is set only after a first load, because a silent refresh never
                    // moved loadingState to status 1.
                    if (LoadMode.FirstToLoad.equals(loadType)) {
                        loadingState.switchStatus(2);
                    }

                    // This runs on every successful load, so a refresh that returns no addresses
                    // also puts the message on emptyState with status 4.
                    if (userAddrs.size() == 0) {
                        emptyState.tag = "暂无收货地址";
                        emptyState.switchStatus(4);
                    } else {
                        emptyState.switchStatus(2);
                    }
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // On the first load the server's error text goes onto the full-page status; on
                    // a refresh it is only a toast and the rows already shown stay untouched.
                    if (LoadMode.FirstToLoad.equals(loadType)) {
                        loadingState.tag = response.body().getError();
                        loadingState.switchStatus(3);
                    } else {
                        ToastUtils.show(response.body().getError());
                    }
                } else {
                    // A non-2xx login redirect is handed to RepairHelper; any other failed status
                    // switches loadingState to 3 whatever loadType is.
                    if (RepairHelper.isLoginRedirect(response)) {
                        // 重定向到登录页面
                        RepairHelper.handleHttpRedirect(response, AddressListActivity.this, true);
                    } else {
                        loadingState.switchStatus(3);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<UserAddrList>> call, Throwable e) {
                Log.e("Repair", "Load data failed.", e);

                // Retrofit calls this for I/O or conversion failures, and it switches to status 3
                // even during a silent refresh.
                loadingState.switchStatus(3);
            }
        });
    }
}
