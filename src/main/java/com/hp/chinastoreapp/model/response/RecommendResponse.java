/*
 * Extends BaseModel with one RecommendList payload in data; getData returns null until data is
 * set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.RecommendList;
import com.hp.chinastoreapp.net.api.BaseModel;

public class RecommendResponse extends BaseModel {

    private RecommendList data;

    public RecommendList getData() {
        return data;
    }

    public void setData(RecommendList data) {
        this.data = data;
    }
}
