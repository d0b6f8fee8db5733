package com.hp.chinastoreapp.model;

/**
 * One region (province, city, district or town). pName holds the pinyin initial shown in the
 * picker and status marks the selected row.
 */
public class RegionItem {
    private int id;
    private String name;
    private String pName;
    private boolean status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
