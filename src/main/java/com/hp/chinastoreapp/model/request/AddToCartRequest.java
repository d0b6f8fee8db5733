/*
 * Carries a cart identifier and a list of product and quantity pairs, matching the JSON shape in
 * the field comment below; callers fill it through the setters, and the nested bean holds one
 * entry per product.
 */
package com.hp.chinastoreapp.model.request;

import java.util.List;

public class AddToCartRequest {

    /**
     * masked_id :
     * products : [{"product_id":0,"qty":0}]
     */

    private String masked_id;
    /**
     * The setter stores the caller's list itself, so later changes to that list show here; an
     * unset list stays null.
     */
    private List<ProductsBean> products;

    public String getMasked_id() {
        return masked_id;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setMasked_id(String masked_id) {
        this.masked_id = masked_id;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class ProductsBean {
        /**
         * product_id : 0
         * qty : 0
         */

        private int product_id;
        /**
         * Both ints default to 0 when never set, so an unset entry reads as product 0 with
         * quantity 0.
         */
        private int qty;

        public int getProduct_id() {
            return product_id;
        }

        public int getQty() {
            return qty;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }
}
