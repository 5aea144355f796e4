/*
 * Finds the login layout's mobile number field and login button by id once, in the constructor; a
 * missing id leaves its field null.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import info.bks.menu.R;

public class ActLoginBinding extends ViewDataBinding {
    public final EditText edtMobileNo;
    public final Button btnLogin;

    public ActLoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        edtMobileNo = root.findViewById(R.id.edtMobileNo);
        btnLogin = root.findViewById(R.id.btnLogin);
    }
}
