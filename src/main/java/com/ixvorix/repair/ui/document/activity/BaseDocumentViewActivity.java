/*
 * Base screen for viewing a document that reports successful shares to the server. While the
 * activity is started it is registered on the default EventBus, and each share event whose tag
 * begins with the document prefix is turned into a share-result request for the current document.
 * The request is sent asynchronously, and its outcome goes to ShareResultCallback.
 */
package com.ixvorix.repair.ui.document.activity;

import org.greenrobot.eventbus.EventBus;
import com.ralsavia.widget.activity.ToolbarActivity;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.BaseResponse;
import unnamed.BusinessType;
import unnamed.DocumentItem;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ProductItem;
import unnamed.ShareConstants;
import unnamed.ShareEvent;
import unnamed.ShareResult;
import unnamed.SharePlatform;
import unnamed.ShareScene;

/**
 * 基础文档
 */
public class BaseDocumentViewActivity extends ToolbarActivity
{
    public ProductItem document;
    
    public ProductItem folder;
    
    public DocumentItem documentDetail;
    
    
    /**
     * When show
     */
    @Override
    public final void onStart()
    {
        super.onStart();
        
        // Registration is paired with unregistering in onStop, so events are delivered only while
        // the screen is started and the same instance is never registered twice.
        EventBus.getDefault().register(this);
    }
    
    
    /**
     * When hide
     */
    @Override
    public final void onStop()
    {
        super.onStop();
        
        EventBus.getDefault().unregister(this);
    }
    
    
    /**
     * Receive message
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(ShareEvent event)
    {
        // Share events carrying other tags are ignored, since they belong to other screens.
        if (!event.tag.startsWith("document-file"))
        {
            return;
        }
        
        // Timeline is the default scene; a stored scene value of 0 switches it to session.
        int scene = ShareScene.TIMELINE.getValue();
        if (ShareConstants.scene == 0)
        {
            scene = ShareScene.SESSION.getValue();
        }
        
        ShareResult request = new ShareResult();
        request.setPlatform(SharePlatform.WEIXIN.getValue());
        request.setScene(scene);
        request.setBusiness(BusinessType.DOCUMENT.getValue());
        // The document field must already be set when a matching event arrives, because its id
        // becomes the business id.
        request.setBusinessId(this.document.getId());
        request.setSucceed(true);
        
        // ASYNC delivery runs this on a background thread, and enqueue sends the request without
        // blocking.
        Call<BaseResponse> ret = ApiClient.getService().addShareResult(request);
        ret.enqueue(new ShareResultCallback());
    }
    
}
