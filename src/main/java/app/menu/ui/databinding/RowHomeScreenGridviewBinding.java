/*
 * Binds a grid row layout's root only; it has no child view fields to fill.
 */
package app.menu.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowHomeScreenGridviewBinding extends ViewDataBinding {
    public RowHomeScreenGridviewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
