/*
 * Extends BaseModel with a data field holding balance page details, read and written through a
 * plain getter and setter.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.BalancePageInfo;
import com.hp.chinastoreapp.net.api.BaseModel;

public class BalancePageInfoResponse extends BaseModel {
    private BalancePageInfo data;

    public BalancePageInfo getData() {
        return data;
    }
    public void setData(BalancePageInfo data) {
        this.data = data;
    }
}
