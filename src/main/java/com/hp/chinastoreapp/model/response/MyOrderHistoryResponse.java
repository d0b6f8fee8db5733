/*
 * Holds the parsed reply for a list of orders: the BaseModel envelope carries a DataBean with a
 * total count and a list of OrderBean rows, each row nesting its payment record, line items and a
 * small set of order flags. Besides payload fields, each OrderBean can carry a client-side
 * countdown timer for its row, which the payload never fills. Accessors return values exactly as
 * stored, with no sign or type adjustment.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.CartItem;
import com.hp.chinastoreapp.net.api.BaseModel;
import com.hp.chinastoreapp.ui.order.weight.RefreshCountDownTimerForBusiness;

import java.util.List;

import com.google.gson.annotations.Expose;

public class MyOrderHistoryResponse extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        /**
         * totals is stored separately from list; nothing here keeps it equal to list.size(), so a
         * count of 25 alongside 10 rows is representable.
         */
        private int totals;
        private List<OrderBean> list;

        public int getTotals() {
            return totals;
        }

        public void setTotals(int totals) {
            this.totals = totals;
        }

        public List<OrderBean> getList() {
            return list;
        }

        public void setList(List<OrderBean> list) {
            this.list = list;
        }

        /**
         * One order row; status and state are separate strings that are kept side by side and
         * never reconciled here.
         */
        public static class OrderBean {

            /**
             * Returned exactly as stored, sign included, unlike the order-detail reply whose
             * getter returns the magnitude.
             */
            private float discount_amount;
            private float grand_total;
            private String status;
            private String state;
            /**
             * Uses PaymentInfo, whose fields are mapped by explicit serialized names rather than
             * by field name.
             */
            private PaymentInfo payment;
            private String increment_id;
            private List<ItemsBean> items;

            /**
             * Null when never set, so check it before reading is_preorder or can_reorder; those
             * two flags default to false.
             */
            private ExtensionAttributes extension_attributes;

            /**
             * Client-side state rather than payload: it holds a UI countdown timer for this row
             * and is kept out of JSON (transient). The field is public, so it can be set directly as well
             * as through the setter.
             */
            @Expose
            public transient RefreshCountDownTimerForBusiness countDownTimerForBusiness;

            /**
             * Returns null until a timer is stored through the setter or the public field; an
             * OrderBean built from a new reply starts without one.
             */
            public RefreshCountDownTimerForBusiness getCountDownTimerForBusiness() {
                return countDownTimerForBusiness;
            }

            public void setCountDownTimerForBusiness(RefreshCountDownTimerForBusiness countDownTimerForBusiness) {
                this.countDownTimerForBusiness = countDownTimerForBusiness;
            }

            public ExtensionAttributes getExtension_attributes() {
                return extension_attributes;
            }

            public void setExtension_attributes(ExtensionAttributes extension_attributes) {
                this.extension_attributes = extension_attributes;
            }

            public float getDiscount_amount() {
                return discount_amount;
            }

            public void setDiscount_amount(float discount_amount) {
                this.discount_amount = discount_amount;
            }

            public float getGrand_total() {
                return grand_total;
            }

            public void setGrand_total(float grand_total) {
                this.grand_total = grand_total;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public PaymentInfo getPayment() {
                return payment;
            }

            public void setPayment(PaymentInfo payment) {
                this.payment = payment;
            }

            public String getIncrement_id() {
                return increment_id;
            }

            public void setIncrement_id(String increment_id) {
                this.increment_id = increment_id;
            }

            /**
             * Returns the held list itself, so changes made through it alter this row.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }




            /**
             * One ordered item: quantity is an int and price a float, and a line value such as 2 ×
             * 49.5 = 99.0 is left for the caller to compute.
             */
            public static class ItemsBean {

                private String name;
                private float price;
                private int qty_ordered;
                private String sku;
                /**
                 * Typed with CartItem's ExtensionAttributesBean, not the nested class of the same
                 * simple name declared in OrderBean, so changing that nested class does not affect
                 * items.
                 */
                private CartItem.ExtensionAttributesBean extension_attributes;

                public CartItem.ExtensionAttributesBean getExtension_attributes() {
                    return extension_attributes;
                }

                public void setExtension_attributes(CartItem.ExtensionAttributesBean extension_attributes) {
                    this.extension_attributes = extension_attributes;
                }





                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public float getPrice() {
                    return price;
                }

                public void setPrice(float price) {
                    this.price = price;
                }

                public int getQty_ordered() {
                    return qty_ordered;
                }

                public void setQty_ordered(int qty_ordered) {
                    this.qty_ordered = qty_ordered;
                }

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }
            }

            public static class ExtensionAttributesBean {

                private String image;
                private String sku;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }
            }

            /**
             * Order-level flags; being primitive booleans, each reads false when the payload omits
             * it, which cannot be told apart from an explicit false.
             */
            public static class ExtensionAttributes {

                private boolean is_preorder;
                private boolean can_reorder;

                public boolean isIs_preorder() {
                    return is_preorder;
                }

                public void setIs_preorder(boolean is_preorder) {
                    this.is_preorder = is_preorder;
                }

                public boolean isCan_reorder() {
                    return can_reorder;
                }

                public void setCan_reorder(boolean can_reorder) {
                    this.can_reorder = can_reorder;
                }
            }
        }
    }
}
