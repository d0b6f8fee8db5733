package com.hp.chinastoreapp.model;

/**
 * One technical highlight of a product: its title, type and icon url.
 */
public class TechSpecs {
    private String title;
    private String type;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }
}
