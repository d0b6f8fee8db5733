/*
 * Mutable holder grouping three pieces of home-screen content: a carousel list, a promotion image
 * list and an about block. The constructor and setters store the given references without copying,
 * so the lists stay shared with whoever passed them in.
 */
package com.hp.chinastoreapp.ui.main.fragment;

import com.hp.chinastoreapp.model.Carousel;
import com.hp.chinastoreapp.model.PromotionImg;
import com.hp.chinastoreapp.model.response.AboutBean;

import java.util.List;

public class FlowHomeData {
    private List<Carousel> carousels;
    private List<PromotionImg> promotionImgs;
    private AboutBean aboutBean;

    /**
     * Arguments are stored as given; null is accepted for any of them.
     */
    public FlowHomeData(List<Carousel> carousels, List<PromotionImg> promotionImgs, AboutBean aboutBean) {
        this.carousels = carousels;
        this.promotionImgs = promotionImgs;
        this.aboutBean = aboutBean;
    }

    public AboutBean getAboutBean() {
        return aboutBean;
    }

    public List<Carousel> getCarousels() {
        return carousels;
    }

    public List<PromotionImg> getPromotionImgs() {
        return promotionImgs;
    }

    public void setAboutBean(AboutBean aboutBean) {
        this.aboutBean = aboutBean;
    }

    public void setCarousels(List<Carousel> carousels) {
        this.carousels = carousels;
    }

    public void setPromotionImgs(List<PromotionImg> promotionImgs) {
        this.promotionImgs = promotionImgs;
    }
}
