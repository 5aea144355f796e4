/*
 * Binds a layout's root only, exposing no child views beyond what ViewDataBinding gives.
 */
package app.menu.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChildDonationButtonBinding extends ViewDataBinding {
    public ChildDonationButtonBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
