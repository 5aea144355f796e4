// Stand-in for the EasyUpiPayment library (not served).
package com.shreyaspatil.easyupipayment.model;

public enum TransactionStatus {
    SUCCESS, FAILURE, SUBMITTED
}
