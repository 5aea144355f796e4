/*
 * Finds the exit dialog's Yes, No and Cancel buttons by id once in the constructor. No click
 * handling is set here, so whoever owns the binding must attach it.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import info.bks.menu.R;

public class DialogExitMessageBinding extends ViewDataBinding {
    public final Button btnYes;
    public final Button btnNo;
    public final Button btnCancel;

    public DialogExitMessageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        btnYes = root.findViewById(R.id.btnYes);
        btnNo = root.findViewById(R.id.btnNo);
        btnCancel = root.findViewById(R.id.btnCancel);
    }
}
