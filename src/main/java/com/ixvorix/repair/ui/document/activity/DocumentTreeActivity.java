/*
 * Shows a document's folder tree in a side drawer and loads a chosen file's download URL into the
 * inherited WebView. onCreate reads the document from the intent and calls loadDocumentTree, whose
 * callback hands the fetched items to applyTree; buildTree nests the flat list under the
 * document's own id, and the drawer then opens. showDocumentDetail fetches one file's detail and,
 * on success, stores documentDetail and selectedDocument, which the collect, correct, share and
 * onLoadingHidden code reads. When that request fails with one specific error code, a share dialog
 * tagged "document-tree" is shown, and a ShareEvent with that prefix makes onMessageEvent report
 * the share and request the detail again.
 */
package com.ixvorix.repair.ui.document.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvetec.treeview.TreeViewAdapter;
import com.ixvorix.repair.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvorix.repair.base.WebViewNativeActivity;
import com.ixvorix.repair.ui.common.widget.TopProgressBarLoading;
import com.ixvorix.repair.ui.document.widget.TreeDrawerLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseResponse;
import unnamed.IndexedCallback;
import unnamed.StatusLayoutManager;
import unnamed.CategoryItem;
import unnamed.ClassifyType;
import unnamed.ApiResponse;
import unnamed.DocumentItem;
import unnamed.ApiClient;
import unnamed.ShareResult;
import unnamed.ShareConstants;
import unnamed.ProductItem;
import unnamed.ActivityActionRunnable;
import unnamed.Navigator;
import unnamed.VehicleSeries;
import unnamed.MultiCallback;
import unnamed.BusinessType;
import unnamed.RepairHelper;
import unnamed.ShareEvent;
import unnamed.CollectionUtils;
import unnamed.ShareDialog;
import unnamed.SharePlatform;
import unnamed.TreeNode;
import unnamed.DocumentRequest;
import unnamed.ProductItemConsumer;
import unnamed.ShareScene;
import unnamed.DocumentTreeDrawerListener;
import unnamed.DocumentChildren;

public class DocumentTreeActivity extends WebViewNativeActivity
{
    public static final int defaultValue3 = 0;

    public static final int defaultValue = 0;

    public RelativeLayout rootLayout;

    public TreeDrawerLayout drawerLayout;

    public AppCompatTextView treeHeader;

    public TreeViewAdapter treeAdapter;

    public TextView detailHint;

    public TextView nameView;

    public TextView codeView;

    public TextView infoView;

    /**
     * The document passed in the intent; its id is the root folder of the tree, and its category,
     * id and brand form the tree request.
     */
    public ProductItem document;

    public CategoryItem documentCategory;

    /**
     * Document whose detail is requested again after a share; onMessageEvent ignores events while
     * this is null.
     */
    public ProductItem shareDocument;

    public VehicleSeries series;

    /**
     * Detail of the document last opened successfully; set together with selectedDocument only in
     * showDocumentDetail's success branch.
     */
    public DocumentItem documentDetail;

    /**
     * Null until a detail request succeeds, so the collect, correct, share and onLoadingHidden
     * code that dereferences it needs a document to have been shown first.
     */
    public ProductItem selectedDocument;

    /**
     * Status wrapper around rootLayout; loadDocumentTree sets status 1 before the request, 2 after
     * the tree is applied and 3 on each failure path except the login redirect.
     */
    public StatusLayoutManager.LoadService loadingState;

    // Builds the tree nodes of all items inside the given folder, descending into sub folders
    public static ArrayList buildTree(List productItems, long folderId)
    {
        // Each call scans the whole list and keeps only items whose folder id equals folderId, so
        // an item whose folder chain never reaches the starting folder gets no node.
        ArrayList nodes = new ArrayList(10);

        for (ProductItem item : (List<ProductItem>) productItems)
        {
            if (item.getFolderId() != folderId)
            {
                continue;
            }

            // A new node starts at depth 0 with no parent, collapsed and unselected; a caller
            // fixes parent and depth when the node turns out to be a child.
            TreeNode<ProductItem> treeNode = new TreeNode<ProductItem>();
            treeNode.item = item;
            treeNode.parent = null;
            treeNode.children = new LinkedList<>();
            treeNode.viewType = 2131493144;
            treeNode.depth = 0;
            treeNode.expanded = false;
            treeNode.selected = false;
            nodes.add(treeNode);

            // Only folders recurse, using their own id as the folder to collect, so non-folder
            // items are always leaves.
            if (ClassifyType.Folder.isSelf(item.getClassify()))
            {
                ArrayList children = DocumentTreeActivity.buildTree(productItems, item.getId());

                for (int index = 0; index < children.size(); index++)
                {
                    TreeNode<ProductItem> child = (TreeNode<ProductItem>) children.get(index);
                    // The recursive call returned its nodes as roots at depth 0, so each one is
                    // re-parented here one level below this folder. Example: folder A holds folder
                    // B, which holds file C; the inner call returns B at 0 with C at 1, then B
                    // becomes 1 here and updateChildDepth moves C to 2.
                    child.parent = treeNode;
                    child.depth = treeNode.depth + 1;
                    treeNode.children.add(child);
                    // Without this pass, grandchildren would keep depths computed against the old
                    // root level and sit one level too shallow.
                    updateChildDepth(child);
                }
            }
        }

        return nodes;
    }

