/*
 * Extends BaseModel with one nested DataBean. That DataBean groups a list of
 * TotalInformationCarEddItem entries, a list of integer invoices, a TotalInformationBean, a list
 * of PaymentsBean and a success flag. Callers go through getData() and then the matching DataBean
 * getter; getData returns null until data is set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.PaymentsBean;
import com.hp.chinastoreapp.model.TotalInformationBean;
import com.hp.chinastoreapp.net.api.BaseModel;

import java.util.List;

public class TotalInformationResponse extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an outer TotalInformationResponse
     * instance.
     */
    public static class DataBean {

        /**
         * Each entry carries its own sku, warehouse code, backorder flag and state.
         */
        private List<TotalInformationCarEddItem> edd;

        /**
         * Holds boxed Integers, so single entries may be null.
         */
        private List<Integer> invoices;
        private TotalInformationBean total_information;
        private List<PaymentsBean> payments;
        private boolean success;

        public List<TotalInformationCarEddItem> getEdd() {
            return edd;
        }

        public void setEdd(List<TotalInformationCarEddItem> edd) {
            this.edd = edd;
        }

        public List<Integer> getInvoices() {
            return invoices;
        }

        public void setInvoices(List<Integer> invoices) {
            this.invoices = invoices;
        }

        public TotalInformationBean getTotal_information() {
            return total_information;
        }

        public void setTotal_information(TotalInformationBean total_information) {
            this.total_information = total_information;
        }

        public List<PaymentsBean> getPayments() {
            return payments;
        }

        public void setPayments(List<PaymentsBean> payments) {
            this.payments = payments;
        }


    }
}
