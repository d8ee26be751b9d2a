/*
 * Stand-in for the OCR SDK's common component (com.tencent.could.component.common.ai), which no
 * registry serves. Picks a picture from the album with ACTION_PICK and hands it back either as its
 * Uri or as a JPEG in Base64, scaled down to the compress size.
 */
package com.tencent.could.component.common.ai.clipphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ClipPhotoHolder {
    public static final int REQUEST_CODE = 0x5a1;

    private ClipPhotoEventListener listener;
    private int compressLevel = 1;
    private Point compressImageSize = new Point(516, 380);
    private boolean returnOnlyUri;
    private int upperLimitKb;

    public void setClipPhotoEventListener(ClipPhotoEventListener listener) {
        this.listener = listener;
    }

    public void setCompressLevel(int level) {
        this.compressLevel = level;
    }

    public void setCompressImageSize(Point size) {
        this.compressImageSize = size;
    }

    public void setReturnOnlyUri(boolean returnOnlyUri) {
        this.returnOnlyUri = returnOnlyUri;
    }

    public void startSelectAlbum(Activity activity, boolean clip) {
        startSelectAlbum(activity, clip, 0);
    }

    public void startSelectAlbum(Activity activity, boolean clip, int upperLimitKb) {
        this.upperLimitKb = upperLimitKb;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            listener.sendClipPhotoError("no picture selected");
            return;
        }
        if (returnOnlyUri) {
            listener.getSelectPhotoUri(uri);
            return;
        }
        listener.doStartCompressImage();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                listener.sendClipPhotoError("picture can not be read");
                return;
            }
            float scale = Math.min(1f, Math.max((float) compressImageSize.x / bitmap.getWidth(),
                    (float) compressImageSize.y / bitmap.getHeight()));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            int quality = compressLevel == 2 ? 70 : 90;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (upperLimitKb > 0 && out.size() > upperLimitKb * 1024 && quality > 10) {
                quality -= 10;
                out.reset();
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            listener.sendBitmapWithBase64(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            listener.sendClipPhotoError(String.valueOf(e.getMessage()));
        }
    }

    public void release() {
        listener = null;
    }
}
