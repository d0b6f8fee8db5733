/*
 * Wraps a PreOrderPaymentData, resolved from this same package since it is not imported, as the
 * BaseModel data field.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

public class PreOrderPaymentResponse extends BaseModel {

    private PreOrderPaymentData data;

    public PreOrderPaymentData getData() {
        return data;
    }

    public void setData(PreOrderPaymentData data) {
        this.data = data;
    }

}
