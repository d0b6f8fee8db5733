package com.hp.chinastoreapp.model;

/**
 * Pre-sale deposit state of a product; status 1 and 2 select the pre-order branches.
 */
public class DepositInfo {
    private int status;

    public int getStatus() {
        return status;
    }
}
