/*
 * Extends BaseModel with one TaxInvoiceInfo payload in data; getData returns null until data is
 * set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.TaxInvoiceInfo;
import com.hp.chinastoreapp.net.api.BaseModel;

public class TaxInvoiceResponse extends BaseModel{

    private TaxInvoiceInfo data;

    public TaxInvoiceInfo  getData() {
        return data;
    }

    public void setData(TaxInvoiceInfo  data) {
        this.data = data;
    }
}
