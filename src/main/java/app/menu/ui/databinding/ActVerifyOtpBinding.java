/*
 * Holds the OTP layout's views: the mobile number text, name field, city spinner, a separate city
 * text field, the OTP field and the submit button. Each is looked up by id once in the
 * constructor, and a missing id leaves that field null.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import info.bks.menu.R;

public class ActVerifyOtpBinding extends ViewDataBinding {
    public final TextView mobileText;
    public final EditText nameEdit;
    public final Spinner citySpinner;
    public final EditText cityEdit;
    public final EditText otpEdit;
    public final Button submitButton;

    public ActVerifyOtpBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        mobileText = root.findViewById(R.id.mobileText);
        nameEdit = root.findViewById(R.id.nameEdit);
        citySpinner = root.findViewById(R.id.citySpinner);
        cityEdit = root.findViewById(R.id.cityEdit);
        otpEdit = root.findViewById(R.id.otpEdit);
        submitButton = root.findViewById(R.id.submitButton);
    }
}
