/*
 * Holds the PDF download layout's toolbar, list and banner ad, each found by id once in the
 * constructor. The toolbar comes from the nested CommonToolbarBinding, so the appBarInclude view
 * must be an AppBarLayout.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import info.bks.menu.R;

public class ActPdfDownloadBinding extends ViewDataBinding {
    public final CommonToolbarBinding appBarInclude;
    public final Toolbar toolbar;
    public final ListView list;
    public final AdView bannerView;

    public ActPdfDownloadBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBarInclude = new CommonToolbarBinding(component, root.findViewById(R.id.appBarInclude));
        toolbar = appBarInclude.toolbar;
        list = root.findViewById(R.id.list);
        bannerView = root.findViewById(R.id.bannerView);
    }
}
