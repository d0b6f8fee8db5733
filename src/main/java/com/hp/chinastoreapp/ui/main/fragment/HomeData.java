/*
 * Mutable model holding an int itemType, default 0, beside banner image, banner background and
 * banner sku lists, category items, one promotion image and an about block. The three banner lists
 * start empty, so their getters return a list until a setter passes null. categoryItems,
 * promotionImg and aboutBean start null. Setters replace references without copying.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import com.hp.chinastoreapp.model.CategoryItem;
import com.hp.chinastoreapp.model.PromotionImg;
import com.hp.chinastoreapp.model.response.AboutBean;

import java.util.ArrayList;
import java.util.List;

public class HomeData {
    private int itemType = 0;

    private List<String> bannerImages = new ArrayList<>();

    /**
     * Public and uninitialized, unlike the banner lists, so it is null until assigned directly or
     * through setCategoryItems.
     */
    public List<CategoryItem> categoryItems;
    private PromotionImg promotionImg;
    private AboutBean aboutBean;

    /**
     * Starts empty like bannerImages. Nothing here keeps the three banner lists the same length or
     * in matching order.
     */
    private List<String> bannerBgImages = new ArrayList<>();
    private List<String> bannerSkus = new ArrayList<>();

    public List<String> getBannerBgImages() {
        return bannerBgImages;
    }

    public AboutBean getAboutBean() {
        return aboutBean;
    }

    public int getItemType() {
        return itemType;
    }

    public List<String> getBannerImages() {
        return bannerImages;
    }

    public List<CategoryItem> getCategoryItems() {
        return categoryItems;
    }

    public List<String> getBannerSkus() {
        return bannerSkus;
    }

    public PromotionImg getPromotionImg() {
        return promotionImg;
    }

    public void setAboutBean(AboutBean aboutBean) {
        this.aboutBean = aboutBean;
    }

    /**
     * A null argument replaces the empty default, so the getter can return null afterwards.
     */
    public void setBannerBgImages(List<String> bannerBgImages) {
        this.bannerBgImages = bannerBgImages;
    }

    public void setBannerImages(List<String> bannerImages) {
        this.bannerImages = bannerImages;
    }

    public void setBannerSkus(List<String> bannerSkus) {
        this.bannerSkus = bannerSkus;
    }

    public void setCategoryItems(List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
    }

    /**
     * No range is checked; any int is stored as given.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPromotionImg(PromotionImg promotionImg) {
        this.promotionImg = promotionImg;
    }
}
