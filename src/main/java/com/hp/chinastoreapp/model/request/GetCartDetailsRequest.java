/*
 * Names a cart and says whether its coupons should be loaded with it.
 */
package com.hp.chinastoreapp.model.request;

public class GetCartDetailsRequest {

    /**
     * masked_id :
     * load_coupons  : true
     */

    private String masked_id;
    /**
     * Primitive, so it reads false unless setLoad_coupons(true) is called, even though the sample
     * above shows true.
     */
    private boolean load_coupons;

    public String getMasked_id() {
        return masked_id;
    }

    public boolean isLoad_coupons() {
        return load_coupons;
    }

    public void setLoad_coupons(boolean load_coupons) {
        this.load_coupons = load_coupons;
    }

    public void setMasked_id(String masked_id) {
        this.masked_id = masked_id;
    }

}
