package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.Payparam;
import com.hp.chinastoreapp.net.api.BaseModel;

/**
 * Result of submitting, repaying or pre-ordering: the order id and its payment parameters.
 */
public class SubmitOrderResponse extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private PayParam pay_param;

        public String getOrder_id() {
            return order_id;
        }

        public PayParam getPay_param() {
            return pay_param;
        }

        public static class PayParam extends Payparam {
        }
    }
}
