/*
 * Extends BaseModel with one RegionsBean payload in data; getData returns null until data is set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.RegionsBean;
import com.hp.chinastoreapp.net.api.BaseModel;

public class RegionsResponse extends BaseModel {

    private RegionsBean data;

    public RegionsBean getData() {
        return data;
    }

    public void setData(RegionsBean data) {
        this.data = data;
    }
}
