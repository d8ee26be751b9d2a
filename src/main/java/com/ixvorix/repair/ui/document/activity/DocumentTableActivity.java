/*
 * Shows the documents of one folder within a vehicle series and document category, all three read
 * from the launching intent, as a paged list with a header row. Creation sets up the load-more
 * layout and its status wrapper, then the adapter and header, registers for EventBus events and
 * fetches the first page; later pages are requested from onLoadMore, using the loaded items as the
 * cursor. Tapping an item opens a subfolder, asks for login, shows a permission message or
 * membership dialog, starts a purchase screen, or opens the document. The text in titleView is the
 * search name sent with every request.
 */
package com.ixvorix.repair.ui.document.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.document.adapter.DocumentAdapter;
import com.ixvorix.repair.ui.vip.activity.VIPExperientialGoodsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccountDetailCallback;
import unnamed.ActivityActionRunnable;
import unnamed.AdPosition;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseResponse;
import unnamed.BusinessType;
import unnamed.CacheEntry;
import unnamed.CategoryItem;
import unnamed.ChargeType;
import unnamed.CollectionUtils;
import unnamed.ClassifyType;
import unnamed.DocumentHelper;
import unnamed.DocumentList;
import unnamed.DocumentListRequest;
import unnamed.DocumentStyle;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageViewer;
import unnamed.MembershipDialog;
import unnamed.Navigator;
import unnamed.NoticeCache;
import unnamed.NoticeStatus;
import unnamed.OnItemClickListener;
import unnamed.PermissionResult;
import unnamed.ProductItem;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.SearchDialog;
import unnamed.ShareConstants;
import unnamed.ShareEvent;
import unnamed.ShareResult;
import unnamed.ShareScene;
import unnamed.SharePlatform;
import unnamed.StatusLayoutManager;
import unnamed.UserSession;
import unnamed.VehicleSeries;
import unnamed.VipTrialState;

/**
 * series, category and folder come from the intent, and every request plus the toolbar title
 * dereferences them, so all three must be present when the activity starts.
 */
public final class DocumentTableActivity extends ToolbarActivity implements OnLoadMoreListener {
    public static final int DEFAULT_VALUE = 0;

    public static final int DEFAULT_FLAG = 0;


    /**
     * Filled in onCreate from the extras "series", "documentCate" and "folder"; a tapped subfolder
     * is passed on to the next screen together with series and category.
     */
    public VehicleSeries series;
    public CategoryItem category;
    public ProductItem folder;
    /**
     * Created in setupRefresh by wrapping refreshLayout, so setupRefresh has to run before any
     * loadDocumentTable call switches its status.
     */
    public StatusLayoutManager.LoadService loadService;
    /**
     * Its text is both the visible title and the name filter that loadDocumentTable and onLoadMore
     * trim and send, so setting it from the search dialog changes what gets loaded.
     */
    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public DocumentAdapter adapter;


    /**
     * Shown only when the user has no active VIP and the cached trial state is visible; the same
     * rule is re-applied after each table load and after the trial screen returns.
     */
    public AppCompatTextView vipTrialView;


    /**
     * Both views belong to the header row inflated in setupAdapter and stay null until that method
     * runs.
     */
    public TextView headerTitleView;
    public TextView exampleView;

