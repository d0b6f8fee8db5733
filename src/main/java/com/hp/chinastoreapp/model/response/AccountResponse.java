package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.AccountBean;
import com.hp.chinastoreapp.net.api.BaseModel;

/**
 * Response envelope whose data holds the user's coupons and order counts; null until set.
 */
public class AccountResponse extends BaseModel {

    private AccountBean data;

    public AccountBean getData() {
        return data;
    }
}
