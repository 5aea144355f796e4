/*
 * Binds the subject row's root only. SubjectsResponseListener fills R.layout.row_subjects through
 * an ArrayAdapter instead of this class.
 */
package app.menu.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowSubjectsBinding extends ViewDataBinding {
    public RowSubjectsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
