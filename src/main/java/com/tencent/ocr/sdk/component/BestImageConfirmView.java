/*
 * Confirmation view for the captured best image: it shows the image decoded from Base64 and wires
 * the confirm and try-again buttons to listeners from the caller.
 */
package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.ocr.sdk.R;

/**
 * 拍到的最佳图片的确认框内容：图片与确认、重拍两个按钮。
 */
public class BestImageConfirmView extends LinearLayout {
    private final ImageView bestImage;
    private final View leftButton;
    private final View rightButton;

    public BestImageConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become children of this LinearLayout and
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.txy_ocr_best_img_confirm_dialog, this, true);
        bestImage = findViewById(R.id.iv_best_img);
        leftButton = findViewById(R.id.tv_best_img_confirm_dialog_confirm_btn);
        rightButton = findViewById(R.id.tv_best_img_confirm_dialog_try_again_btn);
    }

    public void setBestImg(String imageBase64) {
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException; bytes that are not an
        // image make decodeByteArray return null, and setImageBitmap(null) then clears the view.
        byte[] data = Base64.decode(imageBase64, Base64.NO_WRAP);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        bestImage.setImageBitmap(bitmap);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
