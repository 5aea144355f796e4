// Stand-in for the EasyUpiPayment library (not served): starts the UPI app for a result and reports it.
package com.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.shreyaspatil.easyupipayment.model.TransactionDetails;

public class PaymentUiActivity extends Activity {
    static final String EXTRA_PAYMENT = "payment";
    private static final int PAYMENT_REQUEST = 4400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult((Intent) getIntent().getParcelableExtra(EXTRA_PAYMENT), PAYMENT_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String response = data == null ? null : data.getStringExtra("response");
        if (EasyUpiPayment.listener != null) {
            if (response == null) {
                EasyUpiPayment.listener.onTransactionCancelled();
            } else {
                EasyUpiPayment.listener.onTransactionCompleted(new TransactionDetails(response));
            }
        }
        finish();
    }
}
