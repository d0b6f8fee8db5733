/*
 * Holds a free-text comment and an integer reason code for a cancellation; the code defaults to 0
 * and the comment to null when unset.
 */
package com.hp.chinastoreapp.model.request;

public class CancelOrderRequest {

    private String comment;
    private int reason_code;

    public String getComment() {
        return comment;
    }

    public int getReason_code() {
        return reason_code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReason_code(int reason_code) {
        this.reason_code = reason_code;
    }
}
