package com.ixvorix.repair.ui.document.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.piasy.biv.view.BigImageView;
import com.tencent.tauth.Tencent;
import com.ixvorix.repair.R;

import unnamed.BigImageLoadCallback;
import unnamed.DocumentItem;
import unnamed.Navigator;
import unnamed.ProductItem;
import unnamed.RepairHelper;
import unnamed.ShareConstants;
import unnamed.ShareDialog;
import unnamed.StatusLayoutManager;

public final class DocumentImgFileViewActivity extends BaseDocumentViewActivity {

    public BigImageView imageView;
    public RelativeLayout rootLayout;
    public TextView collectText;
    public StatusLayoutManager.Wrapper imageLoader;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_document_img_view);
        rootLayout = (RelativeLayout) findViewById(2131297308);

        TextView shareText = (TextView) findViewById(2131297950);
        collectText = (TextView) findViewById(2131297949);
        imageView = (BigImageView) findViewById(R.id.imageview_img);

        document = (ProductItem) getIntent().getSerializableExtra("document");
        folder = (ProductItem) getIntent().getSerializableExtra("folder");
        documentDetail = (DocumentItem) getIntent().getSerializableExtra("documentDetail");

        setupToolbar(document.getName(), null, null);

        imageLoader = StatusLayoutManager.getInstance().wrapView(rootLayout);
        imageLoader.showCallback(1);

        String imageUrl = documentDetail.getDownloadUrl();
        RepairHelper.updateCollectText(collectText, documentDetail);
        imageView.setImageLoaderCallback(new BigImageLoadCallback(this));
        imageView.showImage(Uri.parse(imageUrl));
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            try {
                ShareConstants.QqShareListener listener = new ShareConstants.QqShareListener();
                Tencent.onActivityResultData(requestCode, resultCode, data, listener);
                Tencent.handleResultData(data, listener);
            } catch (Throwable e) {
                Log.e("Repair", "Handle shared result failed.", e);
            }
        }
    }

    public void onClickCollectDocument(View v) {
        RepairHelper.collectDocument2(collectText, document, documentDetail, this);
    }

    public void onClickShareDocument(View v) {
        Dialog dialog = new ShareDialog(this, document, folder, false, "document-file");
        dialog.create();
        dialog.show();
    }

    public void onClickCorrectFault(View v) {
        Navigator.correctFault(this, document);
    }
}
