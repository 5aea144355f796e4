/*
 * Holds the subjects layout's toolbar binding, content layout, list and ad view, each found by id
 * once. Unlike the other toolbar bindings, it does not copy the toolbar into its own field, so
 * callers reach it through appBarInclude.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import info.bks.menu.R;

public class ActSubjectsBinding extends ViewDataBinding {
    public final CommonToolbarBinding appBarInclude;
    public final LinearLayout contentLayout;
    public final ListView list;
    public final AdView adView;

    public ActSubjectsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBarInclude = new CommonToolbarBinding(component, root.findViewById(R.id.appBarInclude));
        contentLayout = root.findViewById(R.id.contentLayout);
        list = root.findViewById(R.id.list);
        adView = root.findViewById(R.id.adView);
    }
}
