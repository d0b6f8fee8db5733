/*
 * Holds tracking data for one shipment: a carrier code, a tracking number, a third-party flag, and
 * two lists, one of track entries and one of products.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class OrderTracking {
    /**
     * Both lists start null, and the getters hand back the stored list itself. Callers must check
     * for null, and any change made to a returned list changes this object.
     */
    private List<OrderTrackData> track_data;
    private String carrier_code;
    private List<OrderTrackingProduct> items;
    private boolean is_third_logistics;
    private String tracking_number;

    public String getCarrier_code() {
        return carrier_code;
    }

    public List<OrderTrackingProduct> getItems() {
        return items;
    }

    public List<OrderTrackData> getTrack_data() {
        return track_data;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public boolean isIs_third_logistics() {
        return is_third_logistics;
    }

    public void setCarrier_code(String carrier_code) {
        this.carrier_code = carrier_code;
    }

    public void setIs_third_logistics(boolean is_third_logistics) {
        this.is_third_logistics = is_third_logistics;
    }

    public void setItems(List<OrderTrackingProduct> items) {
        this.items = items;
    }

    public void setTrack_data(List<OrderTrackData> track_data) {
        this.track_data = track_data;
    }

    public void setTracking_number(String tracking_number) {
        this.tracking_number = tracking_number;
    }
}
