/*
 * Binds a dialog layout's root only; no child views are looked up.
 */
package app.menu.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogBuyBoxBinding extends ViewDataBinding {
    public DialogBuyBoxBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