    /**
     * Set to the last non-folder item tapped by a logged-in user, before the permission check; the
     * share handler opens this item once the share result is accepted.
     */
    public ProductItem selectedDocument;
    /**
     * Built lazily on the first search tap and set back to null after a search or on destroy, so
     * the next tap builds a fresh dialog.
     */
    public SearchDialog searchDialog;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 94234 && resultCode == 94236) {
            vipTrialView.setVisibility((UserSession.hasActiveVip() || !VipTrialState.state.visible) ? View.GONE : View.VISIBLE);
        } else if (requestCode == 94234 && resultCode == 3495) {
            vipTrialView.setVisibility((UserSession.hasActiveVip() || !VipTrialState.state.visible) ? View.GONE : View.VISIBLE);
        } else if (requestCode == 74133 && resultCode == RESULT_OK) {
            // A successful purchase result must carry the bought item under "document", or the id
            // comparison below fails.
            ProductItem product = (ProductItem) data.getSerializableExtra("document");
            for (ProductItem item : adapter.data) {
                if (item.getId() == product.getId()) {
                    item.setBought(true);
                }
            }

            // Matches can sit anywhere in the list, so the whole data set is refreshed, not single
            // rows.
            adapter.notifyDataSetChanged();

            DocumentHelper.openDocument(product, folder, this);
        }
    }

    public void onClickAcquireVipFreeTrail(View view) {
        Intent intent = new Intent(this, VIPExperientialGoodsActivity.class);
        // The request code lets onActivityResult tell this screen's result apart from the purchase
        // screen's.
        startActivityForResult(intent, 94234);
    }

    public void onClickSearch(View view) {
        if (searchDialog == null) {
            SearchDialog dialog = new SearchDialog();
            dialog.activity = this;
            dialog.cancelable = true;
            searchDialog = dialog;
            dialog.init();
            searchDialog.searchListener = new SearchDialog.SearchListener() {

                @Override
                public void onSearch(String text) {
                    // Dismissing and clearing the dialog before reloading means the reload reads
                    // the new text from titleView; loadDocumentTable then replaces the list from
                    // the first page.
                    if (searchDialog != null) {
                        searchDialog.dismiss();
                        searchDialog = null;
                    }

                    titleView.setText(text);
                    loadDocumentTable();
                }
            };
        }

        searchDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any failure during setup is logged and reported to the crash reporter instead of ending
        // the activity. The order matters: views are found first, setupRefresh needs
        // refreshLayout, setupAdapter needs recyclerView, and loadDocumentTable needs loadService,
        // adapter and headerTitleView.
        try {
            super.onCreate(savedInstanceState);

            setContentView(2131492932);

            LinearLayoutCompat header = findViewById(2131297011);
            titleView = findViewById(2131297975);
            refreshLayout = findViewById(2131297312);
            recyclerView = findViewById(2131297379);
            vipTrialView = findViewById(2131297974);

            series = (VehicleSeries) getIntent().getSerializableExtra("series");
            category = (CategoryItem) getIntent().getSerializableExtra("documentCate");
            folder = (ProductItem) getIntent().getSerializableExtra("folder");

            // For example, series "A4" and folder "Engine" give the toolbar title "A4/Engine".
            String headerTitle = series.getName() + "/" + folder.getName();
            setupToolbar(headerTitle, null, null);

            setupRefresh();
            setupAdapter();

            // Registration is what lets onMessageEvent receive share events; it is undone in
            // onDestroy.
            EventBus.getDefault().register(this);

            loadDocumentTable();
        } catch (Throwable e) {
            Log.e("Repair", "Fetch document table failed.", e);
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog from outliving the activity's window.
        if (searchDialog != null) {
            searchDialog.dismiss();
            searchDialog = null;
        }

        // Any failure while unregistering is only logged and reported, so destruction always
        // completes.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {
            Log.e("Repair", "EventBus unregister failed.", e);
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        int offset = 0, offsetId = 0, idx = 0;
        List<ProductItem> documentList = adapter.data;
        if (!RepairHelper.isEmptyCollection(documentList)) {
            offsetId = ((ProductItem) CollectionUtils.getFromEnd(1, documentList)).getId();
            offset = documentList.size();
            idx = ((ProductItem) CollectionUtils.getFromEnd(1, documentList)).getIdx();
        }

        DocumentListRequest request = new DocumentListRequest();
        request.setCategoryId(category.id);
        request.setBrandId(series.getBrandId());
        request.setSeriesId(series.getId());
        request.setFolderId(folder.getId());

        request.setOffsetId(offsetId);
        request.setOffset(offset);
        request.setIdx(idx);

        String name = titleView.getText().toString();
        request.setName(RepairHelper.trimOrNull(name));

        ApiClient.getInstance().fetchDocumentList(request).enqueue(new AccountDetailCallback(11, this));
    }


    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The DOCUMENT_LIST interstitial is shown only when the cache has an entry for it
            // whose status is Loaded; the lookup runs under the NoticeCache class lock, and show
            // is called after that lock is released. Entries are cached from the table response.
            AdPosition position = AdPosition.DOCUMENT_LIST;
            boolean loaded;
            synchronized (NoticeCache.class) {
                CacheEntry entry = NoticeCache.get(position);
                loaded = entry != null && NoticeStatus.Loaded.equals(entry.item.noticeStatus);
            }
            if (loaded) {
                NoticeCache.show(this, position);
            }
        } catch (Throwable e) {
            Log.e("Repair", "Show Ad failed.", e);
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Runs on the main thread and ignores events unless a document is selected and the tag starts
     * with "document-table".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareEvent event) {
        if (selectedDocument == null || !event.tag.startsWith("document-table")) {
            return;
        }

        showProgressRes(2131886473);

        // The scene defaults to the timeline value and becomes the session value only when
        // ShareConstants.scene is 0.
        int scene = ShareScene.TIMELINE.getValue();
        if (ShareConstants.scene == 0) {
            scene = ShareScene.SESSION.getValue();
        }

        ShareResult share = new ShareResult();
        share.setPlatform(SharePlatform.WEIXIN.getValue());
        share.setScene(scene);
        share.setBusiness(BusinessType.DOCUMENT.getValue());
        share.setBusinessId(selectedDocument.getId());
        share.setSucceed(true);

        // The progress dialog is hidden on every outcome. An accepted result opens the selected
        // document, a rejected body shows its error, a login redirect is handled with false here
        // (the table load passes true), and anything else shows a generic failure toast.
        Call<BaseResponse> call = ApiClient.getInstance().addShareResult(share);
        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable e) {
                Log.e("Repair", "Post share result failed.", e);
                hideProgressDialog();
                showToast("查看资料失败");
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();

                if (response.isSuccessful() && response.body().isOkey()) {
                    DocumentHelper.openDocument(selectedDocument, folder, DocumentTableActivity.this);
                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    showToast(response.body().getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, DocumentTableActivity.this, false);
                } else {
                    showToast("查看资料失败");
                }
            }
        });
    }


    /**
     * Loads the first page under the current filters and replaces the adapter's data; it is used
     * for the initial load and after a search.
     */
    public final void loadDocumentTable() {
        // loading
        loadService.switchStatus(1);

        DocumentListRequest request = new DocumentListRequest();
        request.setCategoryId(category.id);
        request.setBrandId(series.getBrandId());
        request.setSeriesId(series.getId());
        request.setFolderId(folder.getId());

        String name = titleView.getText().toString();
        request.setName(RepairHelper.trimOrNull(name));

        boolean queryVipExperiential = false;
        // VIP users never ask for the trial state. Others ask when the cached state is invalid or
        // older than 86400000 ms; for example, a state updated 25 hours ago is 90000000 ms old, so
        // the request sets the flag.
        if (!UserSession.hasActiveVip()) {
            VipTrialState.State state = VipTrialState.state;
            // the cached trial state is reused for one day
            boolean cached = System.currentTimeMillis() - state.lastUpdateTime <= 86400000L && state.valid;
            queryVipExperiential = !cached;
        }

        request.setQueryVipExperiential(queryVipExperiential);
        // A final copy is needed because the anonymous callback reads it later.
        final boolean updateVipState = queryVipExperiential;

        Call<ApiResponse<DocumentList>> call = ApiClient.getInstance().fetchDocumentTable(request);
        call.enqueue(new Callback<ApiResponse<DocumentList>>() {

            @Override
            public void onFailure(Call<ApiResponse<DocumentList>> call, Throwable e) {
                Log.e("Repair", "Fetch document table failed.", e);

                // failure
                loadService.switchStatus(3);
            }

            @Override
            public void onResponse(Call<ApiResponse<DocumentList>> call, Response<ApiResponse<DocumentList>> response) {
                try {
                    // A successful response is expected to have a body, since isOkey is called on
                    // it directly.
                    if (response.isSuccessful() && response.body().isOkey()) {
                        DocumentList resultList = response.body().getData();
                        List<ProductItem> documentList = null;

                        if (resultList != null) {
                            documentList = resultList.getDocuments();

                            // A missing header key falls back to the same default text as
                            // setupAdapter; the key is formatted into a string resource and
                            // rendered as HTML.
                            String headerKey = resultList.getDocumentHeaderTitle();
                            if (headerKey == null) {
                                headerKey = "(2016年前的资料全部免费查看)";
                            }

                            String headerTitle = getString(2131886219, headerKey);
                            headerTitleView.setText(Html.fromHtml(headerTitle));

                            // A non-blank folder name replaces that HTML header with the folder
                            // name and may reveal the example link.
                            if (!RepairHelper.isBlank(resultList.getFolderName())) {
                                bindFolderHeader(resultList);
                            }

                            // The trial state is written only when this request asked for it, so
                            // responses to VIP or cached requests never overwrite it; marking it
                            // valid with a fresh timestamp starts the next one-day window.
                            if (updateVipState) {
                                VipTrialState.State state = VipTrialState.state;
                                state.valid = true;
                                state.visible = resultList.isVipExperientialVisible();
                                // 记录
                                state.lastUpdateTime = System.currentTimeMillis();
                            }

                            // 产生插屏广告
                            PushUtils.cacheNotices(resultList.getInterstitialAds());

                            // This flag tells the layout whether further onLoadMore calls may be
                            // triggered.
                            refreshLayout.setNoMoreData(resultList.isNoMoreData());
                        }

                        // A null body list or null document list becomes an empty list before it
                        // reaches the adapter.
                        documentList = RepairHelper.nullToEmptyList(documentList);

                        vipTrialView.setVisibility((UserSession.hasActiveVip() || !VipTrialState.state.visible) ? View.GONE : View.VISIBLE);


                        adapter.b(documentList);

                        // success
                        loadService.switchStatus(2);
                    } else if (response.isSuccessful() && !response.body().isOkey()) {
                        // The server's error text is stored on the status wrapper before switching
                        // to the failure status.
                        loadService.tag = response.body().getError();
                        loadService.switchStatus(3);
                    } else if (RepairHelper.isLoginRedirect(response)) {
                        // This path passes true, while the share handler passes false for the same
                        // redirect handling.
                        RepairHelper.handleHttpRedirect(response, DocumentTableActivity.this, true);
                    } else {
                        loadService.switchStatus(3);
                    }
                } catch (Throwable e) {
                    Log.e("Repair", "Handle document table failed.", e);
                    CrashReport.postCatchedException(e);
                    loadService.switchStatus(3);
                }
            }
        });
    }

    public final void setupAdapter() {
        // The adapter starts with an empty list until the first table response supplies data.
        adapter = new DocumentAdapter(this, new ArrayList<ProductItem>(0));

        adapter.onItemClickListener = new OnItemClickListener() {

            @Override
            public void onItemClick(int index) {
                // A null item is reported with the list size and the tapped index, and the tap is
                // ignored.
                ProductItem product = (ProductItem) adapter.getItem(index);
                if (product == null) {
                    String message = "Document not found, list size is " + adapter.data.size() + ", position is " + index;
                    CrashReport.postCatchedException(new Exception(message));
                    return;
                }

                // Folders never need login or permission: PRO_TREE folders open the tree screen
                // with the document, category and series, and other folders go through Navigator.
                if (ClassifyType.Folder.isSelf(product.getClassify())) {
                    if (product.getStyle() != null && DocumentStyle.PRO_TREE.isSelf(product.getStyle())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("document", product);
                        bundle.putSerializable("documentCate", category);
                        bundle.putSerializable("series", series);
                        Intent intent = new Intent(DocumentTableActivity.this, DocumentTreeActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // 打开文件夹
                        Navigator.navigate(DocumentTableActivity.this, series, category, product);
                    }
                    return;
                }

                // Non-folder items need a logged-in user; otherwise the login screen opens and
                // nothing is selected.
                if (!UserSession.isLoggedIn()) {
                    AccountLoginActivity.launchForResult(DocumentTableActivity.this, false);
                    return;
                }

                selectedDocument = product;

                // 判断查看权限
                PermissionResult pair = RepairHelper.checkContentPermission(product, category);
                String message = (String) pair.head;
                int serviceType = pair.size;

                if (2 == serviceType) {
                    if (ChargeType.VIP_MEMBER.isSelf(product.getChargeType())) {
                        Dialog dialog = new MembershipDialog(DocumentTableActivity.this, message);
                        dialog.create();
                        dialog.show();
                    } else {
                        showToast(message);
                    }
                } else if (3 == serviceType) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("document", product);
                    Intent intent = new Intent(DocumentTableActivity.this, DocumentBuyActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 74133);
                } else {
                    DocumentHelper.openDocument(product, folder, DocumentTableActivity.this);
                }
            }
        };

        // A vertical list with a drawable divider; nested scrolling is turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getDrawable(2131231366));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);

        CollectionUtils.setDefaultItemAnimator(recyclerView);

        recyclerView.setBackgroundResource(R.color.white);
        recyclerView.setNestedScrollingEnabled(false);

        // 添加头
        View headerView = LayoutInflater.from(this).inflate(2131493036, recyclerView, false);
        headerTitleView = headerView.findViewById(2131298034);


        exampleView = headerView.findViewById(2131298031);
        // The example link stays hidden until bindFolderHeader finds a non-blank example image
        // URL.
        exampleView.setVisibility(View.GONE);


        adapter.headerView = headerView;
        adapter.notifyItemInserted(0);

        // The default header text is set here so the header has content before the first response
        // arrives.
        String headerKey = "(2016年前的资料全部免费查看)";
        String headerTitle = getString(2131886219, headerKey);
        headerTitleView.setText(Html.fromHtml(headerTitle));
    }

    /**
     * Puts the folder name in the header as plain text, replacing the HTML text. When an example
     * image URL is present, it shows the example title with a drawable on its right that opens the
     * image preview.
     */
    public final void bindFolderHeader(DocumentList data) {
        headerTitleView.setText(data.getFolderName());
        if (!RepairHelper.isBlank(data.getExampleImageUrl())) {
            exampleView.setVisibility(View.VISIBLE);
            exampleView.setText(data.getExampleTitle());
            exampleView.setTextSize(14);
            exampleView.setTextColor(ContextCompat.getColor(DocumentTableActivity.this, 2131099688));

            Drawable drawableRight = ContextCompat.getDrawable(this, 2131231061);
            // setBounds takes pixels, so the drawable is 42 wide and 56 tall (14 times 3 and 14
            // times 4) whatever the screen density.
            drawableRight.setBounds(0, 0, 14 * 3, 14 * 4);
            exampleView.setCompoundDrawables(null, null, drawableRight, null);


            exampleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets a one-element list and starts at index 0, the only image.
                    List<String> urls = Arrays.asList(data.getExampleImageUrl());
                    ImageViewer.openPreview2(0, DocumentTableActivity.this, urls);
                }
            });
        }
    }


    public final void setupRefresh() {
        // Pull-to-refresh is off and load-more triggers automatically at the list end; this
        // activity's onLoadMore is the listener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        // The status wrapper goes around refreshLayout, so the loading, success and failure states
        // cover the whole list area.
        loadService = StatusLayoutManager.getInstance().wrapView(refreshLayout);
        loadService.retryAction = new ActivityActionRunnable(12, this);
    }
}
