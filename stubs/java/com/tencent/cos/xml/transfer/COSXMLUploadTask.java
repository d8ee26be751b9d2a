/*
 * Stand-in for the Tencent COS SDK's upload task (not served by any registry). The upload runs on
 * its own thread; its outcome goes to the result listener on a background thread, also when the
 * listener is set after the upload has already ended.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

/**
 * Unlike the COS SDK's upload task, this one cannot be paused, resumed or cancelled and reports no
 * progress or transfer state. It only hands the single upload's outcome to the result listener.
 */
public class COSXMLUploadTask {

    /** The result of a finished upload. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlSimpleService service;

    private final PutObjectRequest request;

    private CosXmlResultListener listener;

    private boolean done;

    private CosXmlResult result;

    private CosXmlClientException clientException;

    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlSimpleService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
    }

    void start() {
        Thread t = new Thread(() -> {
            CosXmlResult r = null;
            CosXmlClientException ce = null;
            CosXmlServiceException se = null;
            try {
                service.putObject(request.getBucket(), request.getCosPath(), request.getSrcPath());
                r = new COSXMLUploadTaskResult();
            } catch (CosXmlClientException e) {
                ce = e;
            } catch (CosXmlServiceException e) {
                se = e;
            }
            CosXmlResultListener l;
            synchronized (this) {
                done = true;
                result = r;
                clientException = ce;
                serviceException = se;
                l = listener;
            }
            if (l != null) {
                deliver(l);
            }
        }, "cos-upload");
        t.setDaemon(true);
        t.start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean finished;
        synchronized (this) {
            this.listener = listener;
            finished = done;
        }
        if (finished && listener != null) {
            Thread t = new Thread(() -> deliver(listener), "cos-upload-result");
            t.setDaemon(true);
            t.start();
        }
    }

    private void deliver(CosXmlResultListener l) {
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }
}
