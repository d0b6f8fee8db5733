package com.hp.chinastoreapp.model;

import java.util.List;

/**
 * Payload of CarouselResponse: despite the name, the list holds the home carousel entries.
 */
public class CouponData {
    private List<Carousel> list;

    public List<Carousel> getList() {
        return list;
    }
}
