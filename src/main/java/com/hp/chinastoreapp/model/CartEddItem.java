/*
 * Holds per-item info for a cart: product name, two sku ids, warehouse code, promise and service
 * text, and two int flags for backorder and state.
 */
package com.hp.chinastoreapp.model;

public class CartEddItem {
    /**
     * An int rather than a boolean; it defaults to 0 when not set.
     */
    private int is_backorder;
    private String name;
    private String promise;
    private String serviceInfo;
    /**
     * Two separate ids are kept, sku and skuId, and nothing here links or checks them against each
     * other.
     */
    private String sku;
    private String skuId;
    /**
     * Defaults to 0, unlike CartItem, whose state starts at -1, so a zero here may mean never set.
     */
    private int state;
    private String warehouse_code;

    public int getIs_backorder() {
        return this.is_backorder;
    }

    public String getName() {
        return this.name;
    }

    public String getPromise() {
        return this.promise;
    }

    public String getServiceInfo() {
        return this.serviceInfo;
    }

    public String getSku() {
        return this.sku;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public int getState() {
        return this.state;
    }

    public String getWarehouse_code() {
        return this.warehouse_code;
    }

    public void setIs_backorder(int isBackorder) {
        this.is_backorder = isBackorder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPromise(String promise) {
        this.promise = promise;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWarehouse_code(String warehouseCode) {
        this.warehouse_code = warehouseCode;
    }
}
