// Stand-in for the EasyUpiPayment library (not served): the UPI apps a payment can go to.
package com.shreyaspatil.easyupipayment.model;

public enum PaymentApp {
    ALL(null),
    AMAZON_PAY("in.amazon.mShop.android.shopping"),
    BHIM_UPI("in.org.npci.upiapp"),
    GOOGLE_PAY("com.google.android.apps.nbu.paisa.user"),
    PHONE_PE("com.phonepe.app"),
    PAYTM("net.one97.paytm");

    public final String packageName;

    PaymentApp(String packageName) {
        this.packageName = packageName;
    }
}
