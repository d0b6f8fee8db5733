/*
 * Extends BaseModel with one TaxInvoiceList payload in data; getData returns null until data is
 * set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.TaxInvoiceList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class TaxInvoiceListResponse extends BaseModel{

    private TaxInvoiceList data;

    public TaxInvoiceList getData() {
        return data;
    }

    public void setData(TaxInvoiceList data) {
        this.data = data;
    }
}
