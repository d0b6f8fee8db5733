/*
 * Groups a title with two separate lists, one of PageContent and one of PromotionImg. Both lists
 * start null, are returned as the same references that were set, and are not linked by anything
 * here.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class PromotionImgList {

    private String title;
    private List<PageContent> content;
    private List<PromotionImg> list;

    public List<PageContent> getContent() {
        return content;
    }

    public List<PromotionImg> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<PageContent> content) {
        this.content = content;
    }

    public void setList(List<PromotionImg> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
