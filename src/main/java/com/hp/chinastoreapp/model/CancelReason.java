/*
 * Describes one order-cancellation reason as a numeric code and a title, plus a selection flag
 * with its own getter and setter.
 */
package com.hp.chinastoreapp.model;

public class CancelReason {

    private int reason_code;
    private String reason_title;

    /**
     * Starts false; setSelect writes it and isSelect reads it.
     */
    private boolean isSelect;



    public int getReason_code() {
        return reason_code;
    }

    public String getReason_title() {
        return reason_title;
    }

    public boolean isSelect() {
        return isSelect;
    }


    public void setReason_code(int reason_code) {
        this.reason_code = reason_code;
    }

    public void setReason_title(String reason_title) {
        this.reason_title = reason_title;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
