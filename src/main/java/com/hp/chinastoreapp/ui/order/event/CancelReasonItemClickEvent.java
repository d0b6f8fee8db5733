/*
 * Pairs a CancelReason with an int position, both fixed at construction and exposed only through
 * getters; neither is checked, so a null reason or negative position passes through unchanged.
 */
package com.hp.chinastoreapp.ui.order.event;

import com.hp.chinastoreapp.model.CancelReason;

public class CancelReasonItemClickEvent {
    private CancelReason cancelReason;
    private int position;

    public CancelReasonItemClickEvent(CancelReason cancelReason, int position) {
        this.cancelReason = cancelReason;
        this.position = position;
    }

    public CancelReason getCancelReason() {
        return cancelReason;
    }

    public int getPosition() {
        return position;
    }
}
