/*
 * Finds a notification row's title and message text views once. NotificationAdapter keeps this
 * binding in its Holder and fills both views on each bind.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import info.bks.menu.R;

public class RowNotificationBinding extends ViewDataBinding {
    public final TextView txtTitle;
    public final TextView txtMessage;

    public RowNotificationBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        txtTitle = root.findViewById(R.id.txtTitle);
        txtMessage = root.findViewById(R.id.txtMessage);
    }
}
