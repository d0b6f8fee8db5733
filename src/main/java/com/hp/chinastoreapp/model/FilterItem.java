/*
 * Holds one search filter: a code and title, its string values or a range, open and selection
 * flags, min and max price strings, and nested child filters of the same type.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class FilterItem extends BaseEntity {

    private String code;
    private String title;
    private boolean isOpen;//否打开标签
    private boolean isSelect;//价格标签是否选中
    /**
     * Prices are kept as strings, so comparing them needs parsing; both start null.
     */
    private String minPrice,maxPrice;//最小价格，最大价格
    private List<String> values;
    private RangeBean range;


    /**
     * Child filters are FilterItem too, so filters can nest to any depth; the list stays null
     * until setChildItem is called.
     */
    private List<FilterItem> childItem;



    public List<FilterItem> getChildItem() {
        return childItem;
    }

    public String getCode() {
        return code;
    }

    public String getMaxPrice() {
        return this.maxPrice;
    }

    public String getMinPrice() {
        return this.minPrice;
    }

    public RangeBean getRange() {
        return this.range;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getValues() {
        return values;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildItem(List<FilterItem> childItem) {
        this.childItem = childItem;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Writes isOpen; the setter drops the is prefix, so setOpen and isOpen pair up.
     */
    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setRange(RangeBean rangeBean) {
        this.range = rangeBean;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

}
