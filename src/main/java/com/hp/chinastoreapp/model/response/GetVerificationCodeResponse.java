/*
 * Holds a verification-code reply: the BaseModel envelope carries a DataBean with a status string
 * and two time strings.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

public class GetVerificationCodeResponse extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three fields stay null when never set, and the outer data field is null until setData or
     * a mapper stores one.
     */
    public static class DataBean {

        private String status;
        /**
         * expiry_time and created_time are raw strings; nothing here parses or compares them, so
         * any expiry check must parse them first.
         */
        private String expiry_time;
        private String created_time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExpiry_time() {
            return expiry_time;
        }

        public void setExpiry_time(String expiry_time) {
            this.expiry_time = expiry_time;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }
    }
}
