/*
 * Holds one filter value string with a selection flag that starts false and is read by isSelect.
 */
package com.hp.chinastoreapp.model;

public class FilterValue {

    private String value;
    private boolean isSelect;

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
