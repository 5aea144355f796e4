/*
 * Holds the PDF viewer layout's name text, progress bar, web view and ad view, each found by id
 * once at construction. There is no nested toolbar binding, and the ad view's id is adView rather
 * than bannerView.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import info.bks.menu.R;

public class ActPdfViewerBinding extends ViewDataBinding {
    public final TextView txtPdfName;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final AdView adView;

    public ActPdfViewerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        txtPdfName = root.findViewById(R.id.txtPdfName);
        progressBar = root.findViewById(R.id.progressBar);
        webView = root.findViewById(R.id.webView);
        adView = root.findViewById(R.id.adView);
    }
}
