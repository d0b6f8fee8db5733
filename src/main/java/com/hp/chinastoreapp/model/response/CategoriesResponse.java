package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.Categories;
import com.hp.chinastoreapp.net.api.BaseModel;

/**
 * Response envelope whose data holds the category list; null until set.
 */
public class CategoriesResponse extends BaseModel {

    private Categories data;

    public Categories getData() {
        return data;
    }
}
