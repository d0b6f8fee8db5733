/*
 * Holds one status flag parsed from the status key; as a Boolean it is null when that key is
 * absent.
 */
package com.hp.chinastoreapp.model.response;

import com.google.gson.annotations.SerializedName;

public class CommonData {
    @SerializedName("status")
    private Boolean mStatus;

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        this.mStatus = status;
    }
}
