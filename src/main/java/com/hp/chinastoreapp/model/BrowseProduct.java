package com.hp.chinastoreapp.model;

/**
 * The browse history kept as JSON under "BROWSE_PRODUCT": a product list.
 */
public class BrowseProduct extends ProductList {
}
