/*
 * Holds a sku, warehouse code, name and promise string plus two int values, is_backorder and
 * state, each with a plain getter and setter. It does not extend BaseModel and appears as an entry
 * in the edd list of TotalInformationResponse.DataBean.
 */
package com.hp.chinastoreapp.model.response;

public class TotalInformationCarEddItem {

    /**
     * Kept as an int rather than a boolean, so it reads 0 when never set.
     */
    private int is_backorder;

    private String sku;

    private String warehouse_code;

    private String name;

    private String promise;

    /**
     * A plain int with no constants defined here, so this class does not limit which values it may
     * take.
     */
    private int state;


    public int getIs_backorder() {
        return is_backorder;
    }

    public void setIs_backorder(int is_backorder) {
        this.is_backorder = is_backorder;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getWarehouse_code() {
        return warehouse_code;
    }

    public void setWarehouse_code(String warehouse_code) {
        this.warehouse_code = warehouse_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPromise() {
        return promise;
    }

    public void setPromise(String promise) {
        this.promise = promise;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
