/*
 * Wraps one PromotionImg, fixed at construction and read back through its getter.
 */
package com.hp.chinastoreapp.ui.main;

import com.hp.chinastoreapp.model.PromotionImg;

public class HomeGoodsClickEvent {

    private PromotionImg promotionImg;

    public  HomeGoodsClickEvent(PromotionImg img){
        promotionImg = img;
    }

    public PromotionImg getPromotionImg() {
        return promotionImg;
    }
}
