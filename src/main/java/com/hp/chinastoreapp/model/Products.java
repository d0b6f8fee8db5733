/*
 * Holds one product's catalog data, from prices and stock to images, specs and coupons, and
 * extends BaseEntity. Equality and hashing rest only on the int id and the sku string, so two
 * instances with the same id and sku count as equal whatever their other fields hold. All other
 * members are plain getters and setters with no checks.
 */
package com.hp.chinastoreapp.model;

import java.util.List;
import java.util.Objects;

public class Products extends BaseEntity {


    private List<CouponItem> available_coupons;
    private String brand;
    private String category;
    private List<ProductsDescription> description;
    private List<String> gallery_images;
    /**
     * The id that getId, equals and hashCode read; setId is the only method here that assigns it.
     */
    private int id;
    private String image;
    private boolean is_prebooking;
    private boolean is_preorder;
    /**
     * mrp and price are float, so cents are approximate at large values, and nothing here relates
     * the two.
     */
    private float mrp;
    private String name;
    private String pre_booking_end_date;
    private String pre_booking_launched_date;
    private String pre_booking_start_date;
    private float price;
    private List<String> promotion_message;
    private List<RelatedConfig> related_config;
    private int sales_number;
    private String sku;
    /**
     * A list of lists, held and returned as is. The outer list and each inner list may be null or
     * empty, and the getter returns the same nested structure the setter received.
     */
    private List<List<Spaces>> specs;
    /**
     * state and stock_status are bare ints whose values are neither defined nor checked in this
     * class.
     */
    private int state;
    private int stock_status;
    private List<TechSpecs> tech_specs;
    private String title;
    private String type;
    private String url;

    /**
     * Leaves every field at its default (null, 0 or false) and relies on BaseEntity's no-argument
     * constructor.
     */
    public Products() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Products products = (Products) o;

        return id == products.id &&
                Objects.equals(sku, products.sku);
    }

    /**
     * Passes id to BaseEntity only; this class's own id field stays 0 until setId is called.
     */
    public Products(int id) {
        super(id);
    }

    public List<CouponItem> getAvailable_coupons() {
        return available_coupons;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public List<ProductsDescription> getDescription() {
        return description;
    }

    public List<String> getGallery_images() {
        return gallery_images;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public float getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public String getPre_booking_end_date() {
        return pre_booking_end_date;
    }

    public String getPre_booking_launched_date() {
        return pre_booking_launched_date;
    }

    public String getPre_booking_start_date() {
        return pre_booking_start_date;
    }

    public float getPrice() {
        return price;
    }

    public List<String> getPromotion_message() {
        return promotion_message;
    }

    public List<RelatedConfig> getRelated_config() {
        return related_config;
    }

    public int getSales_number() {
        return sales_number;
    }

    public String getSku() {
        return sku;
    }

    public List<List<Spaces>> getSpecs() {
        return specs;
    }

    public int getState() {
        return state;
    }

    public int getStock_status() {
        return stock_status;
    }

    public List<TechSpecs> getTech_specs() {
        return tech_specs;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sku, id);
    }

    public boolean isIs_prebooking() {
        return is_prebooking;
    }

    public boolean isIs_preorder() {
        return is_preorder;
    }

    public void setAvailable_coupons(List<CouponItem> available_coupons) {
        this.available_coupons = available_coupons;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(List<ProductsDescription> description) {
        this.description = description;
    }

    public void setGallery_images(List<String> gallery_images) {
        this.gallery_images = gallery_images;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_prebooking(boolean is_prebooking) {
        this.is_prebooking = is_prebooking;
    }

    public void setIs_preorder(boolean is_preorder) {
        this.is_preorder = is_preorder;
    }

    public void setMrp(float mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPre_booking_end_date(String pre_booking_end_date) {
        this.pre_booking_end_date = pre_booking_end_date;
    }

    public void setPre_booking_launched_date(String pre_booking_launched_date) {
        this.pre_booking_launched_date = pre_booking_launched_date;
    }

    public void setPre_booking_start_date(String pre_booking_start_date) {
        this.pre_booking_start_date = pre_booking_start_date;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPromotion_message(List<String> promotion_message) {
        this.promotion_message = promotion_message;
    }

    public void setRelated_config(List<RelatedConfig> related_config) {
        this.related_config = related_config;
    }

    public void setSales_number(int sales_number) {
        this.sales_number = sales_number;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSpecs(List<List<Spaces>> specs) {
        this.specs = specs;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStock_status(int stock_status) {
        this.stock_status = stock_status;
    }

    public void setTech_specs(List<TechSpecs> tech_specs) {
        this.tech_specs = tech_specs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
