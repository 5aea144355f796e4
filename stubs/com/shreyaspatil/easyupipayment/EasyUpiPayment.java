// Stand-in for the EasyUpiPayment library (not served): builds a UPI payment request and hands it to a UPI app.
package com.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.shreyaspatil.easyupipayment.exception.AppNotFoundException;
import com.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import com.shreyaspatil.easyupipayment.model.PaymentApp;

public class EasyUpiPayment {
    static PaymentStatusListener listener;
    private final Activity activity;
    private final PaymentApp app;
    private final Uri uri;

    EasyUpiPayment(Activity activity, PaymentApp app, Uri uri) {
        this.activity = activity;
        this.app = app;
        this.uri = uri;
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        EasyUpiPayment.listener = listener;
    }

    public void startPayment() throws AppNotFoundException {
        Intent payment = new Intent(Intent.ACTION_VIEW, uri);
        if (app != PaymentApp.ALL) {
            payment.setPackage(app.packageName);
        }
        if (activity.getPackageManager().queryIntentActivities(payment, 0).isEmpty()) {
            throw new AppNotFoundException(app == PaymentApp.ALL ? null : app.packageName);
        }
        activity.startActivity(new Intent(activity, PaymentUiActivity.class).putExtra(PaymentUiActivity.EXTRA_PAYMENT, payment));
    }

    public static class Builder {
        private final Activity activity;
        private PaymentApp app = PaymentApp.ALL;
        private String payeeVpa, payeeName, transactionId, transactionRefId, description, amount;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder with(PaymentApp app) {
            this.app = app;
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            this.payeeVpa = payeeVpa;
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            this.payeeName = payeeName;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            this.transactionRefId = transactionRefId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public EasyUpiPayment build() {
            require(payeeVpa != null && payeeVpa.matches("[\\w.-]+@[\\w.-]+"), "Payee VPA is missing or malformed");
            require(filled(payeeName), "Payee name is missing");
            require(filled(transactionId), "Transaction id is missing");
            require(filled(transactionRefId), "Transaction reference id is missing");
            require(filled(description), "Description is missing");
            require(amount != null && amount.matches("\\d+\\.\\d{2}"), "Amount should have two decimal places, like 10.00");
            Uri uri = new Uri.Builder().scheme("upi").authority("pay")
                    .appendQueryParameter("pa", payeeVpa)
                    .appendQueryParameter("pn", payeeName)
                    .appendQueryParameter("tid", transactionId)
                    .appendQueryParameter("tr", transactionRefId)
                    .appendQueryParameter("tn", description)
                    .appendQueryParameter("am", amount)
                    .appendQueryParameter("cu", "INR")
                    .build();
            return new EasyUpiPayment(activity, app, uri);
        }

        private static boolean filled(String value) {
            return value != null && value.trim().length() > 0;
        }

        private static void require(boolean valid, String message) {
            if (!valid) {
                throw new IllegalStateException(message);
            }
        }
    }
}
