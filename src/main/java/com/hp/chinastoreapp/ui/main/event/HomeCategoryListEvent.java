/*
 * Carries a category list in a public field. CategoryFragment posts its live classDataList
 * reference, so later edits show through.
 */
package com.hp.chinastoreapp.ui.main.event;

import com.hp.chinastoreapp.model.CategoryItem;

import java.util.List;

public class HomeCategoryListEvent {
    public HomeCategoryListEvent(List<CategoryItem> classDataList) {
        this.classDataList = classDataList;
    }

    public List<CategoryItem> classDataList;
}
