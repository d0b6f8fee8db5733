/*
 * Holds one totals segment: area, code, title and an integer value, with an optional nested
 * ExtensionAttributesBeanXX. The nested class carries a set of gw_ price strings and an untyped
 * gw_item_ids list. Both classes are plain getter and setter holders with no checks, so every
 * field is null or 0 until set.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class TotalSegment {
    private String area;
    private String code;
    /**
     * Null until setExtension_attributes is called, so code reading the nested prices must check
     * for null first.
     */
    private ExtensionAttributesBeanXX extension_attributes;
    private String title;
    /**
     * An int, so a fractional total cannot be held. A caller with 12.5 must round or truncate it
     * before calling setValue, and the cast from 12.5 gives 12.
     */
    private int value;

    public String getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }

    public ExtensionAttributesBeanXX getExtension_attributes() {
        return extension_attributes;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtension_attributes(ExtensionAttributesBeanXX extension_attributes) {
        this.extension_attributes = extension_attributes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Static, so it can be created and filled without any TotalSegment instance and then attached
     * through setExtension_attributes.
     */
    public static class ExtensionAttributesBeanXX {
        /**
         * Each price here is a String with no numeric parsing. Arithmetic on them must parse first
         * and handle text that is not a number, and comparing two of them compares text.
         */
        private String gw_base_price;
        private String gw_card_base_price;
        private String gw_card_price;
        /**
         * List<?> leaves the element type unknown: reading an element gives Object, and the setter
         * accepts a list of any element type, so callers must cast to use the ids.
         */
        private List<?> gw_item_ids;
        private String gw_items_base_price;
        private String gw_items_price;
        private String gw_price;

        public String getGw_base_price() {
            return gw_base_price;
        }

        public String getGw_card_base_price() {
            return gw_card_base_price;
        }

        public String getGw_card_price() {
            return gw_card_price;
        }

        public List<?> getGw_item_ids() {
            return gw_item_ids;
        }

        public String getGw_items_base_price() {
            return gw_items_base_price;
        }

        public String getGw_items_price() {
            return gw_items_price;
        }

        public String getGw_price() {
            return gw_price;
        }

        public void setGw_base_price(String gw_base_price) {
            this.gw_base_price = gw_base_price;
        }

        public void setGw_card_base_price(String gw_card_base_price) {
            this.gw_card_base_price = gw_card_base_price;
        }

        public void setGw_card_price(String gw_card_price) {
            this.gw_card_price = gw_card_price;
        }

        public void setGw_item_ids(List<?> gw_item_ids) {
            this.gw_item_ids = gw_item_ids;
        }

        public void setGw_items_base_price(String gw_items_base_price) {
            this.gw_items_base_price = gw_items_base_price;
        }

        public void setGw_items_price(String gw_items_price) {
            this.gw_items_price = gw_items_price;
        }

        public void setGw_price(String gw_price) {
            this.gw_price = gw_price;
        }
    }
}
