/*
 * Binds a row layout's root only; no child views are looked up.
 */
package app.menu.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowQuestionTypeBinding extends ViewDataBinding {
    public RowQuestionTypeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
