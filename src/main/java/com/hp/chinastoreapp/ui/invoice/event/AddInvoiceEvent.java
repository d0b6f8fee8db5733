/*
 * Carries a TaxInvoice over the event bus: a freshly saved header, a header picked from the list,
 * or null after a delete.
 */
package com.hp.chinastoreapp.ui.invoice.event;

import com.hp.chinastoreapp.model.TaxInvoice;

public class AddInvoiceEvent {
    private TaxInvoice taxInvoice;

    public AddInvoiceEvent(TaxInvoice taxInvoice) {
        this.taxInvoice = taxInvoice;
    }

    public TaxInvoice getTaxInvoice() {
        return taxInvoice;
    }

    public void setTaxInvoice(TaxInvoice taxInvoice) {
        this.taxInvoice = taxInvoice;
    }
}
