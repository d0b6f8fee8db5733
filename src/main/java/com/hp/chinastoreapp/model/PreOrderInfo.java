/*
 * Holds the pricing, quantity and date settings of a pre-order as floats, ints, strings and one
 * flag, each kept through a plain getter and setter. No method derives one field from another, so
 * deposit, balance and price stay exactly as set, with no range or consistency checks.
 */
package com.hp.chinastoreapp.model;

public class PreOrderInfo {

    /**
     * Money amounts are float, which keeps only about seven significant digits: 123456.78 is
     * stored as 123456.78125. Sums of these fields can be off by small fractions and should not be
     * compared for exact equality.
     */
    private float balance;
    /**
     * All three date fields are plain strings; nothing here parses or orders them, so a start date
     * later than the end date is accepted as is.
     */
    private String balance_final_payment_date;
    private int count;
    private float deposit;
    private String end_date;
    private float inflated_amount;
    private boolean is_full_payment;
    /**
     * Defaults to 0 and is not enforced by this class, so any quantity limit must be applied where
     * the value is read.
     */
    private int max_quantity;
    private String payment_stage;
    private float price;
    private String start_date;
    private float suggested_retail_price;
    private int virtual_count;

    public float getBalance() {
        return balance;
    }

    public String getBalance_final_payment_date() {
        return balance_final_payment_date;
    }

    public int getCount() {
        return count;
    }

    public float getDeposit() {
        return deposit;
    }

    public String getEnd_date() {
        return end_date;
    }

    public float getInflated_amount() {
        return inflated_amount;
    }

    public int getMax_quantity() {
        return max_quantity;
    }

    public String getPayment_stage() {
        return payment_stage;
    }

    public float getPrice() {
        return price;
    }

    public String getStart_date() {
        return start_date;
    }

    public float getSuggested_retail_price() {
        return suggested_retail_price;
    }

    public int getVirtual_count() {
        return virtual_count;
    }

    public boolean isIs_full_payment() {
        return is_full_payment;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setBalance_final_payment_date(String balance_final_payment_date) {
        this.balance_final_payment_date = balance_final_payment_date;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setInflated_amount(float inflated_amount) {
        this.inflated_amount = inflated_amount;
    }

    public void setIs_full_payment(boolean is_full_payment) {
        this.is_full_payment = is_full_payment;
    }

    public void setMax_quantity(int max_quantity) {
        this.max_quantity = max_quantity;
    }

    public void setPayment_stage(String payment_stage) {
        this.payment_stage = payment_stage;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setSuggested_retail_price(float suggested_retail_price) {
        this.suggested_retail_price = suggested_retail_price;
    }

    public void setVirtual_count(int virtual_count) {
        this.virtual_count = virtual_count;
    }
}
