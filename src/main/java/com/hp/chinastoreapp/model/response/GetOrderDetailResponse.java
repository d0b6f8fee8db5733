/*
 * Holds the parsed reply for one order's details: the BaseModel envelope carries a DataBean, which
 * carries the OrderInfoBean plus cancellation and reorder fields, and the order in turn nests a
 * payment record, a shipping address, line items and invoice records. Every class is a plain
 * mutable holder whose snake_case field names match the payload's keys, so a name-based mapper
 * such as Gson would fill them, and renaming a field would stop that key from being filled. Only
 * two accessors change what they return: the order-level discount getter returns a magnitude, and
 * the shipping-cost getter widens a stored int to float. Everything else comes back exactly as
 * stored, including null for absent objects and lists.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.InvoiceTrackingInfo;
import com.hp.chinastoreapp.model.PreOrderInfo;
import com.hp.chinastoreapp.model.VatInvoiceInfo;
import com.hp.chinastoreapp.net.api.BaseModel;

import java.util.List;
import java.util.Map;

public class GetOrderDetailResponse extends BaseModel {

    /**
     * Null until the mapper or setData stores a DataBean, so callers must check it before reaching
     * into the order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payload of the reply; order_info stays null if never set, while the primitive
     * cancel_duration and can_reorder fall back to 0 and false.
     */
    public static class DataBean {

        private OrderInfoBean order_info;
        /**
         * current_time and cancel_time are kept as raw strings; nothing here parses them, so any
         * comparison or countdown arithmetic must parse them first.
         */
        private String current_time;
        private String cancel_time;
        private String cancel_reason;

        /**
         * A primitive int, so an absent value reads as 0 rather than null, and a missing duration
         * cannot be told apart from a zero one.
         */
        private int cancel_duration;

        public int getCancel_duration() {
            return cancel_duration;
        }

        public void setCancel_duration(int cancel_duration) {
            this.cancel_duration = cancel_duration;
        }

        /**
         * Defaults to false when never set; its accessor follows the JavaBeans boolean form, which
         * is why it is named isCan_reorder.
         */
        private boolean can_reorder;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public String getCurrent_time() {
            return current_time;
        }

        public void setCurrent_time(String current_time) {
            this.current_time = current_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(String cancel_reason) {
            this.cancel_reason = cancel_reason;
        }

        public boolean isCan_reorder() {
            return can_reorder;
        }

        public void setCan_reorder(boolean can_reorder) {
            this.can_reorder = can_reorder;
        }

        /**
         * One order's fields; money amounts are float, which holds about seven significant digits,
         * so a total such as 123456.78 is stored as 123456.78125.
         */
        public static class OrderInfoBean {

            private String order_id;
            private String order_date;
            private String order_status;
            private String payment_method;
            private String shipping_method;
            private PaymentInfoBean payment_info;
            private ShippingAddressBean shipping_address;
            /**
             * Stored as a whole number, unlike the float amounts beside it; the accessors below
             * widen it on the way out and accept only whole values on the way in.
             */
            private int order_shipping_cost;
            private float order_sub_total;
            private float discount_amount;
            private float order_grand_total;
            private float order_total_due;
            private boolean is_preorder;
            /**
             * Typed Object so any JSON value shape is accepted, including null; callers must test
             * the runtime type before treating it as text.
             */
            private Object coupon_code;
            /**
             * items and invoice_info stay null if never set, so iterate them only after a null
             * check.
             */
            private List<ItemsBean> items;
            private List<InvoiceInfoBean> invoice_info;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_date() {
                return order_date;
            }

            public void setOrder_date(String order_date) {
                this.order_date = order_date;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getPayment_method() {
                return payment_method;
            }

            public void setPayment_method(String payment_method) {
                this.payment_method = payment_method;
            }

            public String getShipping_method() {
                return shipping_method;
            }

            public void setShipping_method(String shipping_method) {
                this.shipping_method = shipping_method;
            }

            public PaymentInfoBean getPayment_info() {
                return payment_info;
            }

            public void setPayment_info(PaymentInfoBean payment_info) {
                this.payment_info = payment_info;
            }

            public ShippingAddressBean getShipping_address() {
                return shipping_address;
            }

            public void setShipping_address(ShippingAddressBean shipping_address) {
                this.shipping_address = shipping_address;
            }

            /**
             * Widens the stored int to float without rounding, e.g. 12 becomes 12.0f; a fractional
             * cost cannot come back because the field holds an int.
             */
            public float getOrder_shipping_cost() {
                return order_shipping_cost;
            }

            /**
             * Accepts only whole values, so a cost of 12.5 cannot be passed here and has to be
             * converted to an int by the caller first.
             */
            public void setOrder_shipping_cost(int order_shipping_cost) {
                this.order_shipping_cost = order_shipping_cost;
            }

            public float getOrder_sub_total() {
                return order_sub_total;
            }

            public void setOrder_sub_total(float order_sub_total) {
                this.order_sub_total = order_sub_total;
            }

            // The server reports discounts as negative values
            public float getDiscount_amount() {
                // Returns the magnitude whatever sign is stored: a stored -15.5 comes back as 15.5
                // and a stored 15.5 comes back unchanged, so the sign cannot be recovered through
                // this getter.
                return Math.abs(discount_amount);
            }

            /**
             * Stores the value with its sign intact; only the getter drops the sign, so the field
             * and getDiscount_amount() differ whenever a negative value was set.
             */
            public void setDiscount_amount(float discount_amount) {
                this.discount_amount = discount_amount;
            }

            public float getOrder_grand_total() {
                return order_grand_total;
            }

            public void setOrder_grand_total(float order_grand_total) {
                this.order_grand_total = order_grand_total;
            }

            public float getOrder_total_due() {
                return order_total_due;
            }

            public void setOrder_total_due(float order_total_due) {
                this.order_total_due = order_total_due;
            }

            public boolean isIs_preorder() {
                return is_preorder;
            }

            public void setIs_preorder(boolean is_preorder) {
                this.is_preorder = is_preorder;
            }

            public Object getCoupon_code() {
                return coupon_code;
            }

            public void setCoupon_code(Object coupon_code) {
                this.coupon_code = coupon_code;
            }

            /**
             * Returns the held list itself, not a copy, so changes made through it alter this
             * order object.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public List<InvoiceInfoBean> getInvoice_info() {
                return invoice_info;
            }

            public void setInvoice_info(List<InvoiceInfoBean> invoice_info) {
                this.invoice_info = invoice_info;
            }

            /**
             * Payment details of the order; is_offline defaults to false and the two strings stay
             * null when never set.
             */
            public static class PaymentInfoBean {

                private String method;
                private boolean is_offline;
                private String bank_account;

                public String getMethod() {
                    return method;
                }

                public void setMethod(String method) {
                    this.method = method;
                }

                public boolean isIs_offline() {
                    return is_offline;
                }

                public void setIs_offline(boolean is_offline) {
                    this.is_offline = is_offline;
                }

                public String getBank_account() {
                    return bank_account;
                }

                public void setBank_account(String bank_account) {
                    this.bank_account = bank_account;
                }
            }

            /**
             * Keeps full_address alongside the separate address parts; nothing here builds one
             * from the others, so they can disagree if only one is updated.
             */
            public static class ShippingAddressBean {

                private String full_address;
                private String first_name;
                private String last_name;
                private String region;
                private String mobile;
                private String email;
                private String street;
                private String city;
                private String district;
                private String town;

                public String getFull_address() {
                    return full_address;
                }

                public void setFull_address(String full_address) {
                    this.full_address = full_address;
                }

                public String getFirst_name() {
                    return first_name;
                }

                public void setFirst_name(String first_name) {
                    this.first_name = first_name;
                }

                public String getLast_name() {
                    return last_name;
                }

                public void setLast_name(String last_name) {
                    this.last_name = last_name;
                }

                public String getRegion() {
                    return region;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public String getStreet() {
                    return street;
                }

                public void setStreet(String street) {
                    this.street = street;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getDistrict() {
                    return district;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }

                public String getTown() {
                    return town;
                }

                public void setTown(String town) {
                    this.town = town;
                }
            }

            /**
             * One line item: quantity is an int and unit price a float, and no line total is
             * stored, so a caller computes it, e.g. 3 × 199.0 = 597.0.
             */
            public static class ItemsBean {

                private int item_id;
                private String product_name;
                private String product_image;
                private String product_sku;
                private int product_qty;
                private float product_unit_price;
                /**
                 * Unlike the order-level discount, this one is returned by its getter exactly as
                 * stored, sign included.
                 */
                private float discount_amount;
                /**
                 * Stays null unless pre-order details are stored for this item.
                 */
                private PreOrderInfo preorder_info;

                public int getItem_id() {
                    return item_id;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public String getProduct_image() {
                    return product_image;
                }

                public void setProduct_image(String product_image) {
                    this.product_image = product_image;
                }

                public String getProduct_sku() {
                    return product_sku;
                }

                public void setProduct_sku(String product_sku) {
                    this.product_sku = product_sku;
                }

                public int getProduct_qty() {
                    return product_qty;
                }

                public void setProduct_qty(int product_qty) {
                    this.product_qty = product_qty;
                }

                public float getProduct_unit_price() {
                    return product_unit_price;
                }

                public void setProduct_unit_price(float product_unit_price) {
                    this.product_unit_price = product_unit_price;
                }

                public float getDiscount_amount() {
                    return discount_amount;
                }

                public void setDiscount_amount(float discount_amount) {
                    this.discount_amount = discount_amount;
                }

                public PreOrderInfo getPreorder_info() {
                    return preorder_info;
                }

                public void setPreorder_info(PreOrderInfo preorder_info) {
                    this.preorder_info = preorder_info;
                }


            }

            /**
             * One invoice record of the order; invoice_type is a bare int whose values are not
             * interpreted anywhere in this class.
             */
            public static class InvoiceInfoBean {

                private int invoice_type;
                private String company_title;
                private String company_taxid;
                private String personal_title;
                private VatInvoiceInfo vat_invoice;
                /**
                 * Keyed by Integer, so the JSON object's string keys must be convertible to
                 * integers for a mapper to fill this map.
                 */
                private Map<Integer, InvoiceTrackingInfo> invoice_items;

                public int getInvoice_type() {
                    return invoice_type;
                }

                public void setInvoice_type(int invoice_type) {
                    this.invoice_type = invoice_type;
                }

                public String getCompany_title() {
                    return company_title;
                }

                public void setCompany_title(String company_title) {
                    this.company_title = company_title;
                }

                public String getCompany_taxid() {
                    return company_taxid;
                }

                public void setCompany_taxid(String company_taxid) {
                    this.company_taxid = company_taxid;
                }

                public String getPersonal_title() {
                    return personal_title;
                }

                public void setPersonal_title(String personal_title) {
                    this.personal_title = personal_title;
                }

                public VatInvoiceInfo getVat_invoice() {
                    return vat_invoice;
                }

                public void setVat_invoice(VatInvoiceInfo vat_invoice) {
                    this.vat_invoice = vat_invoice;
                }

                /**
                 * Returns the held map itself, so edits made through it change this record.
                 */
                public Map<Integer, InvoiceTrackingInfo> getInvoice_items() {
                    return invoice_items;
                }

                public void setInvoice_items(Map<Integer,InvoiceTrackingInfo> invoice_items) {
                    this.invoice_items = invoice_items;
                }

            }
        }
    }
}
