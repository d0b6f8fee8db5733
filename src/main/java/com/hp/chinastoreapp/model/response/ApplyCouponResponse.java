package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

/**
 * Response envelope read only for its code and message.
 */
public class ApplyCouponResponse extends BaseModel {
}
