/*
 * Holds a payment outcome as two strings and a flag, read and written through plain accessors with
 * no checks.
 */
package com.hp.chinastoreapp.model;

public class JDPayModel {

    /**
     * Defaults to false until setNeedSuccessPage(true) is called.
     */
    private boolean needSuccessPage;
    private String payStatus;
    private String payType;

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public boolean isNeedSuccessPage() {
        return needSuccessPage;
    }

    public void setNeedSuccessPage(boolean needSuccessPage) {
        this.needSuccessPage = needSuccessPage;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