    // 节点挂到新父节点后，按其层级重算子孙节点的层级
    public static void updateChildDepth(TreeNode<ProductItem> node)
    {
        for (TreeNode<ProductItem> child : node.children)
        {
            child.depth = node.depth + 1;
            updateChildDepth(child);
        }
    }

    public final void loadDocumentTree()
    {
        loadingState.switchStatus(1);
        DocumentRequest param = new DocumentRequest();
        param.setCategoryId(document.getCategoryId());
        param.setDocumentId(document.getId());
        param.setBrandId(document.getBrandId());
        ApiClient.getInstance().fetchDocumentChildren(param).enqueue(new Callback<ApiResponse<DocumentChildren>>()
        {
            @Override
            public final void onFailure(Call<ApiResponse<DocumentChildren>> call, Throwable t)
            {
                Log.e("Repair", "Fetch document tree failed.", t);
                loadingState.switchStatus(3);
            }

            @Override
            public final void onResponse(Call<ApiResponse<DocumentChildren>> call, Response<ApiResponse<DocumentChildren>> response)
            {
                try
                {
                    // A successful HTTP response can still carry a business failure, so isOkey
                    // decides between applying the tree and the error branches.
                    if (response.isSuccessful() && response.body().isOkey())
                    {
                        DocumentChildren data = response.body().getData();
                        List<ProductItem> documents;
                        int expandedLevel;

                        // A missing payload is treated as an empty tree with expand level 0, not
                        // as an error, and status 2 is still set.
                        if (data != null)
                        {
                            documents = data.getDocuments();
                            expandedLevel = data.getExpandedLevel();
                        }
                        else
                        {
                            documents = null;
                            expandedLevel = 0;
                        }

                        applyTree(expandedLevel, RepairHelper.nullToEmptyList(documents));
                        loadingState.switchStatus(2);
                    }
                    else if (response.isSuccessful() && !response.body().isOkey())
                    {
                        // The server's error text is stored in the wrapper's tag before switching
                        // to status 3.
                        loadingState.tag = response.body().getError();
                        loadingState.switchStatus(3);
                    }
                    else if (RepairHelper.isLoginRedirect(response))
                    {
                        // On a login redirect the loading status is left unchanged and the
                        // redirect helper takes over; this path passes true, while the detail and
                        // share paths pass false.
                        RepairHelper.handleHttpRedirect(response, DocumentTreeActivity.this, true);
                    }
                    else
                    {
                        loadingState.switchStatus(3);
                    }
                }
                catch (Throwable e)
                {
                    Log.e("Repair", "Handle document tree failed.", e);
                    CrashReport.postCatchedException(e);
                    loadingState.switchStatus(3);
                }
            }
        });
    }

    public final void applyTree(int treeExpandedLevel, List<ProductItem> treeData)
    {
        // Every item goes to a ProductItemConsumer bound to this activity before any node is
        // built.
        treeData.forEach(new ProductItemConsumer(DocumentTreeActivity.this));

        treeHeader.setVisibility(View.VISIBLE);
        detailHint.setVisibility(View.VISIBLE);

        // The opened document's id is the root folder, so only items filed directly under it
        // become top-level rows.
        long folderId = document.getId();
        ArrayList rootNodes = DocumentTreeActivity.buildTree(treeData, folderId);
        TreeViewAdapter adapter = treeAdapter;
        // The adapter's root list is cleared and refilled in place, so a second load shows only
        // the new tree.
        LinkedList roots = ((LinkedList) adapter.nodes.target);
        roots.clear();
        roots.addAll(rootNodes);
        adapter.notifyDataSetChanged();

        TreeViewAdapter expandAdapter = this.treeAdapter;
        IndexedCallback nodeManager = expandAdapter.nodes;
        LinkedList nodes = (LinkedList) nodeManager.target;
        // Each new root goes to expandToDepth with the level from the response, then the adapter
        // is refreshed again to show the result.
        for (int index = 0; index < nodes.size(); ++index)
        {
            TreeNode<ProductItem> node = (TreeNode<ProductItem>) nodes.get(index);
            nodeManager.expandToDepth(node, treeExpandedLevel);
        }
        expandAdapter.notifyDataSetChanged();

        // Passing null works because clickFolder ignores its view; the drawer opens once the tree
        // is ready.
        clickFolder((View) null);
    }

