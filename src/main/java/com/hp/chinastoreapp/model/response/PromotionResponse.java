/*
 * Extends BaseModel with one PromotionImgList payload in data; getData returns null until data is
 * set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.PromotionImgList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class PromotionResponse extends BaseModel {

    private PromotionImgList data;

    public PromotionImgList getData() {
        return data;
    }

    public void setData(PromotionImgList data) {
        this.data = data;
    }
}
