/*
 * Stand-in for the OCR SDK's common component (com.tencent.could.component.common.ai), which no
 * registry serves: the events ClipPhotoHolder reports for a picture picked from the album.
 */
package com.tencent.could.component.common.ai.clipphoto;

import android.net.Uri;

public interface ClipPhotoEventListener {
    void doStartCompressImage();

    void getSelectPhotoUri(Uri uri);

    void sendBitmapWithBase64(String imageBase64);

    void sendClipPhotoError(String error);
}
