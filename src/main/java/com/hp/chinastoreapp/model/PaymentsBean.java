package com.hp.chinastoreapp.model;

/**
 * One payment method offered at checkout ("banktransfer", "cashondelivery", "wechatpay", ...)
 * and its instructions, which may be null.
 */
public class PaymentsBean {
    private String code;
    private String instructions;

    public String getCode() {
        return code;
    }

    public String getInstructions() {
        return instructions;
    }
}
