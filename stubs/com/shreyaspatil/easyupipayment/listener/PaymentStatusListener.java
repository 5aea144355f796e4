// Stand-in for the EasyUpiPayment library (not served).
package com.shreyaspatil.easyupipayment.listener;

import com.shreyaspatil.easyupipayment.model.TransactionDetails;

public interface PaymentStatusListener {
    void onTransactionCompleted(TransactionDetails transactionDetails);

    void onTransactionCancelled();
}
