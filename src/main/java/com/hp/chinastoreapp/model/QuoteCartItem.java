/*
 * Holds one cart line of a quote: item id, name, price, product type, quantity, quote id and SKU,
 * plus a nested ExtensionAttributesBean with an image, a suggested retail price and a pre-order
 * flag. It extends BaseEntity and defines no equals or hashCode of its own.
 */
package com.hp.chinastoreapp.model;

public class QuoteCartItem extends BaseEntity{

    /**
     * Null until set, so getExtension_attributes().getImage() throws NullPointerException on an
     * item whose attributes were never filled.
     */
    private ExtensionAttributesBean extension_attributes;
    /**
     * item_id is a long while quote_id is a String, so the two ids need different handling when
     * compared or passed on.
     */
    private long item_id;
    private String name;
    /**
     * Unit price as float; no line total is kept, so price times qty must be computed where it is
     * needed.
     */
    private float price;
    private String product_type;
    private int qty;
    private String quote_id;
    private String sku;

    public ExtensionAttributesBean getExtension_attributes() {
        return extension_attributes;
    }

    public long getItem_id() {
        return item_id;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getProduct_type() {
        return product_type;
    }

    public int getQty() {
        return qty;
    }

    public String getQuote_id() {
        return quote_id;
    }

    public String getSku() {
        return sku;
    }

    public void setExtension_attributes(ExtensionAttributesBean extension_attributes) {
        this.extension_attributes = extension_attributes;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setQuote_id(String quote_id) {
        this.quote_id = quote_id;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Static, so it can be created and filled without a QuoteCartItem; its pre-order flag and
     * price are stored apart from the same-named Products fields.
     */
    public static class ExtensionAttributesBean {

        private String image;
        private float suggested_retail_price;
        private boolean is_preorder;

        public String getImage() {
            return image;
        }

        public float getSuggested_retail_price() {
            return suggested_retail_price;
        }

        public boolean isIs_preorder() {
            return is_preorder;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_preorder(boolean is_preorder) {
            this.is_preorder = is_preorder;
        }

        public void setSuggested_retail_price(float suggested_retail_price) {
            this.suggested_retail_price = suggested_retail_price;
        }
    }
}
