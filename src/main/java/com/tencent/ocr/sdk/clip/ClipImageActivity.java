/*
 * Shows the image held by ClipImageManager and reports the user's choice to its ClipCallback.
 * onCreate loads the image from a content Uri or from raw bytes. Confirm compresses it to a Base64
 * JPEG and reports success, while cancel and Back report cancellation. Every path ends with
 * finish.
 */
package com.tencent.ocr.sdk.clip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.view.PublicBaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 裁剪界面：显示待识别的图片，确认后把图片交回 ClipCallback。
 */
public class ClipImageActivity extends PublicBaseActivity {
    private Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txy_activity_clip_image);
        ClipImageManager manager = ClipImageManager.Instance.INSTANCE;
        // Any decoding or I/O failure is treated like an undecodable image: an error is reported
        // and the screen closes.
        try {
            bitmap = loadBitmap(manager);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            ClipCallback callback = manager.clipCallback;
            if (callback != null) {
                callback.onError("image can not be read");
            }
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.txy_clip_view)).setImageBitmap(bitmap);
        findViewById(R.id.txy_clip_ok).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.txy_clip_cancel).setOnClickListener(this::onCancelClick);
    }

    private Bitmap loadBitmap(ClipImageManager manager) throws Exception {
        // The Uri is used only when the image is marked as coming from outside. Otherwise, or when
        // the Uri is null, the stored bytes are decoded.
        if (manager.fromOuter && manager.uri != null) {
            try (InputStream in = getContentResolver().openInputStream(manager.uri)) {
                // try-with-resources closes the stream, and decodeStream returns null for data it
                // cannot decode.
                return in == null ? null : BitmapFactory.decodeStream(in);
            }
        }
        byte[] data = manager.imageBytes;
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private void onConfirmClick(View view) {
        ClipCallback callback = ClipImageManager.Instance.INSTANCE.clipCallback;
        if (callback != null) {
            callback.showLoading();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The image is written as a quality 90 JPEG, and NO_WRAP keeps the Base64 text on one
            // line. This work runs on the UI thread, after showLoading.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            callback.onSuccess(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        }
        finish();
    }

    private void onCancelClick(View view) {
        ClipCallback callback = ClipImageManager.Instance.INSTANCE.clipCallback;
        if (callback != null) {
            callback.onCancel();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back acts as cancel. finish is called inside onCancelClick, so super is not called.
        onCancelClick(null);
    }
}
