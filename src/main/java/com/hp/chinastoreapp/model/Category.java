/*
 * Holds one category for display: name and sub-name, picture type, icon, URL, numeric id, a parent
 * link and two selection flags. It extends BaseEntity. One constructor forwards a type int to it,
 * and another fills most fields but leaves the parent and the child-selection flag unset.
 */
package com.hp.chinastoreapp.model;

public class Category extends BaseEntity {

    /**
     * Null until setParentCategory is called; the seven-argument constructor does not set it.
     */
    private Category parentCategory;
    private String name;
    private String subName;
    private String picType;
    private boolean isSelected;
    private boolean isChildSelect;
    private String icon;
    private String url;
    private long id;

    public Category() {

    }

    public Category(int type) {
        super(type);
    }

    /**
     * Calls no super constructor with a type, so BaseEntity is built through its no-argument
     * constructor.
     */
    public Category( String name, String subName, String picType, boolean isSelected, String icon, String url, long id) {
        this.name = name;
        this.subName = subName;
        this.picType = picType;
        this.isSelected = isSelected;
        this.icon = icon;
        this.url = url;
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    /**
     * getIsSelected and isSelected both read the same field, as do setIsSelected and setSelected,
     * so either pair can be used.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public Category getParentCategory() {
        return parentCategory;
    }

    public String getPicType() {
        return picType;
    }

    public String getSubName() {
        return subName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChildSelect() {
        return isChildSelect;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChildSelect(boolean childSelect) {
        isChildSelect = childSelect;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCategory(Category parentCategory) {
        this.parentCategory = parentCategory;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
