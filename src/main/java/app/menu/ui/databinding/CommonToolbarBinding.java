/*
 * Toolbar binding nested by the screen bindings. The root it receives must be an AppBarLayout, or
 * the cast throws, and the toolbar is found inside that root.
 */
package app.menu.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import info.bks.menu.R;

public class CommonToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    public CommonToolbarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        appBar = (AppBarLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
    }
}
