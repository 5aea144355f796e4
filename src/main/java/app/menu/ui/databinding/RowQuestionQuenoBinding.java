/*
 * Binds a row layout's root only, with no child view fields at all.
 */
package app.menu.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowQuestionQuenoBinding extends ViewDataBinding {
    public RowQuestionQuenoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
