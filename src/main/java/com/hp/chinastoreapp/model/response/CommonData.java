package com.hp.chinastoreapp.model.response;

import y5.c_2;

public class CommonData {
    /**
     * A Boolean, so a missing status is null. Unboxing it to boolean then throws
     * NullPointerException.
     */
    @c_2("status")
    private Boolean mStatus;

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        this.mStatus = status;
    }
}
