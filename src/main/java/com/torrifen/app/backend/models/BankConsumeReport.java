package com.torrifen.app.backend.models;

public class BankConsumeReport {

    private final String productId;

    private final String receiptHash;

    public BankConsumeReport(String productId, String receiptHash) {
        this.productId = productId;
        this.receiptHash = receiptHash;
    }
}
