/*
 * Holds one node of a category and product tree: ids, name, position and level, sku, prices, image
 * and URL. It also holds child lists for sub-categories, series children and products, which are
 * themselves CategoryItem. Related configs, tech specs and promotion messages hang off each node
 * as lists, and two flags record whether this node or one of its children is selected. Every
 * getter returns the stored field and every setter replaces it; no list is created or copied here.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class CategoryItem extends BaseEntity{

    /**
     * The int id comes with two parent fields, parent_id and parentCategoryId, which are set
     * independently.
     */
    private int id;
    private int parent_id;
    private int parentCategoryId;
    private String name;
    private boolean is_active;
    private int position;
    private int level;
    private String sku;
    /**
     * A stored count; it is not derived from the size of the products list.
     */
    private int product_count;
    private String icon;
    private int sort_order;

    private String image;
    private String url;
    /**
     * mrp and price are floats that default to 0.0 when unset, and nothing here relates the two.
     */
    private float mrp;
    private float price;

    /**
     * All list fields start null, not empty, so callers iterating them need a null check.
     */
    private List<String> promotion_message;
    private List<RelatedConfig> related_config;
    /**
     * all_series_children, children_data and products each hold CategoryItem, so the same type
     * recurs at every depth of the tree.
     */
    private List<CategoryItem> all_series_children;
    private List<CategoryItem> children_data;
    private List<TechSpecs> tech_specs;
    private List<CategoryItem> products;
    private boolean selected;// 子系列是否被选择，
    /**
     * Paired with selected; setting one flag leaves the other unchanged.
     */
    private boolean childSelect;

    public List<CategoryItem> getAll_series_children() {
        return all_series_children;
    }

    public List<CategoryItem> getChildren_data() {
        return children_data;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }

    public float getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getPosition() {
        return position;
    }

    public float getPrice() {
        return price;
    }

    public int getProduct_count() {
        return product_count;
    }

    public List<CategoryItem> getProducts() {
        return products;
    }

    public List<String> getPromotion_message() {
        return promotion_message;
    }

    public List<RelatedConfig> getRelated_config() {
        return related_config;
    }

    public String getSku() {
        return sku;
    }

    public int getSort_order() {
        return sort_order;
    }

    public List<TechSpecs> getTech_specs() {
        return tech_specs;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChildSelect() {
        return childSelect;
    }

    /**
     * Named isIs_active because the field is is_active; it reads that boolean, which is false by
     * default.
     */
    public boolean isIs_active() {
        return is_active;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAll_series_children(List<CategoryItem> all_series_children) {
        this.all_series_children = all_series_children;
    }

    public void setChildSelect(boolean childSelect) {
        this.childSelect = childSelect;
    }

    /**
     * Replaces the whole child list; passing null clears it, and the old list is not merged in.
     */
    public void setChildren_data(List<CategoryItem> children_data) {
        this.children_data = children_data;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMrp(float mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    /**
     * Stores the list reference itself, so later edits to the caller's list show through
     * getProducts.
     */
    public void setProducts(List<CategoryItem> products) {
        this.products = products;
    }

    public void setPromotion_message(List<String> promotion_message) {
        this.promotion_message = promotion_message;
    }

    public void setRelated_config(List<RelatedConfig> related_config) {
        this.related_config = related_config;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public void setTech_specs(List<TechSpecs> tech_specs) {
        this.tech_specs = tech_specs;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
