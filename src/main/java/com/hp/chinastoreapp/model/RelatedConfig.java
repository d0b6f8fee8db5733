/*
 * Holds a sku with its color and config text, but identity rests on the sku alone: equals and
 * hashCode read only sku. Two objects with the same sku and different color or config therefore
 * count as equal and collapse to one entry in a hash set. Calling setSku on an object already
 * inside a hash set or map changes its hash and strands it.
 */
package com.hp.chinastoreapp.model;

import java.util.Objects;

public class RelatedConfig {

    private String sku;
    private String color;
    private String config;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RelatedConfig that = (RelatedConfig) o;
        // Objects.equals treats two null skus as equal, so every object with no sku matches every
        // other.
        return Objects.equals(sku, that.sku);
    }


    public String getColor() {
        return this.color;
    }

    public String getConfig() {
        return this.config;
    }

    public String getSku() {
        return this.sku;
    }


    @Override
    public int hashCode() {
        return Objects.hash(sku);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }


    @Override
    public String toString() {
        return "RelatedConfig{" +
                "sku='" + sku + '\'' +
                ", color='" + color + '\'' +
                ", config='" + config + '\'' +
                '}';
    }
}
