package com.hp.chinastoreapp.model;

/**
 * Price range of a filter.
 */
public class RangeBean {
    private int min;
    private int max;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
