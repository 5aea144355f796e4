/*
 * Collects a donation through a UPI app using EasyUpiPayment. onCreate reads the payee VPA and
 * suggested amount that the splash screen stored in preferences, fills the amount field and builds
 * a time-based transaction id. The pay button validates the amount, maps the checked radio button
 * to a PaymentApp, then builds and starts the payment with this activity as the status listener.
 * The library reports back through onTransactionCompleted or onTransactionCancelled, which update
 * the status text and image.
 */
package info.bks.menu.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseActivity;
import app.menu.ui.databinding.ActUpiPaymentBinding;

import com.shreyaspatil.easyupipayment.EasyUpiPayment;
import com.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import com.shreyaspatil.easyupipayment.model.PaymentApp;
import com.shreyaspatil.easyupipayment.model.TransactionDetails;

import common.AppUtils;

import info.bks.menu.R;

public class ActUPIPayment extends BaseActivity implements PaymentStatusListener {

    public ActUpiPaymentBinding binding;
    public ActUPIPayment activity;
    public Button payButton;
    public EditText amountField;
    public ImageView statusImage;
    public TextView statusText;
    public RadioGroup appChoiceGroup;

    public EasyUpiPayment easyUpiPayment;
    public String payeeVpa;
    public String payeeName;
    public String transactionId;
    public String transactionRefId;
    public String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_upi_payment);
        activity = this;

        statusImage = findViewById(R.id.imageView);
        statusText = findViewById(R.id.textView_status);
        payButton = findViewById(R.id.button_pay);

        // Preferences are read once here, so a value saved later is not seen until the screen is
        // created again.
        this.payeeVpa = (String) AppUtils.getPref(activity, "PREF_UPI_ID", "");
        this.payeeName = "GSEB APP Donation";
        // Built from the current time in milliseconds, for example "TID123456789"; the same id
        // also serves as the reference id and is reused for every tap on pay while this screen
        // lives.
        this.transactionId = "TID" + System.currentTimeMillis();
        this.transactionRefId = this.transactionId;
        this.description = "GSEB App Donation";

        this.amountField = findViewById(R.id.field_amount);
        amountField.setText((String) AppUtils.getPref(activity, "PREF_UPI_AMT", ""));

        binding.txtMessage.setText(getIntent().getStringExtra("message"));

        appChoiceGroup = findViewById(R.id.radioAppChoice);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check comes first and short-circuits, so parseInt never sees empty
                // text; "5" is rejected and "10" passes.
                if (amountField.getText().toString().length() == 0 || Integer.parseInt(amountField.getText().toString()) < 10) {
                    showDialog("", "Minimum donation amount should be 10 rupees.", false, 3, null);
                    return;
                }

                // Whole rupees become a two-decimal string, so "50" is sent as "50.00".
                String amount = amountField.getText().toString()+".00";

                PaymentApp paymentApp;

                // The switch maps the checked button's id to an app; an id not listed reaches the
                // default branch and throws.
                RadioButton radioApp = findViewById(appChoiceGroup.getCheckedRadioButtonId());
                switch (radioApp.getId()) {
                    case R.id.app_default:
                        paymentApp = PaymentApp.ALL;
                        break;
                    case R.id.app_bhim_upi:
                        paymentApp = PaymentApp.BHIM_UPI;
                        break;
                    case R.id.app_paytm:
                        paymentApp = PaymentApp.PAYTM;
                        break;
                    case R.id.app_google_pay:
                        paymentApp = PaymentApp.GOOGLE_PAY;
                        break;
                    case R.id.app_phonepe:
                        paymentApp = PaymentApp.PHONE_PE;
                        break;
                    case R.id.app_amazonpay:
                        paymentApp = PaymentApp.AMAZON_PAY;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + radioApp.getId());
                }

                EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(ActUPIPayment.this)
                        .with(paymentApp)
                        .setPayeeVpa(payeeVpa)
                        .setPayeeName(payeeName)
                        .setTransactionId(transactionId)
                        .setTransactionRefId(transactionRefId)
                        .setDescription(description)
                        .setAmount(amount);

                // A failure while building or starting is caught and shown as a toast, leaving the
                // screen open for another try.
                try {
                    easyUpiPayment = builder.build();
                    easyUpiPayment.setPaymentStatusListener(ActUPIPayment.this);
                    easyUpiPayment.startPayment();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("Error: " + e.getMessage());
                }
            }
        });

    }

    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        Log.d("TransactionDetails", transactionDetails.toString());
        // The full transaction details are shown as text whatever the status.
        statusText.setText(transactionDetails.toString());
        switch (transactionDetails.getTransactionStatus()) {
            case SUCCESS:
                showToast("Transfer Success");
                statusImage.setImageResource(R.drawable.ic_success);
                // Only success closes the screen; failure and submitted leave it open, and
                // submitted reuses the success icon.
                finish();
                break;
            case FAILURE:
                showToast("Failed");
                statusImage.setImageResource(R.drawable.ic_failed);
                break;
            case SUBMITTED:
                showToast("Pending | Submitted");
                statusImage.setImageResource(R.drawable.ic_success);
                break;
        }
    }


    @Override
    public void onTransactionCancelled() {
        // Cancelling keeps the screen open with the failed icon, so the user can pay again.
        showToast("Cancelled by user");
        statusImage.setImageResource(R.drawable.ic_failed);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
