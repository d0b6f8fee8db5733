/*
 * Holds a pre-booking summary: an int total, a boolean status and three date strings, through
 * plain accessors.
 */
package com.hp.chinastoreapp.model;

public class PrebookingInfo {

    /**
     * totals starts at 0 and status at false, so an unfilled object reads as zero entries with
     * status off.
     */
    private int totals;
    private boolean status;
    /**
     * These date strings share names with the pre_booking_* fields of Products but are separate
     * copies, and nothing here keeps the two in step.
     */
    private String pre_booking_start_date;
    private String pre_booking_end_date;
    private String pre_booking_launched_date;

    public String getPre_booking_end_date() {
        return pre_booking_end_date;
    }

    public String getPre_booking_launched_date() {
        return pre_booking_launched_date;
    }

    public String getPre_booking_start_date() {
        return pre_booking_start_date;
    }

    public int getTotals() {
        return totals;
    }

    public boolean isStatus() {
        return status;
    }

    public void setPre_booking_end_date(String pre_booking_end_date) {
        this.pre_booking_end_date = pre_booking_end_date;
    }

    public void setPre_booking_launched_date(String pre_booking_launched_date) {
        this.pre_booking_launched_date = pre_booking_launched_date;
    }

    public void setPre_booking_start_date(String pre_booking_start_date) {
        this.pre_booking_start_date = pre_booking_start_date;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }
}
