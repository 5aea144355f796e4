/*
 * Binds the UPI payment layout, exposing only its message text view, found once by id.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import info.bks.menu.R;

public class ActUpiPaymentBinding extends ViewDataBinding {
    public final TextView txtMessage;

    public ActUpiPaymentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        txtMessage = root.findViewById(R.id.txtMessage);
    }
}
