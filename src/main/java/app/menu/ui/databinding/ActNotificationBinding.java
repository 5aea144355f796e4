/*
 * Holds the notification layout's toolbar, recycler view and banner ad, each found by id once at
 * construction. The toolbar is reached through the nested CommonToolbarBinding, which casts the
 * appBarInclude view to AppBarLayout.
 */
package app.menu.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import info.bks.menu.R;

public class ActNotificationBinding extends ViewDataBinding {
    public final CommonToolbarBinding appBarInclude;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final AdView bannerView;

    public ActNotificationBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBarInclude = new CommonToolbarBinding(component, root.findViewById(R.id.appBarInclude));
        toolbar = appBarInclude.toolbar;
        recyclerView = root.findViewById(R.id.recyclerView);
        bannerView = root.findViewById(R.id.bannerView);
    }
}
