package com.hp.chinastoreapp.model;

/**
 * Base of the list-row models: itemType tells the adapters which row layout to use.
 */
public class BaseEntity {
    private int itemType;

    public BaseEntity() {
    }

    public BaseEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
