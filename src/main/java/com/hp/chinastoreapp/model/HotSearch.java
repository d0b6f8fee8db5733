/*
 * Holds one popular search entry, the query text and its popularity, both kept as strings, on top
 * of what BaseModel provides.
 */
package com.hp.chinastoreapp.model;

import com.hp.chinastoreapp.net.api.BaseModel;

public class HotSearch extends BaseModel {
    private String popularity;
    private String query_text;

    public String getPopularity() {
        return popularity;
    }

    public String getQuery_text() {
        return query_text;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setQuery_text(String query_text) {
        this.query_text = query_text;
    }
}
