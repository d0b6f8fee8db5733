/*
 * Adds no fields to BaseModel; a repay reply exposes only BaseModel's own members.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

public class OrderRepayResponse extends BaseModel {
}