    /**
     * Takes a View so it can serve as a click handler; it opens the drawer and changes the lock
     * mode for the 8388613 edge from the 1 set in onCreate to 2.
     */
    public void clickFolder(View view)
    {
        drawerLayout.openDrawer(5);
        drawerLayout.setDrawerLockMode(2, 8388613);
    }

    public void onClickCollect(View view)
    {
        RepairHelper.collectDocument2(nameView, selectedDocument, documentDetail, DocumentTreeActivity.this);
    }

    public void onClickCorrect(View view)
    {
        Navigator.openCorrection(DocumentTreeActivity.this, selectedDocument);
    }

    public void onClickShare(View view)
    {
        // Brand and series are copied from the opened document onto the selected file before
        // sharing; the tag "document-file" given here does not match the "document-tree" prefix
        // that onMessageEvent checks.
        selectedDocument.setBrand(document.getBrand());
        selectedDocument.setSeries(document.getSeries());
        Dialog dialog = new ShareDialog(this, selectedDocument, document, false, "document-file");
        dialog.create();
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // webView, reloadView and progressBar are fields of WebViewNativeActivity bound here from
        // this layout.
        setContentView(2131492933);
        rootLayout = (RelativeLayout) findViewById(2131297313);
        drawerLayout = (TreeDrawerLayout) findViewById(2131296562);
        treeHeader = (AppCompatTextView) findViewById(2131297981);
        detailHint = (TextView) findViewById(2131297983);
        webView = (WebView) findViewById(2131298650);
        reloadView = (TextView) findViewById(2131297985);
        progressBar = (TopProgressBarLoading) findViewById(2131297242);
        nameView = (TextView) findViewById(2131297979);
        codeView = (TextView) findViewById(2131297980);
        infoView = (TextView) findViewById(2131297984);
        // The "document" extra must be present, since its name is read for the toolbar at once and
        // its ids drive the tree request.
        document = ((ProductItem) getIntent().getSerializableExtra("document"));
        documentCategory = ((CategoryItem) getIntent().getSerializableExtra("documentCate"));
        series = ((VehicleSeries) getIntent().getSerializableExtra("series"));

        setupToolbar(document.getName(), null, null);
        loadingState = StatusLayoutManager.getInstance().wrapView(rootLayout);
        loadingState.retryAction = new ActivityActionRunnable(13, DocumentTreeActivity.this);
        drawerLayout.setDrawerLockMode(1, 8388613);
        drawerLayout.addDrawerListener(new DocumentTreeDrawerListener(DocumentTreeActivity.this));
        treeAdapter = new TreeViewAdapter(new CollectionUtils());
        treeAdapter.listener = new MultiCallback(11, DocumentTreeActivity.this);
        RecyclerView treeRecycler = (RecyclerView) findViewById(2131297287);
        treeRecycler.setAdapter(treeAdapter);
        treeRecycler.setLayoutManager(new LinearLayoutManager(this));
        treeRecycler.setBackgroundResource(R.color.white);
        // The base WebView setup runs first, and the lines after it adjust the same settings
        // object.
        configureWebView();
        WebSettings settings = this.webView.getSettings();
        // A wide viewport with overview mode fits the page to the screen width; zoom works by
        // pinch gestures while the on-screen zoom buttons stay hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // The request starts last because its callback uses treeAdapter, treeHeader, detailHint
        // and the drawer, all set up above.
        loadDocumentTree();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 is the back key; it steps back through the WebView's history and only falls
        // back to the activity's handling when there is no earlier page.
        if (keyCode == 4 && this.webView.canGoBack())
        {
            this.webView.goBack();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Runs on the main thread, so it can show dialogs and, through showDocumentDetail, update
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareEvent event)
    {
        if (shareDocument != null && event.tag.startsWith("document-tree"))
        {
            // The scene defaults to TIMELINE and switches to SESSION only when
            // ShareConstants.scene is 0.
            int scene = ShareScene.TIMELINE.getValue();

            if (ShareConstants.scene == 0)
            {
                scene = ShareScene.SESSION.getValue();
            }

            int shareScene = scene;

            // The report always marks the share as succeeded on WEIXIN for the DOCUMENT business,
            // keyed by shareDocument's id.
            ShareResult shareResult = new ShareResult();
            shareResult.setPlatform(SharePlatform.WEIXIN.getValue());
            shareResult.setScene(shareScene);
            shareResult.setBusiness(BusinessType.DOCUMENT.getValue());
            shareResult.setBusinessId(shareDocument.getId());
            shareResult.setSucceed(true);
            this.showProgressDialog(2131886473);
            ApiClient.getInstance().addShareResult(shareResult).enqueue(new Callback<BaseResponse>()
            {
                @Override
                public final void onFailure(Call<BaseResponse> call, Throwable t)
                {
                    Log.e("Repair", "Post share result failed.", t);
                    dismissLoadingDialog();
                    showToast("查看资料失败");
                }

                @Override
                public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
                {
                    dismissLoadingDialog();

                    if (response.isSuccessful() && response.body().isOkey())
                    {
                        // Once the share is recorded, the same detail request is made again for
                        // shareDocument.
                        showDocumentDetail(shareDocument);
                    }
                    else if (response.isSuccessful() && !response.body().isOkey())
                    {
                        showToast(response.body().getError());
                    }
                    else if (RepairHelper.isLoginRedirect(response))
                    {
                        RepairHelper.handleHttpRedirect(response, DocumentTreeActivity.this, false);
                    }
                    else
                    {
                        showToast("查看资料失败");
                    }
                }
            });
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Events arrive only between onStart and onStop; each register has a matching unregister,
        // so the next onStart can register again without EventBus rejecting a duplicate.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onLoadingHidden()
    {
        // Reveals the name, code and info rows and puts the selected file's name in the toolbar,
        // so selectedDocument must already be set.
        nameView.setVisibility(View.VISIBLE);
        codeView.setVisibility(View.VISIBLE);
        infoView.setVisibility(View.VISIBLE);

        setToolbarTitle(selectedDocument.getName());
    }

    /**
     * The parameter document shadows the field of the same name; inside the callback the field is
     * reached as DocumentTreeActivity.this.document.
     */
    public final void showDocumentDetail(final ProductItem document)
    {
        showProgressDialog(2131886473);
        final DocumentRequest param = new DocumentRequest();
        param.setDocumentId(document.getId());
        param.setCategoryId(document.getCategoryId());
        param.setBrandId(document.getBrandId());
        ApiClient.getInstance().fetchDocumentDetail(param).enqueue(new Callback<ApiResponse<DocumentItem>>()
        {
            @Override
            public final void onFailure(Call<ApiResponse<DocumentItem>> call, Throwable t)
            {
                Log.e("Repair", "Fetch document detail failed.", t);
                dismissLoadingDialog();
                showToast("查看资料失败");
            }

            @Override
            public final void onResponse(Call<ApiResponse<DocumentItem>> call, Response<ApiResponse<DocumentItem>> response)
            {
                dismissLoadingDialog();

                // The selection changes only on success, so a failed request keeps the previous
                // document, detail and web page.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    documentDetail = response.body().getData();
                    selectedDocument = document;
                    detailHint.setVisibility(View.GONE);
                    // The drawer is closed so the loaded page is visible.
                    drawerLayout.closeDrawers();
                    RepairHelper.updateCollectText(nameView, documentDetail);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(documentDetail.getDownloadUrl());
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // For this one error code, a share dialog tagged "document-tree" is shown for
                    // shareDocument; the error text is toasted in every business-failure case,
                    // this one included.
                    if ("10000001".equals(response.body().getErrorCode()))
                    {
                        Dialog shareDialog = new ShareDialog(DocumentTreeActivity.this, shareDocument, DocumentTreeActivity.this.document, true, "document-tree");
                        shareDialog.create();
                        shareDialog.show();
                    }

                    showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, DocumentTreeActivity.this, false);
                }
                else
                {
                    showToast("查看资料失败");
                }
            }
        });
    }
}
