/*
 * Extends BaseModel with one QidianBean payload in data, null until set.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

public class QidianTokenResponse extends BaseModel {
    private QidianBean data;

    public QidianBean getData() {
        return data;
    }

    public void setData(QidianBean data) {
        this.data = data;
    }

}
