package com.hp.chinastoreapp.model.response;

/**
 * Payload of PreOrderPaymentResponse: the same payment data the checkout totals carry.
 */
public class PreOrderPaymentData extends TotalInformationResponse.DataBean {
}
