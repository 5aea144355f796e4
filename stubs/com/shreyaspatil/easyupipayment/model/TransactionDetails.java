// Stand-in for the EasyUpiPayment library (not served): the UPI app's answer, read from its response
// string ("txnId=…&responseCode=…&Status=…&txnRef=…").
package com.shreyaspatil.easyupipayment.model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TransactionDetails {
    private final Map<String, String> fields = new HashMap<>();
    private final TransactionStatus transactionStatus;

    public TransactionDetails(String response) {
        for (String pair : response.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(parts[0].toLowerCase(Locale.ROOT), parts.length > 1 ? parts[1] : "");
        }
        String status = String.valueOf(fields.get("status")).toUpperCase(Locale.ROOT);
        transactionStatus = status.equals("SUCCESS") ? TransactionStatus.SUCCESS
                : status.equals("SUBMITTED") ? TransactionStatus.SUBMITTED : TransactionStatus.FAILURE;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public String toString() {
        return "TransactionDetails{transactionId=" + fields.get("txnid")
                + ", responseCode=" + fields.get("responsecode")
                + ", approvalRefNo=" + fields.get("approvalrefno")
                + ", transactionStatus=" + transactionStatus
                + ", transactionRefId=" + fields.get("txnref") + "}";
    }
}
