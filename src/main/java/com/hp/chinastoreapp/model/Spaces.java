package com.hp.chinastoreapp.model;

/**
 * One label / value row of a product's specification table.
 */
public class Spaces {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
