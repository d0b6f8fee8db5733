/*
 * Holds six int counters, one per named state, each stored and returned as given through plain
 * accessors.
 */
package com.hp.chinastoreapp.model;

public class OrderCount {

    /**
     * Every counter starts at 0, and nothing here rejects negative values or keeps a total, so any
     * sum across states has to be computed where the counts are read.
     */
    private int canceled;
    private int complete;
    private int holded;
    private int pending;
    private int processing;
    private int shipped;

    public int getCanceled() {
        return canceled;
    }

    public int getComplete() {
        return complete;
    }

    public int getHolded() {
        return holded;
    }

    public int getPending() {
        return pending;
    }

    public int getProcessing() {
        return processing;
    }

    public int getShipped() {
        return shipped;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setHolded(int holded) {
        this.holded = holded;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public void setProcessing(int processing) {
        this.processing = processing;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }
}
