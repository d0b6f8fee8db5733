/*
 * Wraps a list of coupons in a nested data object on top of the fields shared through BaseModel;
 * both classes have toString methods that render this nesting as text.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.CouponItem;
import com.hp.chinastoreapp.net.api.BaseModel;

import java.util.List;

public class ActivitiesCouponResponse extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Only data is printed; fields inherited from BaseModel do not appear in this string.
        return "ActivitiesCouponResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        private List<CouponItem> list;

        public List<CouponItem> getList() {
            return list;
        }

        public void setList(List<CouponItem> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            // The list is printed through its own toString, so each CouponItem appears as that
            // class renders it; a null list prints as null.
            return "DataBean{" +
                    "list=" + list +
                    '}';
        }
    }
}
