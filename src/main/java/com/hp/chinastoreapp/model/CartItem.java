/*
 * Holds one cart line: product name and options, quantity, prices, row totals, tax and discount as
 * ints, a nested bean with image, sku and pre-order info, and address fields. It extends
 * BaseEntity, and its second constructor passes a type int up to it. Fields are plain storage; no
 * getter computes or checks a value.
 */
package com.hp.chinastoreapp.model;

public class CartItem extends BaseEntity {

    /**
     * A free-text address and the structured AddressItem are held separately; setting one does not
     * update the other.
     */
    private String address;
    private AddressItem addressItem;
    /**
     * All money amounts here are ints, unlike CartDetail's floats, so a value with a fractional
     * part cannot be held in these fields.
     */
    private int base_discount_amount;
    private int base_price;
    private int base_price_incl_tax;
    private int base_row_total;
    private int base_row_total_incl_tax;
    private int base_tax_amount;
    private int discount_amount;
    private ExtensionAttributesBean extension_attributes;
    private int item_id;
    private String name;
    private String options;
    private int price;
    private int price_incl_tax;
    private String promise;
    /**
     * Quantity is not checked, so zero or negative values are stored as given.
     */
    private int qty;
    /**
     * Row totals are stored as received and are not computed from price times qty here; e.g.
     * setting qty to 3 leaves row_total unchanged.
     */
    private int row_total;
    private int row_total_incl_tax;
    private String serviceInfo;
    /**
     * Starts at -1, so an item whose state was never set can be told apart from one set to 0.
     */
    private int state = -1;
    private int tax_amount;
    private int tax_percent;
    /**
     * Typed Object, so any value can be stored; readers must check its runtime type before use.
     */
    private Object weee_tax_applied;
    private Object weee_tax_applied_amount;

    /**
     * An int flag that defaults to 0, named in camelCase unlike most fields here.
     */
    private int isBackOrder = 0;

    /**
     * Leaves every field at its default, including state at -1 and isBackOrder at 0.
     */
    public CartItem() {
    }

    /**
     * Passes type to the BaseEntity constructor; all other fields get the same defaults as with
     * the no-argument constructor.
     */
    public CartItem(int type) {
        super(type);
    }

    public String getAddress() {
        return this.address;
    }

    public AddressItem getAddressItem() {
        return this.addressItem;
    }

    public int getBase_discount_amount() {
        return this.base_discount_amount;
    }

    public int getBase_price() {
        return this.base_price;
    }

    public int getBase_price_incl_tax() {
        return this.base_price_incl_tax;
    }

    public int getBase_row_total() {
        return this.base_row_total;
    }

    public int getBase_row_total_incl_tax() {
        return this.base_row_total_incl_tax;
    }

    public int getBase_tax_amount() {
        return this.base_tax_amount;
    }

    public int getDiscount_amount() {
        return this.discount_amount;
    }

    public ExtensionAttributesBean getExtension_attributes() {
        return this.extension_attributes;
    }

    public int getIsBackOrder() {
        return this.isBackOrder;
    }

    public int getItem_id() {
        return this.item_id;
    }

    public String getName() {
        return this.name;
    }

    public String getOptions() {
        return this.options;
    }

    public int getPrice() {
        return this.price;
    }

    public int getPrice_incl_tax() {
        return this.price_incl_tax;
    }

    public String getPromise() {
        return this.promise;
    }

    public int getQty() {
        return this.qty;
    }

    public int getRow_total() {
        return this.row_total;
    }

    public int getRow_total_incl_tax() {
        return this.row_total_incl_tax;
    }

    public String getServiceInfo() {
        return this.serviceInfo;
    }

    public int getState() {
        return this.state;
    }

    public int getTax_amount() {
        return this.tax_amount;
    }

    public int getTax_percent() {
        return this.tax_percent;
    }

    /**
     * Returns the stored Object as it is, so callers get null when it was never set.
     */
    public Object getWeee_tax_applied() {
        return this.weee_tax_applied;
    }

    public Object getWeee_tax_applied_amount() {
        return this.weee_tax_applied_amount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressItem(AddressItem addressItem) {
        this.addressItem = addressItem;
    }

    public void setBase_discount_amount(int baseDiscountAmount) {
        this.base_discount_amount = baseDiscountAmount;
    }

    public void setBase_price(int basePrice) {
        this.base_price = basePrice;
    }

    public void setBase_price_incl_tax(int basePriceInclTax) {
        this.base_price_incl_tax = basePriceInclTax;
    }

    public void setBase_row_total(int baseRowTotal) {
        this.base_row_total = baseRowTotal;
    }

    public void setBase_row_total_incl_tax(int baseRowTotalInclTax) {
        this.base_row_total_incl_tax = baseRowTotalInclTax;
    }

    public void setBase_tax_amount(int baseTaxAmount) {
        this.base_tax_amount = baseTaxAmount;
    }

    /**
     * The discount is stored and returned with its sign, unlike CartDetail, whose getter returns
     * the absolute discount.
     */
    public void setDiscount_amount(int discountAmount) {
        this.discount_amount = discountAmount;
    }

    /**
     * Stores the reference given, so later changes to that bean show through
     * getExtension_attributes.
     */
    public void setExtension_attributes(ExtensionAttributesBean extensionAttributesBean) {
        this.extension_attributes = extensionAttributesBean;
    }

    public void setIsBackOrder(int isBackOrder) {
        this.isBackOrder = isBackOrder;
    }

    public void setItem_id(int itemId) {
        this.item_id = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPrice_incl_tax(int priceInclTax) {
        this.price_incl_tax = priceInclTax;
    }

    public void setPromise(String promise) {
        this.promise = promise;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setRow_total(int rowTotal) {
        this.row_total = rowTotal;
    }

    public void setRow_total_incl_tax(int rowTotalInclTax) {
        this.row_total_incl_tax = rowTotalInclTax;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTax_amount(int taxAmount) {
        this.tax_amount = taxAmount;
    }

    public void setTax_percent(int taxPercent) {
        this.tax_percent = taxPercent;
    }

    public void setWeee_tax_applied(Object weeeTaxApplied) {
        this.weee_tax_applied = weeeTaxApplied;
    }

    public void setWeee_tax_applied_amount(Object weeeTaxAppliedAmount) {
        this.weee_tax_applied_amount = weeeTaxAppliedAmount;
    }

    /**
     * Nested static holder for extra per-item attributes: an image string, a sku string and a
     * PreOrderInfo object, each null until set.
     */
    public static class ExtensionAttributesBean {
        private String image;
        private PreOrderInfo preorder_info;
        private String sku;

        public String getImage() {
            return this.image;
        }

        public PreOrderInfo getPreorder_info() {
            return this.preorder_info;
        }

        public String getSku() {
            return this.sku;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Stores the given PreOrderInfo reference itself; no copy is made.
         */
        public void setPreorder_info(PreOrderInfo preOrderInfo) {
            this.preorder_info = preOrderInfo;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }
    }
}
