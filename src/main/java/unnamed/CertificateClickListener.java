/*
 * Opens a preview of one training certificate's picture when its view is clicked, using the
 * adapter's context.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.adapter.TrainCertificateAdapter;

import java.util.Arrays;

public final class CertificateClickListener implements View.OnClickListener {

    public final TrainCertificateAdapter adapter;

    public final Certificate certificate;

    public CertificateClickListener(TrainCertificateAdapter trainCertificateAdapter, Certificate certificate) {
        this.adapter = trainCertificateAdapter;
        this.certificate = certificate;
    }

    @Override
    public final void onClick(View view) {
        // The single picture URL is wrapped in a one-element list, and the preview starts at index
        // 0.
        ImageViewer.openPreview2(0, this.adapter.mContext, Arrays.asList(this.certificate.getCertPictureUrl()));
    }
}
