package com.hp.chinastoreapp.model;

import java.util.Objects;

/**
 * One colour or configuration tag of the product parameter screen. Two beans are equal when their
 * titles are, so a list can be searched with new ConfigBean(title).
 */
public class ConfigBean {
    private String title;
    private String sku;
    private boolean canUse;
    private boolean select;

    public ConfigBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(title, ((ConfigBean) o).title);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(title);
    }
}
