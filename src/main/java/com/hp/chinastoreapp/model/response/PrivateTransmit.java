/*
 * Holds four string values, purpose_id, required_identifiers, verbiage and version, on top of
 * BaseModel, each with a plain getter and setter.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.net.api.BaseModel;

public class PrivateTransmit extends BaseModel {
    private String purpose_id;
    private String required_identifiers;
    private String verbiage;
    /**
     * Version is kept as a string, so nothing here parses it or compares it numerically.
     */
    private String version;

    public String getPurpose_id() {
        return purpose_id;
    }

    public void setPurpose_id(String purpose_id) {
        this.purpose_id = purpose_id;
    }

    public String getRequired_identifiers() {
        return required_identifiers;
    }

    public void setRequired_identifiers(String required_identifiers) {
        this.required_identifiers = required_identifiers;
    }

    public String getVerbiage() {
        return verbiage;
    }

    public void setVerbiage(String verbiage) {
        this.verbiage = verbiage;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
