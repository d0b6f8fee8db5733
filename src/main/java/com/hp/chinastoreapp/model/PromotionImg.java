package com.hp.chinastoreapp.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One home promotion image, also stored in the database. sku is the stored key (made unique with a
 * "-n" suffix when a sku repeats); realSKu keeps the plain sku and realIndex the position the
 * server gave. Sorting by sku brings the images of one product together.
 */
@Entity
public class PromotionImg implements Comparable<PromotionImg> {
    @Id
    private String sku;
    private String realSKu;
    private String url;
    private int width;
    private int height;
    private int realIndex;

    public PromotionImg(String sku, String realSKu, String url, int width, int height, int realIndex) {
        this.sku = sku;
        this.realSKu = realSKu;
        this.url = url;
        this.width = width;
        this.height = height;
        this.realIndex = realIndex;
    }

    public PromotionImg() {
    }

    public String getSku() {
        return this.sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getRealSKu() {
        return this.realSKu;
    }

    public void setRealSKu(String realSKu) {
        this.realSKu = realSKu;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRealIndex() {
        return this.realIndex;
    }

    public void setRealIndex(int realIndex) {
        this.realIndex = realIndex;
    }

    @Override
    public int compareTo(PromotionImg o) {
        return getSku().compareTo(o.getSku());
    }
}
