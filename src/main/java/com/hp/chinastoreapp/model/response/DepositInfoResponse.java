/*
 * Extends BaseModel with a data field holding deposit information, exposed through a plain getter
 * and setter.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.DepositInfo;
import com.hp.chinastoreapp.net.api.BaseModel;

public class DepositInfoResponse  extends BaseModel{
    private DepositInfo data;

    public DepositInfo getData() {
        return data;
    }

    public void setData(DepositInfo data) {
        this.data = data;
    }
}
